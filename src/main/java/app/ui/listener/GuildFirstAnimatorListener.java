/*
 * When the animation it listens to ends, waits 200 ms and then hands off to GuildDelayedShowTask,
 * which reveals the guide items. Cancel and repeat events are ignored.
 */
package app.ui.listener;

import android.animation.Animator;

import app.util.DelayedExecutor;

import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanGuildActivity;

public class GuildFirstAnimatorListener implements Animator.AnimatorListener {
    public final NotificationCleanGuildActivity activity;

    public GuildFirstAnimatorListener(NotificationCleanGuildActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationStart(Animator animation) {}
    @Override public void onAnimationEnd(Animator animation) {
        // Skipped when the activity is finishing. The task checks again because it runs 200 ms
        // later.
        if (!activity.isFinishing()) DelayedExecutor.postDelayed(new GuildDelayedShowTask(this), 200L);
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationRepeat(Animator p1) {
    }
}
