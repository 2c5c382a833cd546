/*
 * When the splash animation ends, reads the "is_lock" preference to choose the next screen. If it
 * is true, the splash activity runs its permission check. If it is false, the gesture unlock
 * screen opens for this app's own package, tagged as coming from the lock main screen, and the
 * splash finishes so back does not return to it.
 */
package app.lock.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import core.app.base.shared.lock.utils.SpUtil;

import com.zenlato.charge.czk.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.zenlato.charge.czk.lock.activities.main.SplashLockActivity;

public class SplashLockAnimatorListener extends AnimatorListenerAdapter {

    public final SplashLockActivity activity;

    public SplashLockAnimatorListener(SplashLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        boolean anBoolean =
                SpUtil.getInstance().sharedPreferences.getBoolean("is_lock", true);
        // A missing preference counts as true, so if "is_lock" was never saved the permission
        // check runs.
        if (anBoolean) {
            SplashLockActivity.runPermissionCheck(activity);
        } else {
            activity.startActivity(new Intent(activity, GestureSelfUnlockLockActivity.class).putExtra("lock_package_name",
                    "com.zenlato.charge.czk").putExtra("lock_from",
                    "lock_from_lock_main_activity"));
            activity.finish();
        }
    }
}
