/*
 * Screen for drawing a new lock pattern. initViews attaches a LockPatternListener whose callback
 * is a CreateLockPatternListener holding this activity, then sets PatternPreference to the
 * Introduction stage. The public methods and static getters expose the stage, hint text, input
 * mode, wrong-pattern display and pattern view to those helpers, which receive this activity. A
 * saved pattern ends the screen with a toast.
 */
package com.zenlato.charge.czk.lock.activities.lock;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.lock.ui.base.BaseLockActivity;
import app.lock.widget.LockPatternListener;
import core.app.base.shared.lock.activities.gesture.CreateLockPatternListener;
import core.app.base.shared.lock.activities.gesture.CreateLockRunnable;
import core.app.base.shared.lock.data.pattern.PatternPreference;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.model.LockStage;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

/**
 * Changes the app-lock pattern (opened from the lock settings). PatternPreference drives the
 * stages.
 */
public class GestureCreateLockActivity extends BaseLockActivity {
    public TextView hintView;
    public LockPatternView lockPatternView;
    public LockPatternListener patternListener;
    public PatternPreference preference;
    /**
     * The first drawing, kept until it is confirmed.
     */
    public List<LockPatternView.PatternCell> savedPattern = null;
    /**
     * Starts at Introduction and changes only through setState.
     */
    public LockStage state = LockStage.Introduction;
    /**
     * A single instance is kept so that showWrongPattern and onDestroy remove exactly the post
     * they queued.
     */
    public final Runnable clearPatternRunnable = new CreateLockRunnable(this);

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lock_gesture_create;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        hintView = findViewById(R.id.lock_tip);
        lockPatternView = findViewById(R.id.lock_pattern_view);
    }

    @Override
    public void initViews() {
        // Created first in this method because the updateStage call at the end needs it.
        preference = new PatternPreference(this, this);
        patternListener = new LockPatternListener(lockPatternView);
        patternListener.callback = new CreateLockPatternListener(this);
        lockPatternView.setOnPatternListener(patternListener);
        lockPatternView.setTactileFeedbackEnabled(true);
        preference.updateStage(LockStage.Introduction);
    }

    @Override
    public void initListeners() {
    }

    public void setState(LockStage state) {
        this.state = state;
    }

    public void showHint(int resId) {
        hintView.setText(resId);
    }

    /**
     * Sets input on or off and the display mode together, so every stage change updates both.
     */
    public void updatePatternView(boolean enableInput, LockPatternView.DisplayMode mode) {
        if (enableInput) {
            lockPatternView.enableInput();
        } else {
            lockPatternView.disableInput();
        }
        lockPatternView.setDisplayMode(mode);
    }

    public void clearPattern() {
        lockPatternView.clearPattern();
    }

    public void showWrongPattern() {
        lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // Removing before posting keeps only one clear pending. A second wrong drawing within 500
        // ms restarts the delay instead of queuing a second clear.
        lockPatternView.removeCallbacks(clearPatternRunnable);
        lockPatternView.postDelayed(clearPatternRunnable, 500);
    }

    public void onPatternSaved() {
        Toast.makeText(this, R.string.lock_pattern_changed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending clear so it cannot run after the activity is gone.
        lockPatternView.removeCallbacks(clearPatternRunnable);
    }

    public static PatternPreference getPreference(GestureCreateLockActivity activity) {
        return activity.preference;
    }

    public static LockStage getState(GestureCreateLockActivity activity) {
        return activity.state;
    }

    public static LockPatternView getLockPatternView(GestureCreateLockActivity activity) {
        return activity.lockPatternView;
    }
}
