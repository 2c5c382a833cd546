/*
 * Shows ClipEntry items in a RecyclerView, with each row displaying the entry's text, formatted
 * time and check state. Ticking a checkbox writes the new state into the list that
 * ClipBoardActivity.getClipBoardList returns for the listener's activity, not into this adapter's
 * own items. A row click calls onItemClick. Both handlers cast the listener to
 * ClipItemClickListener, so any other implementation fails with a ClassCastException on the first
 * click.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.g.a.a.i.clipboard.ClipItemClickListener;
import app.model.ClipEntry;
import app.common.AlarmHelper;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.clipboard.ClipBoardActivity;

import java.util.List;

public class ClipboardAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Stored as passed; both getItemCount and each bind read this list directly.
     */
    public List<ClipEntry> items;
    public ClipboardListener listener;

    public ClipboardAdapter(Context context, List<ClipEntry> items, ClipboardListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_clipboard, parent, false);
        return new ClipboardHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is needed because the adapter extends the raw RecyclerView.Adapter without a
        // holder type.
        ClipboardHolder viewHolder = (ClipboardHolder) holder;
        ClipEntry e = items.get(position);
        viewHolder.nameView.setText(e.getText());
        viewHolder.timeView.setText(AlarmHelper.formatTime(e.time));
        // setChecked does not fire the OnClickListener, so restoring the state here does not write
        // anything back.
        viewHolder.checkBox.setChecked(e.isChecked());

        // The listener is the clipboard screen's click handler; the check state goes straight into its list
        viewHolder.checkBox.setOnClickListener(v -> {
            // By the time onClick runs, the CheckBox has already toggled, so this reads the state
            // the user just chose.
            boolean checked = viewHolder.checkBox.isChecked();
            // The position is the one captured when the row was bound.
            ClipBoardActivity.getClipBoardList(((ClipItemClickListener) listener).activity).get(position).setChecked(checked);
        });
        viewHolder.itemView.setOnClickListener(v -> {

            ((ClipItemClickListener) listener).onItemClick(position);

        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row clicks. The adapter casts instances to ClipItemClickListener to use them.
     */
    public interface ClipboardListener {
        void onItemClick(int position);
    }

    /**
     * Looks up the text, time and checkbox views once per inflated row.
     */
    public class ClipboardHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView timeView;
        public final CheckBox checkBox;

        public ClipboardHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tvItemClipboard);
            this.timeView = itemView.findViewById(R.id.tvItemTimetvClipboard);
            this.checkBox = itemView.findViewById(R.id.ckItemClipBoard);
        }
    }
}
