/*
 * Plays the guide's item animations one after another. When the animation for item index ends, it
 * reports that item to the activity and then either animates the next item or, after the last one,
 * ends the guide.
 */
package app.ui.listener;

import android.animation.Animator;
import android.view.View;

import app.util.DelayedExecutor;

import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanGuildActivity;

public class GuildAnimationChain implements Animator.AnimatorListener {
    public final NotificationCleanGuildActivity activity;
    public final int index;

    public GuildAnimationChain(NotificationCleanGuildActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
    @Override public void onAnimationStart(Animator animation) {}
    @Override public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing()) return;
        activity.onItemAnimated(index);
        // Index 0 leads to item 1 (mIvItem2) and index 1 leads to item 2 (mIvItem3). Index 2 gives
        // nextIndex 3, which is past the last item, so the guide is finished after 400 ms.
        int nextIndex = index + 1;
        if (nextIndex > 2) {
            DelayedExecutor.postDelayed(() -> activity.finishGuide(), 400L);
        } else {
            DelayedExecutor.postDelayed(() -> {
                // Checked again because the activity may start finishing during the 300 ms wait.
                if (!activity.isFinishing()) {
                    View nextView = nextIndex == 1 ? activity.mIvItem2 : activity.mIvItem3;
                    activity.animateItem(nextView, nextIndex);
                }
            }, 300L);
        }
    }
    @Override public void onAnimationCancel(Animator animation) {}
    @Override public void onAnimationRepeat(Animator animation) {}
}
