/*
 * Lock screen for one package. initData reads the extras, finds the views and creates the pattern
 * store and lock DAO. initViews shows the package's icon and label, registers a
 * BlurPreDrawListener on the background with that same icon, and attaches an UnlockPatternListener
 * holding this activity. Static accessors expose the views, extras, failure counter and clear
 * runnable to helpers that hold this activity. onDestroy cancels any pending pattern clear.
 */
package com.zenlato.charge.czk.lock.activities.lock;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lock.ui.base.BaseLockActivity;
import app.lock.ui.db.LockInfoDao;
import app.lock.util.PatternStore;
import app.lock.widget.LockPatternListener;
import core.app.base.shared.lock.activities.gesture.BlurPreDrawListener;
import core.app.base.shared.lock.activities.gesture.UnlockPatternListener;
import core.app.base.shared.lock.activities.gesture.UnlockRunnable;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

/**
 * Lock screen shown over a locked app (started by LockService). Extras: "lock_package_name" and
 * "lock_from". Back leaves to the home screen, not to the locked app.
 */
public class GestureUnlockLockActivity extends BaseLockActivity {
    public View backgroundView;
    public ImageView iconView;
    public TextView appNameView;
    public TextView hintView;
    public LockPatternView lockPatternView;
    public LockPatternListener patternListener;
    public PatternStore patternChecker;
    public LockInfoDao lockInfoManager;
    public String pkgName;
    public String actionFrom;
    /**
     * Wrong attempts on this screen instance. It starts at 0 each time the activity is created and
     * changes only through incrementFailedCount.
     */
    public int failedCount = 0;
    /**
     * A single instance is kept so onDestroy can remove exactly the post that was queued.
     */
    public final Runnable clearPatternRunnable = new UnlockRunnable(this);

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lock_gesture_unlock;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pkgName = getIntent().getStringExtra("lock_package_name");
        actionFrom = getIntent().getStringExtra("lock_from");
        backgroundView = findViewById(R.id.unlock_layout);
        iconView = findViewById(R.id.unlock_icon);
        appNameView = findViewById(R.id.unlock_text);
        hintView = findViewById(R.id.unlock_fail_tip);
        lockPatternView = findViewById(R.id.unlock_lock_view);
        patternChecker = new PatternStore(this);
        lockInfoManager = new LockInfoDao(this);
    }

    @Override
    public void initViews() {
        PackageManager pm = getPackageManager();
        Drawable icon;
        try {
            // An uninstalled package throws NameNotFoundException here, which leads to the
            // fallback below.
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
            icon = pm.getApplicationIcon(appInfo);
            appNameView.setText(pm.getApplicationLabel(appInfo));
        } catch (PackageManager.NameNotFoundException e) {
            // On failure only the icon falls back, and the label view keeps the layout's own text.
            icon = pm.getDefaultActivityIcon();
        }
        iconView.setImageDrawable(icon);
        // The same Drawable that iconView shows, including the fallback, goes to the pre-draw
        // listener. A pre-draw listener runs after layout and before drawing, so view sizes are
        // known by then.
        backgroundView.getViewTreeObserver().addOnPreDrawListener(new BlurPreDrawListener(this, icon));

        patternListener = new LockPatternListener(lockPatternView);
        patternListener.callback = new UnlockPatternListener(this);
        lockPatternView.setOnPatternListener(patternListener);
        lockPatternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets the home screen start outside this activity's task.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        // Finishing removes this lock screen so it is not left in the back stack behind home.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending clear so it cannot touch the view after the activity is destroyed.
        lockPatternView.removeCallbacks(clearPatternRunnable);
    }

    public static View getBackgroundView(GestureUnlockLockActivity activity) {
        return activity.backgroundView;
    }

    public static TextView getHintView(GestureUnlockLockActivity activity) {
        return activity.hintView;
    }

    public static PatternStore getPatternChecker(GestureUnlockLockActivity activity) {
        return activity.patternChecker;
    }

    public static LockPatternView getLockPatternView(GestureUnlockLockActivity activity) {
        return activity.lockPatternView;
    }

    public static String getActionFrom(GestureUnlockLockActivity activity) {
        return activity.actionFrom;
    }

    public static LockInfoDao getLockInfoManager(GestureUnlockLockActivity activity) {
        return activity.lockInfoManager;
    }

    public static String getPkgName(GestureUnlockLockActivity activity) {
        return activity.pkgName;
    }

    /**
     * The only path that raises failedCount. Each call adds exactly one.
     */
    public static void incrementFailedCount(GestureUnlockLockActivity activity) {
        activity.failedCount++;
    }

    public static int getFailedCount(GestureUnlockLockActivity activity) {
        return activity.failedCount;
    }

    public static Runnable getClearPatternRunnable(GestureUnlockLockActivity activity) {
        return activity.clearPatternRunnable;
    }
}
