/*
 * Serves Picasso image requests for gs URIs from Firebase Storage, with a file cache in front.
 * load keys the cache by a CRC32 hex of the whole URI string. A cache hit is decoded from disk. A
 * miss streams the object into memory, stores those bytes under the key with the extension taken
 * from the last path segment, and then decodes the same bytes.
 */
package com.zalralix.soft.sf.images

import android.graphics.BitmapFactory
import android.net.Uri

import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32

class FireBaseRequestHandler(private val firebaseStorage: FirebaseStorage, private val cacheStorage: FileCacheStorage) : RequestHandler() {

    override fun canHandleRequest(data: Request): Boolean {
        val scheme = data.uri.scheme
        return FIREBASE_STORAGE_SCHEME == scheme
    }

    override fun load(request: Request, networkPolicy: Int): RequestHandler.Result? {
        val uri = request.uri.toString()
        val key = hashFromUri(request.uri)
        return cacheStorage[key].transform { file -> Result(BitmapFactory.decodeFile(file), Picasso.LoadedFrom.DISK) }.or {
            val byteArrayOutputStream = fetchFromFirebase(uri)
            cacheStorage.store(key, ".${extractType(request.uri)}", byteArrayOutputStream)
            Result(BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size()),
                    Picasso.LoadedFrom.NETWORK)
        }
    }

    private fun hashFromUri(uri: Uri): String {
        val crc32 = CRC32()
        crc32.update(uri.toString().toByteArray())
        return java.lang.Long.toHexString(crc32.value)
    }

    // Drops the file name up to its first dot, leaving the extension
    private fun extractType(uri: Uri): String? {
        val lastPathSegment = uri.lastPathSegment ?: return null
        // Matches the first run of word characters that ends in a dot, so photo.jpg gives jpg and
        // a.b.png gives b.png.
        val namePrefix = "[\\w]*\\.".toRegex()
        return lastPathSegment.replaceFirst(namePrefix, "")
    }

    private fun fetchFromFirebase(uri: String): ByteArrayOutputStream {
        val reference = firebaseStorage.getReferenceFromUrl(uri)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Tasks.await blocks the calling thread until the stream opens, and use closes it once the
        // whole object has been copied.
        val stream = Tasks.await(reference.stream).stream
        stream.use { it.copyTo(byteArrayOutputStream) }
        return byteArrayOutputStream
    }

    companion object {
        const val FIREBASE_STORAGE_SCHEME = "gs"
    }
}
