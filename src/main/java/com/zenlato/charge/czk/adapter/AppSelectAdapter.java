/*
 * Binds each AppItem of the caller's list to a row and loads the app's icon from the package
 * manager on every bind. The checked state lives in the AppItem, not the view, so it survives view
 * recycling and the owner of the list can see it. A row tap and a check-box tap both update
 * checked and then call itemClickListener, which can be set or replaced at any time after
 * construction.
 */
package com.zenlato.charge.czk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clipboard.model.AppItem;

import com.zenlato.charge.czk.R;

import java.util.List;

/**
 * Rows of apps to pick: icon, name and, in CHECK_BOX mode, a check box. A tap flips the app's
 * checked flag and tells itemClickListener.
 */
public class AppSelectAdapter extends RecyclerView.Adapter<AppSelectAdapter.Holder> {

    public enum SelectType {
        CHECK_BOX
    }

    public interface OnItemClickListener {
        void onItemClick(AppItem appInfo);
    }

    public final Context context;
    public final SelectType selectType;
    /**
     * The list is shared with the caller; any change the caller makes needs a matching notify call
     * to show.
     */
    public final List<AppItem> items;
    public OnItemClickListener itemClickListener;

    public AppSelectAdapter(Context context, SelectType selectType, List<AppItem> items) {
        this.context = context;
        this.selectType = selectType;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app_select, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppItem item = items.get(position);
        holder.tvName.setText(item.getName());
        if (item.appInfo != null) {
            holder.imIcon.setImageDrawable(item.appInfo.loadIcon(context.getPackageManager()));
        }
        // The check box shows only in CHECK_BOX mode; a null selectType hides it.
        holder.cbSelect.setVisibility(selectType == SelectType.CHECK_BOX ? View.VISIBLE : View.GONE);
        // The box is set from the item on every bind because holders are reused for other
        // positions.
        holder.cbSelect.setChecked(item.checked);
        // A row tap flips the item's flag and mirrors it into the box. A tap on the box is handled
        // below, because the box takes its own clicks.
        holder.itemView.setOnClickListener(v -> {
            item.checked = !item.checked;
            holder.cbSelect.setChecked(item.checked);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
        holder.cbSelect.setOnClickListener(v -> {
            // The box has already toggled itself by the time the click arrives, so its state is
            // copied into the item rather than flipped again.
            item.checked = holder.cbSelect.isChecked();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView imIcon;
        public TextView tvName;
        public CheckBox cbSelect;

        public Holder(View itemView) {
            super(itemView);
            imIcon = itemView.findViewById(R.id.im_app_select_icon);
            tvName = itemView.findViewById(R.id.tv_app_select_name);
            cbSelect = itemView.findViewById(R.id.cb_app_select);
        }
    }
}
