/*
 * Shows the pattern screen used to unlock. A LoginLockPatternListener receives the drawn patterns
 * and can reach the stored pattern through the static getLockManager accessor.
 */
package com.zenlato.charge.czk.screen.lock;

import android.os.Bundle;

import butterknife.ButterKnife;

import lib.cleaner.app.core.lock.pattern.LockManager;
import app.base.PermissionActivity;
import app.lock.create.LoginLockPatternListener;
import app.util.AppPrefs;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

public class LogInPrivateLockActivity extends PermissionActivity {

    public LockPatternView mLockPatternPrivate;
    public LockManager lockManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_private);
        ButterKnife.bind(this);
        lockManager = new LockManager(this);

        // The preference is negated before it is passed on. When "swUnLockIsVisible" is absent,
        // the default true turns into setIshideline(false); a stored false hides the line.
        mLockPatternPrivate.setIshideline(!AppPrefs.prefs.getBoolean("swUnLockIsVisible", true));
        mLockPatternPrivate.setOnPatternListener(
                new LoginLockPatternListener(this));
    }

    public static LockManager getLockManager(LogInPrivateLockActivity activity) {
        return activity.lockManager;
    }
}
