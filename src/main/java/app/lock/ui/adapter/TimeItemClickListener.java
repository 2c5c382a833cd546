/*
 * Forwards a tapped time entry to the adapter's listener, with a flag saying whether it was the
 * last entry in the list.
 */
package app.lock.ui.adapter;

import android.view.View;

import app.lock.ui.helper.TimeSelectHandler;

import com.zenlato.charge.czk.lock.model.LockAutoTime;

public class TimeItemClickListener implements View.OnClickListener {
    public final LockTimeAdapter adapter;
    public final int position;
    public final LockAutoTime time;

    public TimeItemClickListener(LockTimeAdapter adapter, int position, LockAutoTime time) {
        this.adapter = adapter;
        this.position = position;
        this.time = time;
    }

    @Override
    public void onClick(View view) {
        // If no listener has been set, the tap is ignored.
        if (adapter.listener != null) {
            // The position is compared with the list size at click time. With 5 entries, tapping
            // position 4 passes true and any other position passes false.
            if (position == adapter.times.size() - 1) {
                ((TimeSelectHandler) this.adapter.listener).onTimeSelected(time, true);
            } else {
                ((TimeSelectHandler) this.adapter.listener).onTimeSelected(time, false);
            }
        }
    }
}
