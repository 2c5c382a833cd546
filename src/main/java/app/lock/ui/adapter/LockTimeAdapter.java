/*
 * Lists LockAutoTime entries by title and sends each tap to TimeItemClickListener, which reports
 * the choice through the listener field. The list given to the constructor is held directly, not
 * copied. While listener is null, taps do nothing.
 */
package app.lock.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.model.LockAutoTime;

import java.util.List;

public class LockTimeAdapter extends RecyclerView.Adapter {

    public List<LockAutoTime> times;
    public LockTimeSelectListener listener;

    public LockTimeAdapter(List<LockAutoTime> times, Context context) {
        this.times = times;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lock_select_time, null);
        return new LockTimeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LockTimeViewHolder holder = (LockTimeViewHolder) viewHolder;
        LockAutoTime lockAutoTime = times.get(position);
        holder.timeText.setText(lockAutoTime.getTitle());
        // A new listener on every bind carries this row's current position and item.
        holder.itemView.setOnClickListener(new TimeItemClickListener(this, position, lockAutoTime));
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    /**
     * Declares no methods; TimeItemClickListener casts the listener to TimeSelectHandler to call
     * onTimeSelected.
     */
    public static interface LockTimeSelectListener {
    }

    public class LockTimeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;

        public LockTimeViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.item_time);
            itemView.findViewById(R.id.line);
        }
    }
}
