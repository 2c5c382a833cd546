/*
 * Shows a list of captured notifications, one row each with the posting app's icon, a title, the
 * text and the post time. onCreateViewHolder inflates a row and records the parent's context. The
 * ViewHolder then binds its views through ButterKnife. onBindViewHolder passes the item at the
 * position to bindData, which fills the row from the notification's extras and package. bindData
 * uses the context captured at creation, and each row click reaches the optional listener field.
 */
package com.zenlato.charge.czk.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.common.AlarmHelper;
import com.charger.app.core.model.NotificationItem;

import com.zenlato.charge.czk.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NotificationCleanAdapter extends RecyclerView.Adapter {
    public List<NotificationItem> items;
    public Context context;
    /**
     * Null unless a caller assigns it. Clicks are ignored while it is null.
     */
    public NotificationCleanAdapter.OnItemClickListener listener;

    public NotificationCleanAdapter(List<NotificationItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // bindData reads this field for the package manager, Glide and time formatting, so it
        // holds the context of whichever parent last created a row.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_clean, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder holderItem = (ViewHolder) holder;
        // The list is held by reference, so changing it without notifying the adapter lets
        // getItemCount and get(position) disagree with what is on screen.
        final NotificationItem itemData = items.get(position);
        holderItem.bindData(itemData);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(NotificationItem item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView imIconApp;
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final NotificationItem notificationItem) {
            // A null item is skipped entirely, so a recycled row keeps the icon, texts and click
            // handler of the item it showed before.
            if (notificationItem != null) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    // The icon comes from the package that posted the notification. If that
                    // package is no longer installed, the lookup throws and the icon view is
                    // cleared.
                    Drawable   systemIcon    = packageManager.getApplicationIcon(packageManager.getApplicationInfo(notificationItem.sbn.getPackageName(), PackageManager.GET_META_DATA));
                    // The drawable is already in memory from the package manager, so Glide only
                    // places it into the view, with disk caching turned off for this request.
                    RequestBuilder<Drawable> request = Glide
                            .with(context)
                            .asDrawable();
                    request.load(systemIcon);
                    request
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                            .into(imIconApp);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // Clearing cancels any pending load and empties the view, so a recycled row
                    // does not keep showing the previous app's icon.
                    Glide.with(context).clear(imIconApp);
                }

                Bundle extras = notificationItem.sbn.getNotification().extras;
                // The title stored in the notification's extras wins. The item's own title is used
                // only when the extras have no title.
                if (extras.get("android.title") != null) {
                    tvTitle.setText(extras.get("android.title").toString());
                } else {
                    tvTitle.setText(notificationItem.title);
                }
                Log.e("TAG", "binData: " + String.valueOf(extras.get("android.title")) + "----" + String.valueOf(extras.get("android.text")));
                // Missing text is written as an empty string, not skipped, so a recycled row never
                // shows stale content.
                if (extras.get("android.text") != null)
                    tvContent.setText(extras.get("android.text").toString());
                else
                    tvContent.setText("");
                // The time comes from the posted notification's timestamp, not from anything
                // stored on the item.
                tvTime.setText(AlarmHelper.formatTime(context,notificationItem.sbn.getPostTime()));
                // A new click handler is set on every bind. It reads listener at click time, so a
                // listener assigned after binding still receives clicks.
                itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(notificationItem);
                    }
                });
            }
        }
    }
}
