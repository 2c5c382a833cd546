/*
 * Passes a debounced click to the notification clean activity's shared click method. The same
 * method also serves the menu listener, so the view passed along is what identifies the source.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanActivity;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanActivity_ViewBinding;

public class NotificationCleanClearAllClickListener extends DebouncingOnClickListener {
    public final NotificationCleanActivity activity;
    public NotificationCleanClearAllClickListener(NotificationCleanActivity_ViewBinding binding, NotificationCleanActivity activity) {
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
