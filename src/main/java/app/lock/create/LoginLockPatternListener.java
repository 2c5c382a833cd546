/*
 * Checks a finished lock pattern against the activity's lock manager: a match opens the
 * notification clean screen and closes the login screen, while a mismatch clears the grid and
 * shows a short error toast. Start, clear and per-cell events do nothing, so only the completed
 * pattern is checked.
 */
package app.lock.create;

import android.content.Intent;
import android.widget.Toast;

import com.zenlato.charge.czk.lock.widget.LockPatternView;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanActivity;
import com.zenlato.charge.czk.screen.lock.LogInPrivateLockActivity;

import java.util.List;

public class LoginLockPatternListener implements LockPatternView.PatternListener {
    public final LogInPrivateLockActivity activity;

    public LoginLockPatternListener(LogInPrivateLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.PatternCell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        if (LogInPrivateLockActivity.getLockManager(this.activity).checkPattern(pattern)) {
            this.activity.startActivity(new Intent(this.activity, NotificationCleanActivity.class));
            // Finishing removes the login screen from the back stack, so Back from the next screen
            // does not return to it.
            this.activity.finish();
            // Returning here keeps the mismatch steps below from running after a match.
            return;
        }
        // Clearing the grid lets the user try again.
        this.activity.mLockPatternPrivate.clearPattern();
        Toast.makeText(this.activity, "密码错误", Toast.LENGTH_SHORT).show();
    }
}
