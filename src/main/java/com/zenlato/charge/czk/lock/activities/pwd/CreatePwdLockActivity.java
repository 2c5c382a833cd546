/*
 * Hosts the pattern-drawing screen for setting a new lock pattern. Touches on the LockPatternView
 * go through LockPatternListener to CreatePwdPatternListener, which is built around this activity.
 * CreatePwdPresenter answers through the CreatePwdView callbacks: it sets the stage, the tip text,
 * the stored pattern and the view's input and display mode. The static accessors expose the view,
 * pattern, stage and presenter to those helpers. When the pattern is confirmed, it is saved
 * through PatternStore, SecuritySettingActivity opens in first-setup mode, and this screen closes.
 */
package com.zenlato.charge.czk.lock.activities.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.lock.mvp.presenter.CreatePwdPresenter;
import app.lock.mvp.view.CreatePwdView;
import app.lock.ui.base.BaseLockActivity;
import app.lock.ui.pwd.CreatePwdPatternListener;
import app.lock.ui.pwd.CreatePwdRunnable;
import app.lock.util.PatternStore;
import app.lock.widget.LockPatternListener;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.activities.setting.SecuritySettingActivity;
import com.zenlato.charge.czk.lock.model.LockStage;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

public class CreatePwdLockActivity extends BaseLockActivity implements View.OnClickListener, CreatePwdView {
    public TextView tipText;
    public LockPatternView patternView;
    public TextView resetButton;

    public LockPatternListener patternListener;
    public PatternStore passwordStorage;

    /**
     * Holds the cells last passed to setPattern and stays null until then; onPatternConfirmed
     * saves whatever it holds.
     */
    public List<LockPatternView.PatternCell> pattern = null;
    /**
     * A single shared instance, so removeCallbacks can cancel a pending clear before a new one is
     * posted.
     */
    public final Runnable clearPatternRunnable = new CreatePwdRunnable(this);
    /**
     * Starts at Introduction and is changed only through setStage.
     */
    public LockStage stage = LockStage.Introduction;
    public CreatePwdPresenter stagePresenter;

    @Override
    public void initViews() {
        // Relies on initData having bound patternView, which the listener wraps and which receives
        // that listener here.
        stagePresenter = new CreatePwdPresenter(this, this);

        passwordStorage = new PatternStore(this);
        patternListener = new LockPatternListener(patternView);
        patternListener.callback = new CreatePwdPatternListener(this);
        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset: {
                // The presenter is moved back to Introduction first, then the intro header is set
                // directly, so this text replaces any tip the presenter set.
                stagePresenter.updateStage(LockStage.Introduction);
                tipText.setText(getString(R.string.lock_recording_intro_header));
                break;
            }
            default:
                break;
        }
    }

    // Accessors used by the pattern listener and the clear runnable
    public static LockPatternView getPatternView(CreatePwdLockActivity activity) {
        return activity.patternView;
    }

    public static List getPattern(CreatePwdLockActivity activity) {
        return activity.pattern;
    }

    public static LockStage getStage(CreatePwdLockActivity activity) {
        return activity.stage;
    }

    public static CreatePwdPresenter getStagePresenter(CreatePwdLockActivity activity) {
        return activity.stagePresenter;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lock_create_pwd;
    }

    @Override
    public void initListeners() {
        resetButton.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle bundle) {
        patternView = findViewById(R.id.lock_pattern_view);
        tipText = findViewById(R.id.lock_tip);
        resetButton = findViewById(R.id.btn_reset);
    }

    @Override
    public void setStage(LockStage stage) {
        this.stage = stage;
    }

    @Override
    public void setTipText(int resourceId) {
        tipText.setText(resourceId);
    }

    @Override
    public void showTip(String tipText, boolean highlight) {
        this.tipText.setText(tipText);
    }

    @Override
    public void setPatternState(boolean enabled, LockPatternView.DisplayMode mode) {
        // enabled only chooses between enabling and disabling input; the display mode is applied
        // in both cases.
        if (enabled) {
            patternView.enableInput();
        } else {
            patternView.disableInput();
        }
        patternView.setDisplayMode(mode);
    }

    @Override
    public void setPattern(List<LockPatternView.PatternCell> patternCells) {
        pattern = patternCells;
    }

    @Override
    public void resetPattern() {
        clearPattern();
    }

    @Override
    public void clearPattern() {
        patternView.clearPattern();
    }

    @Override
    public void showWrongPattern() {
        // Marks the pattern wrong and clears it 500 ms later. Removing the pending runnable first
        // means a repeated error restarts the delay instead of queuing a second clear.
        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        patternView.removeCallbacks(clearPatternRunnable);
        patternView.postDelayed(clearPatternRunnable, 500);
    }

    @Override
    public void showWrongPatternDelayed() {
        // Performs the same steps as showWrongPattern.
        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        patternView.removeCallbacks(clearPatternRunnable);
        patternView.postDelayed(clearPatternRunnable, 500);
    }

    @Override
    public void onPatternStart() {

    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternConfirmed() {
        // Saves the pattern held from setPattern before clearing the view. The next screen is
        // launched before this one finishes.
        passwordStorage.savePattern(pattern);
        clearPattern();
        SecuritySettingActivity.start(this, SecuritySettingActivity.Mode.FIRST_SETUP);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stagePresenter is created in initViews, so this release expects initViews to have run.
        stagePresenter.release();
    }

}
