/*
 * Renders a list of CacheFileInfo entries for one clean category, choosing a grid cell or a row
 * layout from cleanType alone. Binding fills only the views the inflated layout has. findViewById
 * leaves a holder field null when its view is absent, hence the null checks. The check state is
 * shown from info.selected, but changes are not written back here: the listener gets the position
 * and the new state and must update the item itself. Row taps are routed through the check box, so
 * both paths report the same way.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AlarmHelper;
import app.model.CacheFileInfo;

import com.bumptech.glide.Glide;
import com.zenlato.charge.czk.R;

import java.io.File;
import java.util.List;

/**
 * Files of one WeChat/QQ category. Types 0 (video) and 1 (image) show thumbnail cells, types 2
 * (music) and 3 (files) show rows with name and size. A check box tap goes to the listener.
 */
public class WeChatCleanAdapter extends RecyclerView.Adapter<WeChatCleanAdapter.Holder> {

    /** Told when the user checks or unchecks the item at a position. */
    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean checked);
    }

    public final Context context;
    public final List<CacheFileInfo> items;
    public final int cleanType;
    public final OnItemCheckListener listener;

    public WeChatCleanAdapter(Context context, List<CacheFileInfo> items, int cleanType,
                              OnItemCheckListener listener) {
        this.context = context;
        this.items = items;
        this.cleanType = cleanType;
        this.listener = listener;
    }

    /**
     * cleanType 0 or 1 gives true. Types 2, 3 or any other value fall to the row layout.
     */
    public boolean isGrid() {
        return cleanType == 0 || cleanType == 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder of one adapter uses the same layout, fixed by the
        // final cleanType.
        int layout = isGrid() ? R.layout.item_wechat_clean_grid : R.layout.item_wechat_clean_row;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CacheFileInfo info = items.get(position);
        // The shown name is the path's last segment; for example, a path ending in "/video/a.mp4"
        // shows "a.mp4".
        File file = new File(info.path);
        if (holder.ivThumb != null) {
            Glide.with(context).load(file).centerCrop().into(holder.ivThumb);
        }
        if (holder.tvName != null) {
            holder.tvName.setText(file.getName());
        }
        if (holder.tvSize != null) {
            holder.tvSize.setText(AlarmHelper.formatSize(info.size));
        }
        // Reset on every bind so a recycled holder does not keep another file's tick.
        holder.ckItem.setChecked(info.selected);
        // By the time this runs the box has already toggled itself, so isChecked is the new state
        // that goes to the listener.
        holder.ckItem.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Skips taps on a holder that has no valid adapter position, such as one being
            // removed.
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemChecked(pos, holder.ckItem.isChecked());
            }
        });
        // performClick toggles the box and runs its listener above, so a row tap behaves exactly
        // like a box tap.
        holder.itemView.setOnClickListener(v -> holder.ckItem.performClick());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView ivThumb;
        public TextView tvName;
        public TextView tvSize;
        public CheckBox ckItem;

        public Holder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivWechatThumb);
            tvName = itemView.findViewById(R.id.tvWechatFileName);
            tvSize = itemView.findViewById(R.id.tvWechatFileSize);
            ckItem = itemView.findViewById(R.id.ckWechatItem);
        }
    }
}
