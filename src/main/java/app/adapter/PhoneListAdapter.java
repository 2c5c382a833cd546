/*
 * Binds a list of BlockedNumber entries into contact rows showing a title, the number and a check
 * box. The adapter changes the caller's list in place: a toggle flips selected on the bound entry,
 * so whoever holds the same list reads the picks afterwards without any callback. The title is the
 * name, or the number when the name is null or empty.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.core.common.model.BlockedNumber;

import com.zenlato.charge.czk.R;

import java.util.List;

/**
 * One row per contact with a tick box; ticking a row sets selected on its entry of the given list.
 */
public class PhoneListAdapter extends RecyclerView.Adapter<PhoneListAdapter.Holder> {
    public Context context;
    public List<BlockedNumber> items;

    public PhoneListAdapter(Context context, List<BlockedNumber> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_phone_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BlockedNumber item = items.get(position);
        // Falls back to the number, so a contact saved without a name still gets a title line.
        holder.tvName.setText(item.name != null && !item.name.isEmpty() ? item.name : item.number);
        holder.tvNumber.setText(item.number);
        // Set from the model on every bind, because a recycled holder still shows the tick of the
        // row it held before.
        holder.checkBox.setChecked(item.selected);
        // One listener serves both the row and the box. A tap on the box toggles the box itself
        // first; setChecked then overwrites it with the flipped model flag, so the view always
        // ends equal to item.selected.
        View.OnClickListener toggle = v -> {
            item.selected = !item.selected;
            holder.checkBox.setChecked(item.selected);
        };
        holder.itemView.setOnClickListener(toggle);
        holder.checkBox.setOnClickListener(toggle);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvNumber;
        public CheckBox checkBox;

        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_phone_name);
            tvNumber = itemView.findViewById(R.id.tv_phone_number);
            checkBox = itemView.findViewById(R.id.cb_phone_contact);
        }
    }
}
