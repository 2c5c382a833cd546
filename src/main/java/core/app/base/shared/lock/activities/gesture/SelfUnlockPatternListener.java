/*
 * Checks each pattern drawn on the self-unlock screen against the stored pattern. On a match it
 * shows the correct mode and acts on the origin string the activity was opened with: it opens the
 * main screen, clears a package's lock flag, opens settings, or marks the package unlocked and
 * broadcasts. Then it finishes the activity. On a mismatch it shows the wrong mode, counts the
 * attempt and may schedule the pattern to be cleared.
 */
package core.app.base.shared.lock.activities.gesture;

import android.content.Intent;

import core.app.base.shared.lock.helper.LockPatternHelper;
import core.app.base.shared.lock.utils.SpUtil;

import com.zenlato.charge.czk.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.zenlato.charge.czk.lock.activities.main.MainLockActivity;
import com.zenlato.charge.czk.lock.activities.setting.LockSettingLockActivity;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

public class SelfUnlockPatternListener implements LockPatternHelper.OnPatternListener {
  public final GestureSelfUnlockLockActivity activity;

  @Override
  public void onPatternDetected(List<LockPatternView.PatternCell> list) {
    if (GestureSelfUnlockLockActivity.getPatternChecker(activity).checkPattern(list)) {
      GestureSelfUnlockLockActivity.getLockPatternView(activity).setDisplayMode(LockPatternView.DisplayMode.Correct);
      // The origin string is compared by exact value, and each branch runs only for its own
      // string.
      if (GestureSelfUnlockLockActivity.getActionFrom(activity).equals("lock_from_lock_main_activity")) {
        Intent intent = new Intent(activity, MainLockActivity.class);
        activity.startActivity(intent);
      } else if (GestureSelfUnlockLockActivity.getActionFrom(activity).equals("lock_from_finish")) {
        GestureSelfUnlockLockActivity.getLockInfoManager(activity).setLockFlag(GestureSelfUnlockLockActivity.getPkgName(activity), false);
      } else if (GestureSelfUnlockLockActivity.getActionFrom(activity).equals("lock_from_setting")) {
        Intent intent = new Intent(activity, LockSettingLockActivity.class);
        activity.startActivity(intent);
      } else if (GestureSelfUnlockLockActivity.getActionFrom(activity).equals("lock_from_unlock")) {
        // The unlock flag is set before the lock flag is cleared, and the broadcast with that
        // action is sent after both.
        GestureSelfUnlockLockActivity.getLockInfoManager(activity).setUnlockFlag(GestureSelfUnlockLockActivity.getPkgName(activity), true);
        GestureSelfUnlockLockActivity.getLockInfoManager(activity).setLockFlag(GestureSelfUnlockLockActivity.getPkgName(activity), false);
        activity.sendBroadcast(new Intent("finish_unlock_this_app"));
      } else {
        // An unrecognised origin returns before finish, so the activity stays open with the
        // pattern shown as correct.
        return;
      }
      activity.finish();
      return;
    }
    GestureSelfUnlockLockActivity.getLockPatternView(activity).setDisplayMode(LockPatternView.DisplayMode.Wrong);
    // Patterns shorter than four cells are shown as wrong but are not counted as failed attempts.
    if (list.size() >= 4) {
      GestureSelfUnlockLockActivity.incrementFailedCount(activity);
      GestureSelfUnlockLockActivity.getFailedCount(activity);
    }
    if (GestureSelfUnlockLockActivity.getFailedCount(activity) >= 3) {
      // The setting is read but its value is not used
      SpUtil.getInstance().preferences.getBoolean("AutoRecordPic", false);
    }
    // The automatic clear stops at the fourth counted failure. For example, at count 3 the pattern
    // clears after 500 ms, while at count 4 it stays on screen.
    if (GestureSelfUnlockLockActivity.getFailedCount(activity) < 4) {
      GestureSelfUnlockLockActivity.getLockPatternView(activity).postDelayed(GestureSelfUnlockLockActivity.getClearPatternRunnable(activity), 500);
    }
  }

  public SelfUnlockPatternListener(GestureSelfUnlockLockActivity gestureSelfUnlockLockActivity) {
    this.activity = gestureSelfUnlockLockActivity;
  }
}
