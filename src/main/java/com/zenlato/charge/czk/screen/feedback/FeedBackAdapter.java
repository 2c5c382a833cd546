/*
 * Shows the feedback pictures as a grid of tiles through Glide. The list is set by
 * FeedBackActivity and shared with it: a null entry draws an add icon, and any other entry a
 * center-cropped preview of its Uri. Every tile tap goes to FeedBackAdapterClickListener with the
 * tile's position, and the listener passed in, the activity in the code shown, changes the list.
 */
package com.zenlato.charge.czk.screen.feedback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import c.g.a.a.i.feedback.FeedBackAdapterClickListener;

import com.zenlato.charge.czk.R;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter {

  public OnImageActionListener listener;
  public Context context;

  public FeedBackAdapter(Context context, OnImageActionListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * Must be set before the RecyclerView asks for a count, since getItemCount reads it without a
   * null check.
   */
  public List<Uri> imageUris;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feed_image, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Holder holder = (Holder) viewHolder;
    RequestBuilder<Drawable> requestBuilder = null;
    // null marks the add tile that the activity keeps at the end.
    if (imageUris.get(position) == null) {
      requestBuilder = Glide.with(context).load(R.drawable.ic_add_round);
    } else {
      RequestManager requestManager = Glide.with(context);
      Uri uri = imageUris.get(position);
      requestBuilder = requestManager.asDrawable();
      requestBuilder = requestBuilder.load(uri);
    }
    requestBuilder.centerCrop().into(holder.mIvUpLoadItem);
    // The position is captured at bind time; after each list edit the activity calls
    // notifyDataSetChanged, which rebinds every tile with fresh positions.
    holder.mIvUpLoadItem.setOnClickListener(new FeedBackAdapterClickListener(this,position));
  }

  @Override
  public int getItemCount() {
    return imageUris.size();
  }

  public interface OnImageActionListener {
    void onAddImageClick(int position);
    void onRemoveImageClick(int position);
  }

  public class Holder extends RecyclerView.ViewHolder{

    public ImageView mIvUpLoadItem;

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
