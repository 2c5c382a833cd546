/*
 * Clears the pattern on the self-unlock screen's pattern view each time it runs, holding only a
 * reference to the activity.
 */
package core.app.base.shared.lock.activities.gesture;

import com.zenlato.charge.czk.lock.activities.lock.GestureSelfUnlockLockActivity;

public class SelfUnlockRunnable implements Runnable {
  public final GestureSelfUnlockLockActivity activity;

  public SelfUnlockRunnable(GestureSelfUnlockLockActivity gestureSelfUnlockLockActivity) {
    activity = gestureSelfUnlockLockActivity;
  }

  @Override
  public void run() {
    GestureSelfUnlockLockActivity.getLockPatternView(activity).clearPattern();
  }
}
