package com.zenlato.charge.czk.screen.feedback;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import c.c.a.c_2;
import c.c.a.k;
import c.c.a.m;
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

  public List<Uri> imageUris;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feed_image, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Holder holder = (Holder) viewHolder;
    k requestBuilder = null;
    if (imageUris.get(position) == null) {
      requestBuilder = c_2.c(context).a(R.drawable.ic_add_round);
    } else {
      m requestManager = c_2.c(context);
      Uri uri = imageUris.get(position);
      requestBuilder = requestManager.e();
      requestBuilder.F = uri;
      requestBuilder.L = true;
    }
    ((k) requestBuilder.a()).a(holder.mIvUpLoadItem);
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
