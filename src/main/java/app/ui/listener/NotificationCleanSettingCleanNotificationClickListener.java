/*
 * Forwards a debounced click to the notification clean settings activity's click method, handing
 * over the view. The other setting listeners call that same method, so the view identifies this
 * source.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanSettingActivity;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanSettingActivity_ViewBinding;

public class NotificationCleanSettingCleanNotificationClickListener extends DebouncingOnClickListener {
    public final NotificationCleanSettingActivity activity;
    public NotificationCleanSettingCleanNotificationClickListener(NotificationCleanSettingActivity_ViewBinding binding, NotificationCleanSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
