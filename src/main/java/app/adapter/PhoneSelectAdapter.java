/*
 * Shows BlockedNumber entries as rows of name and number, with no selection state of its own. The
 * adapter only reads items. The listener receives a position into that same list, so the caller
 * resolves the entry itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.core.common.model.BlockedNumber;

import com.zenlato.charge.czk.R;

import java.util.List;

/**
 * One row per whitelist or blacklist entry: name and number. A tap passes the row's position to
 * listener.
 */
public class PhoneSelectAdapter extends RecyclerView.Adapter<PhoneSelectAdapter.Holder> {
    public Context context;
    public List<BlockedNumber> items;
    /**
     * Assigned by the caller after construction; while it is null, taps are ignored.
     */
    public OnItemClickListener listener;

    public PhoneSelectAdapter(Context context, List<BlockedNumber> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_phone_select, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BlockedNumber item = items.get(position);
        holder.tvName.setText(item.name != null && !item.name.isEmpty() ? item.name : item.number);
        holder.tvNumber.setText(item.number);
        // The position is read at tap time through getAdapterPosition rather than captured at bind
        // time, so a row that moved after binding reports its current index.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvNumber;

        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_phone_name);
            tvNumber = itemView.findViewById(R.id.tv_phone_number);
        }
    }
}
