/*
 * Cuts the largest centred square from a bitmap and paints it as an anti-aliased circle on a new
 * bitmap of the same side. Only that new bitmap is returned and the input is recycled. key() names
 * the transformation for Picasso's cache.
 */
package com.zalralix.soft.sf.images

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

/**
 * Picasso transformation that crops the centre square of the image to a circle.
 */
object CircleTransform : com.squareup.picasso.Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val config = source.config ?: Bitmap.Config.ARGB_8888
        // For a 300×200 source, size is 200 and the crop starts at x 50, y 0; on a square source
        // the crop covers the whole image.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // Picasso expects the source to be recycled when a different bitmap is returned. When
        // createBitmap hands back the source itself, the later squared.recycle() covers it.
        if (squared !== source) {
            source.recycle()
        }
        val result = Bitmap.createBitmap(size, size, config)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return result
    }

    override fun key(): String = "circle"
}
