/*
 * ViewPager adapter that shows one page per image file name in the list. Each page is inflated
 * from a layout, and Picasso loads into it an image from a storage path built from imagePath and
 * the file name. The pager removes pages through destroyItem, and the adapter keeps no paging
 * state between sessions.
 */
package com.zalralix.soft.sf.product;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zalralix.soft.sf.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SlidingImageAdapter extends PagerAdapter {

    private List<String> images;
    private LayoutInflater inflater;
    private Context context;
    private String imagePath;

    private Picasso picasso;

    public SlidingImageAdapter(List<String> images, Context context, String imagePath, Picasso picasso) {
        this.images = images;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.imagePath = imagePath;
        this.picasso = picasso;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so the view and its
        // key are the same object.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);

        ImageView imageView = imageLayout.findViewById(R.id.image);

        String fileName = images.get(position);

        // The path joins a fixed prefix, imagePath, a catalog folder and the file name; the
        // placeholder shows until the load finishes, and fit with centerCrop fills the ImageView
        // without distortion.
        picasso.load("gs://catalog-bucket.example/images/" + imagePath + "/catalog/" + fileName)
                .placeholder(R.drawable.ic_photo_24px)
                .fit()
                .centerCrop()
                .into(imageView);

        container.addView(imageLayout, 0);

        return imageLayout;
    }

    /**
     * Nothing is saved, so nothing is restored.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
