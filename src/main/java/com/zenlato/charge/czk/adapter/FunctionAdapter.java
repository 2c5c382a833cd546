/*
 * Shows a fixed array of Function values. The row or tile layout is chosen from orientation when
 * each holder is created, and each bind sets the icon and title from the function's resource ids.
 * Clicks pass the bound function to clickListener, which is read at click time, so it can be set
 * after binding.
 */
package com.zenlato.charge.czk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Functions;

import com.zenlato.charge.czk.R;

/**
 * One row (VERTICAL) or one tile (HORIZONTAL) per function: its icon and title. A click goes to
 * clickListener.
 */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.FunctionHolder> {
    public Functions.Function[] items;
    public Functions.Orientation orientation;
    public FunctionClickListener clickListener;

    public FunctionAdapter(Functions.Function[] items, Functions.Orientation orientation) {
        this.items = items;
        this.orientation = orientation;
    }

    @Override
    public FunctionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Orientation is read only when a holder is created, so a later change affects only new
        // holders. Any value other than HORIZONTAL, including null, gives the vertical layout.
        int layout = orientation == Functions.Orientation.HORIZONTAL
                ? R.layout.item_function_horizontal : R.layout.item_function_vertical;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new FunctionHolder(view);
    }

    @Override
    public void onBindViewHolder(FunctionHolder holder, int position) {
        Functions.Function function = items[position];
        holder.icon.setImageResource(function.icon);
        holder.title.setText(function.title);
        // The listener is read when the click happens; while it is null, clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onFunctionClick(function);
            }
        });
    }

    @Override
    public int getItemCount() {
        // items must not be null, since its length is the item count.
        return items.length;
    }

    public interface FunctionClickListener {
        void onFunctionClick(Functions.Function function);
    }

    public static class FunctionHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public FunctionHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.im_function_icon);
            title = itemView.findViewById(R.id.tv_function_title);
        }
    }
}
