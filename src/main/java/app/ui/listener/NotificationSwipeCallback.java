/*
 * Lets the user swipe a row away in the notification list. The row is removed from the activity's
 * item list and its adapter, and the matching notification is removed through
 * NotificationListener.instance when one exists. The empty view appears once nothing is left.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanActivity;
import com.zenlato.charge.czk.service.NotificationListener;

public class NotificationSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final NotificationCleanActivity activity;

    public NotificationSwipeCallback(NotificationCleanActivity activity, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The entry is removed before notifyItemRemoved so the adapter's item count already
        // matches when RecyclerView animates the removal.
        NotificationCleanActivity.getItemList(activity).remove(position); // 移除滑动的项
        NotificationCleanActivity.getAdapter(activity).notifyItemRemoved(position); // 通知适配器数据已更改
        NotificationListener notificationListener = NotificationListener.instance;
        if (notificationListener != null) {
            // Uses the same index as the item list, so the listener's notifications must be in the
            // same order. For example, swiping the third row removes index 2 in both.
            notificationListener.removeNotification(position);
        }
        if (NotificationCleanActivity.getItemList(activity).size() == 0) {
            activity.llEmpty.setVisibility(View.VISIBLE);
        }
    }
}
