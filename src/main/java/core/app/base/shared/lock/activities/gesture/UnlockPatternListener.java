/*
 * Handles each pattern drawn on the gesture unlock screen. A correct pattern opens the main lock
 * screen. For any other origin, it instead saves the unlock time and package name to shared
 * preferences, broadcasts an unlock action carrying both, and clears that package's lock flag.
 * Either way the activity then finishes. A wrong pattern shows the wrong mode, counts attempts of
 * four or more cells, updates the hint text and posts a delayed clear of the pattern.
 */
package core.app.base.shared.lock.activities.gesture;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import core.app.base.shared.lock.helper.LockPatternHelper;
import core.app.base.shared.lock.utils.SpUtil;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.activities.lock.GestureUnlockLockActivity;
import com.zenlato.charge.czk.lock.activities.main.MainLockActivity;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

public class UnlockPatternListener implements LockPatternHelper.OnPatternListener {
  public final GestureUnlockLockActivity activity;


  public UnlockPatternListener(GestureUnlockLockActivity gestureUnlockLockActivity) {
    this.activity = gestureUnlockLockActivity;
  }

  @Override
  public void onPatternDetected(List<LockPatternView.PatternCell> list) {
    if (GestureUnlockLockActivity.getPatternChecker(activity).checkPattern(list)) {
      GestureUnlockLockActivity.getLockPatternView(activity).setDisplayMode(LockPatternView.DisplayMode.Correct);
      if (GestureUnlockLockActivity.getActionFrom(activity).equals("lock_from_lock_main_activity")) {
        Intent intent = new Intent(activity, MainLockActivity.class);
        activity.startActivity(intent);
      } else {
        SpUtil spUtil = SpUtil.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = spUtil.preferences.edit();
        // Both preference writes use apply, which updates memory at once and writes to disk in the
        // background.
        editor.putLong("lock_curr_milliseconds", currentTimeMillis);
        editor.apply();

        SpUtil spUtil2 = SpUtil.getInstance();
        String packageName = GestureUnlockLockActivity.getPkgName(activity);
        SharedPreferences.Editor editor2 = spUtil2.preferences.edit();
        editor2.putString("last_load_package_name", packageName);
        editor2.apply();

        Intent intent = new Intent("UNLOCK_ACTION");
        // The broadcast reads the clock again, so its timestamp can differ slightly from the
        // stored one.
        intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
        intent.putExtra("LOCK_SERVICE_LASTAPP", GestureUnlockLockActivity.getPkgName(activity));
        activity.sendBroadcast(intent);
        GestureUnlockLockActivity.getLockInfoManager(activity).setLockFlag(GestureUnlockLockActivity.getPkgName(activity), false);
      }
      activity.finish();
      return;
    }
    GestureUnlockLockActivity.getLockPatternView(activity).setDisplayMode(LockPatternView.DisplayMode.Wrong);
    if (list.size() >= 4) {
      GestureUnlockLockActivity.incrementFailedCount(activity);
      int failedCount = GestureUnlockLockActivity.getFailedCount(activity);

      int remaining = 4 - failedCount;
      // The hint is set only while at most four attempts have failed. For example, after the fifth
      // failure remaining is -1 and the hint keeps its previous text.
      if (remaining >= 0) {
        String string = activity.getResources().getString(R.string.password_error_count);
        TextView hintView = GestureUnlockLockActivity.getHintView(activity);
        hintView.setText(string);
      }
    }
    if (GestureUnlockLockActivity.getFailedCount(activity) >= 3) {
      GestureUnlockLockActivity.getLockPatternView(activity).postDelayed(GestureUnlockLockActivity.getClearPatternRunnable(activity), 500);
    }
    GestureUnlockLockActivity.getFailedCount(activity);
    // This clear is posted 500 ms after every wrong pattern. From three failures on, the branch
    // above posts a second one as well.
    GestureUnlockLockActivity.getLockPatternView(activity).postDelayed(GestureUnlockLockActivity.getClearPatternRunnable(activity), 500);
  }


}
