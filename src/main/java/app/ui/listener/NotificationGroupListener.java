/*
 * Handles actions from the junk adapter on the notification clean screen. Tapping a group expands
 * or collapses it with animation, and a group check change is stored on that group. A child check
 * change fires the child's stored PendingIntent. Groups and children are looked up by position in
 * the activity's group list, so the adapter's positions must match that list.
 */
package app.ui.listener;

import android.app.PendingIntent;
import android.content.Intent;

import app.adapter.JunkAdapter;
import app.entity.NotifyChild;

import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanActivity;

public class NotificationGroupListener implements JunkAdapter.JunkActionListener {
    public final NotificationCleanActivity activity;

    public NotificationGroupListener(NotificationCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupClick(int groupPosition) {
        if (activity.mAnimatedExpandablePrivate.isGroupExpanded(groupPosition)) {
            activity.mAnimatedExpandablePrivate.collapseGroupAnimated(groupPosition);
        } else {
            activity.mAnimatedExpandablePrivate.expandGroupAnimated(groupPosition);
        }
    }

    @Override
    public void onChildCheckChanged(int groupPosition, int childPosition, boolean isChecked) {
        // Throws if either position is outside the group list or the group's children.
        NotifyChild notifyChild = NotificationCleanActivity.getGroups(activity).get(groupPosition).children.get(childPosition);
        if (notifyChild != null) {
            PendingIntent pendingIntent = notifyChild.pendingIntent;
            // The intent is merged into the PendingIntent as its fill-in intent, and the send uses
            // result code 0.
            Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (pendingIntent != null) {
                try {
                    pendingIntent.send(activity, 0, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onGroupCheckChanged(int groupPosition, boolean checked) {
        NotificationCleanActivity.getGroups(activity).get(groupPosition).checked = checked;
    }
}
