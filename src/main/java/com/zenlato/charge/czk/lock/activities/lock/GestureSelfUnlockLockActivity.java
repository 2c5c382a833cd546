/*
 * Checks the user's pattern before the app lock's own screens open. initData reads the two extras
 * and creates a PatternStore and a LockInfoDao. initViews attaches a LockPatternListener whose
 * callback is a SelfUnlockPatternListener holding this activity. The static accessors give helpers
 * that hold this activity access to the pattern checker, view, extras, failure counter and clear
 * runnable.
 */
package com.zenlato.charge.czk.lock.activities.lock;

import android.os.Bundle;

import app.lock.ui.base.BaseLockActivity;
import app.lock.ui.db.LockInfoDao;
import app.lock.util.PatternStore;
import app.lock.widget.LockPatternListener;
import core.app.base.shared.lock.activities.gesture.SelfUnlockPatternListener;
import core.app.base.shared.lock.activities.gesture.SelfUnlockRunnable;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

/**
 * Asks for the app-lock pattern before the app lock's own screens open. Extras: "lock_package_name"
 * and "lock_from" (where to go after a correct pattern, see SelfUnlockPatternListener).
 */
public class GestureSelfUnlockLockActivity extends BaseLockActivity {
    public LockPatternView lockPatternView;
    public LockPatternListener patternListener;
    public PatternStore patternChecker;
    public LockInfoDao lockInfoManager;
    public String pkgName;
    public String actionFrom;
    /**
     * Counts wrong attempts for this instance only. It starts at 0 on each launch, and nothing in
     * this class resets it.
     */
    public int failedCount = 0;
    /**
     * A single instance is kept so onDestroy can cancel any pending post of it.
     */
    public final Runnable clearPatternRunnable = new SelfUnlockRunnable(this);

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lock_gesture_self_unlock;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Either extra is null when the starting Intent does not carry it.
        pkgName = getIntent().getStringExtra("lock_package_name");
        actionFrom = getIntent().getStringExtra("lock_from");
        lockPatternView = findViewById(R.id.unlock_lock_view);
        patternChecker = new PatternStore(this);
        lockInfoManager = new LockInfoDao(this);
    }

    @Override
    public void initViews() {
        patternListener = new LockPatternListener(lockPatternView);
        patternListener.callback = new SelfUnlockPatternListener(this);
        lockPatternView.setOnPatternListener(patternListener);
        lockPatternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending clear so it cannot run against a destroyed screen.
        lockPatternView.removeCallbacks(clearPatternRunnable);
    }

    public static PatternStore getPatternChecker(GestureSelfUnlockLockActivity activity) {
        return activity.patternChecker;
    }

    public static LockPatternView getLockPatternView(GestureSelfUnlockLockActivity activity) {
        return activity.lockPatternView;
    }

    public static String getActionFrom(GestureSelfUnlockLockActivity activity) {
        return activity.actionFrom;
    }

    public static LockInfoDao getLockInfoManager(GestureSelfUnlockLockActivity activity) {
        return activity.lockInfoManager;
    }

    public static String getPkgName(GestureSelfUnlockLockActivity activity) {
        return activity.pkgName;
    }

    /**
     * The only place in this class that changes failedCount, for helpers that hold this activity.
     */
    public static void incrementFailedCount(GestureSelfUnlockLockActivity activity) {
        activity.failedCount++;
    }

    public static int getFailedCount(GestureSelfUnlockLockActivity activity) {
        return activity.failedCount;
    }

    public static Runnable getClearPatternRunnable(GestureSelfUnlockLockActivity activity) {
        return activity.clearPatternRunnable;
    }
}
