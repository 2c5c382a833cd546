/*
 * Waits for a layout pass of the guide screen, then schedules the guide animations to start 500 ms
 * later unless the activity is finishing by then.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;

import app.util.DelayedExecutor;

import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanGuildActivity;

public class GuildLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NotificationCleanGuildActivity activity;
    public GuildLayoutListener(NotificationCleanGuildActivity activity) {
        this.activity = activity;
    }

    @Override public void onGlobalLayout() {
        DelayedExecutor.postDelayed(() -> {
            if (!activity.isFinishing()) activity.startAnimations();
        }, 500L);
        // Removing itself means later layout passes of mLayoutItem0 do not schedule the animations
        // again.
        activity.mLayoutItem0.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
