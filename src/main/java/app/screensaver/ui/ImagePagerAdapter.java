/*
 * Pager adapter that shows one full-size ImageView per item of an ImageData list, loading each URL
 * with Glide when its page is instantiated. The views are created up front, one per item, and
 * reused by position, so instantiate and destroy add and remove the same view.
 */
package app.screensaver.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public List<ImageView> imageViews;
    public final ImageData imageList;

    public ImagePagerAdapter(Context context, ImageData imageList) {
        this.imageList = imageList;
        this.context = context;
        imageViews = new ArrayList<>();
        if (this.imageList != null && this.imageList.items != null) {
            for (int index = 0; index < this.imageList.items.size(); index++) {
                imageViews.add(new ImageView(this.context));
            }
        }
    }

    @Override
    public int getCount() {
        return imageList.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = imageViews.get(position);
        imageView.setLayoutParams(layoutParams);
        // Glide skips its memory cache but keeps everything on disk, so revisiting a page reloads
        // from disk rather than memory; centerCrop fills the view.
        Glide.with(context).load(imageList.items.get(position).imageUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
        container.addView(imageViews.get(position));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so equality of view and key
        // decides the match.
        return view.equals(object);
    }

}
