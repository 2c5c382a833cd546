package app.lock.create;

import com.zenlato.charge.czk.screen.lock.CreatePrivateLockActivity;

/**
 * Wraps the pattern reset as a Runnable so it can be scheduled.
 */
public class CreateLockRunnable implements Runnable {

    public final CreatePrivateLockActivity activity;

    public CreateLockRunnable(CreatePrivateLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.mLockPatternView.clearPattern();
    }
}
