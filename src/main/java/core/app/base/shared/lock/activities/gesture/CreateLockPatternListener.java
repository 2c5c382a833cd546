/*
 * Passes each pattern drawn on the create-lock screen to the activity's pattern preference. Along
 * with it go the pattern saved so far and the activity's current state, which together decide how
 * the preference handles the new pattern. Both values are read at call time, so changes the
 * activity makes between gestures are picked up.
 */
package core.app.base.shared.lock.activities.gesture;

import core.app.base.shared.lock.data.pattern.PatternPreference;
import core.app.base.shared.lock.helper.LockPatternHelper;

import com.zenlato.charge.czk.lock.activities.lock.GestureCreateLockActivity;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

public class CreateLockPatternListener implements LockPatternHelper.OnPatternListener {
  public final GestureCreateLockActivity activity;

  public CreateLockPatternListener(GestureCreateLockActivity gestureCreateLockActivity) {
    this.activity = gestureCreateLockActivity;
  }

  @Override
  public void onPatternDetected(List<LockPatternView.PatternCell> list) {
    PatternPreference mPreference = GestureCreateLockActivity.getPreference(activity);
    mPreference.handlePattern(list, activity.savedPattern, GestureCreateLockActivity.getState(activity));
  }
}
