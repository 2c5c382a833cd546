/*
 * A Runnable that, when run, clears whatever pattern is drawn in the given
 * CreatePrivateLockActivity's mLockPatternView.
 */
package lib.cleaner.app.core.screen.lock;

import com.zenlato.charge.czk.screen.lock.CreatePrivateLockActivity;

public class ClearPatternRunnable implements Runnable {

    public final CreatePrivateLockActivity activity;

    public ClearPatternRunnable(CreatePrivateLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.mLockPatternView.clearPattern();
    }
}
