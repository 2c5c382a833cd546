/*
 * Clears the pattern on the gesture unlock screen's pattern view each time it runs; the activity
 * reference is its only state.
 */
package core.app.base.shared.lock.activities.gesture;

import com.zenlato.charge.czk.lock.activities.lock.GestureUnlockLockActivity;

public class UnlockRunnable implements Runnable {
  public final GestureUnlockLockActivity activity;

  public UnlockRunnable(GestureUnlockLockActivity gestureUnlockLockActivity) {
    this.activity = gestureUnlockLockActivity;
  }

  @Override
  public void run() {
    GestureUnlockLockActivity.getLockPatternView(activity).clearPattern();
  }
}
