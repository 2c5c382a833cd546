/*
 * Shows a list of permission entries, each row holding a title and a description. Rows are
 * inflated from a single layout, and the holder binds its two text views through ButterKnife in
 * its constructor. onBindViewHolder copies title and content from the entry at the position. The
 * list is kept by reference, and its size drives the row count.
 */
package com.zenlato.charge.czk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.Functions.PermissionItem;

import com.zenlato.charge.czk.R;

import java.util.List;

public class PermissionAppAdapter extends RecyclerView.Adapter {
    public List<PermissionItem> items;

    public PermissionAppAdapter(List<PermissionItem> items) {
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, leaving RecyclerView to
        // add it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder holderItem = (ViewHolder) holder;
        // A null entry skips both setText calls, so a recycled row keeps whatever title and
        // content it showed before.
        if (items.get(position) != null) {
            PermissionItem permissionItem = items.get(position);
            holderItem.tvTitle.setText(permissionItem.title);
            holderItem.tvContent.setText(permissionItem.content);
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
