/*
 * Ends the completion animation on an AdActivity: when the animator finishes it stops the done
 * image's animation, hides its container and calls AdActivity.notifyDone for that activity. Start,
 * cancel and repeat events do nothing.
 */
package app.base;

import android.animation.Animator;
import android.view.View;

import com.zenlato.charge.czk.screen.AdActivity;

public class AdAnimatorListener implements Animator.AnimatorListener {


    public final AdActivity activity;

    public AdAnimatorListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.imgDone.pauseAnimation();
        activity.llDone.setVisibility(View.GONE);
        AdActivity.notifyDone(activity);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
