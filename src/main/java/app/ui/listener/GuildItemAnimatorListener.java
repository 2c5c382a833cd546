/*
 * When the animation it listens to ends, starts the animation of the first guide item with index
 * 0, the first step of the 0 to 2 item sequence.
 */
package app.ui.listener;

import android.animation.Animator;

import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanGuildActivity;

public class GuildItemAnimatorListener implements Animator.AnimatorListener {
    public final NotificationCleanGuildActivity activity;
    public GuildItemAnimatorListener(NotificationCleanGuildActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationStart(Animator animation) {}
    @Override public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing()) return;
        // The null check skips the start if the first item view is not bound. The finishing check
        // above stops it once the activity is closing.
        if (activity.mIvItem1 != null) activity.animateItem(activity.mIvItem1, 0);
    }
    @Override public void onAnimationCancel(Animator animation) {}
    @Override public void onAnimationRepeat(Animator animation) {}
}
