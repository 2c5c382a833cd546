package app.screensaver.ui;

import a.u.a.a_2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import c.c.a.c.b.r;
import c.c.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One ImageView is made per item up front and reused by position, so the view list must match the
 * item count.
 */
public class ImagePagerAdapter extends a_2 {
    public Context context;
    public List<ImageView> imageViews;
    public final ImageData imageList;

    public ImagePagerAdapter(Context context, ImageData imageList) {
        this.imageList = imageList;
        this.context = context;
        imageViews = new ArrayList<>();
        // A null list or null items leaves no views, though the count method below would then
        // throw.
        if (this.imageList != null && this.imageList.items != null) {
            for (int index = 0; index < this.imageList.items.size(); index++) {
                imageViews.add(new ImageView(this.context));
            }
        }
    }

    @Override
    public int a() {
        return imageList.items.size();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = imageViews.get(position);
        imageView.setLayoutParams(layoutParams);
        // Loads this item's imageUrl into the reused view before it is attached.
        c_2.c(context).a(imageList.items.get(position).imageUrl).a(true).a(r.a).a().a(imageView);
        container.addView(imageViews.get(position));
        return imageView;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
    }

    @Override
    public boolean a(View view, Object object) {
        // The object returned above is the view itself, so plain equality matches page to view.
        return view.equals(object);
    }

}
