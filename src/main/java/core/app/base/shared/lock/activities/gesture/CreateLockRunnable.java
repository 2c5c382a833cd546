/*
 * Clears the pattern shown on the create-lock screen's pattern view each time it runs; it keeps no
 * state except the activity.
 */
package core.app.base.shared.lock.activities.gesture;

import com.zenlato.charge.czk.lock.activities.lock.GestureCreateLockActivity;

public class CreateLockRunnable implements Runnable {
  public final GestureCreateLockActivity activity;

  public CreateLockRunnable(GestureCreateLockActivity gestureCreateLockActivity) {
    this.activity = gestureCreateLockActivity;
  }

  @Override
  public void run() {
    GestureCreateLockActivity.getLockPatternView(activity).clearPattern();
  }
}
