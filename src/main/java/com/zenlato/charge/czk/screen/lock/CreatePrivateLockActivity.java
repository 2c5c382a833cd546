/*
 * Runs the screen where a new unlock pattern is drawn. Drawn cells go from the LockPatternView
 * through a LockPatternListener to a CreateLockPatternCallback. A CreateLockPresenter steps
 * through LockStage values and calls back into the CreateLockView methods here to store the
 * pattern, change the display mode, set the header text, or save and close. The chosen pattern and
 * the current stage are kept in fields that the static accessors hand out. When the activity is
 * recreated, the pattern is rebuilt from the string under "createPrivateLock" and the stage from
 * the ordinal under "createLock".
 */
package com.zenlato.charge.czk.screen.lock;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import lib.cleaner.app.core.lock.create.presenter.CreateLockPresenter;
import lib.cleaner.app.core.lock.create.view.CreateLockView;
import lib.cleaner.app.core.lock.pattern.LockManager;
import lib.cleaner.app.core.lock.pattern.PatternTextHandler;
import app.base.PermissionActivity;
import app.lock.widget.LockPatternListener;
import lib.cleaner.app.core.screen.lock.ClearPatternRunnable;
import lib.cleaner.app.core.screen.lock.CreateLockPatternCallback;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.model.LockStage;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

public class CreatePrivateLockActivity extends PermissionActivity implements CreateLockView {

    /**
     * Filled by ButterKnife.bind through CreatePrivateLockActivity_ViewBinding, so it stays null
     * until onCreate has bound the layout.
     */
    public LockPatternView mLockPatternView;

    public CreateLockPresenter presenter;
    public LockManager lockManager;
    public LockPatternListener patternListener;
    /**
     * Null until the presenter supplies a pattern through setChosenPattern; retryPattern sets it
     * back to null.
     */
    public List<LockPatternView.PatternCell> chosenPattern;
    public LockStage stage = LockStage.Introduction;
    /**
     * Posted by showWrongPattern to clear the pattern shown in the Wrong display mode after a
     * delay.
     */
    public Runnable clearPatternRunnable = new ClearPatternRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_private);
        ButterKnife.bind(this);

        presenter = new CreateLockPresenter(this, this);
        lockManager = new LockManager(this);
        // Uses mLockPatternView, so it must come after the bind call above.
        patternListener = new LockPatternListener(mLockPatternView);
        patternListener.callback = new CreateLockPatternCallback(this);

        mLockPatternView.setOnPatternListener(this.patternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);

        if (savedInstanceState == null) {
            presenter.updateStage(LockStage.Introduction);
        } else {
            String serializedPattern = savedInstanceState.getString("createPrivateLock");
            if (serializedPattern != null) {
                chosenPattern = LockManager.stringToPattern(serializedPattern);
            }
            // The stage is restored by ordinal. A missing key makes getInt return 0, which gives
            // the first LockStage constant; a stored number past the last constant throws.
            presenter.updateStage(LockStage.values()[savedInstanceState.getInt("createLock")]);
        }
    }

    public static List getChosenPattern(CreatePrivateLockActivity activity) {
        return activity.chosenPattern;
    }

    public static LockStage getStage(CreatePrivateLockActivity activity) {
        return activity.stage;
    }

    public static CreateLockPresenter getPresenter(CreatePrivateLockActivity activity) {
        return activity.presenter;
    }

    @Override
    public void setStage(LockStage stage) {
        this.stage = stage;
    }

    @Override
    public void onPatternText(String text, boolean isHint) {
        String textConvert = text;
        if (!isHint) {
            // Text that is not a hint gets "1" appended before PatternTextHandler sees it, so
            // "Draw" becomes "Draw1"; hint text passes through unchanged.
            textConvert = text + "1";
        }
        PatternTextHandler.handle(textConvert);
    }

    @Override
    public void setChosenPattern(List<LockPatternView.PatternCell> pattern) {
        chosenPattern = pattern;
    }

    @Override
    public void savePatternAndFinish() {
        // Stores whatever chosenPattern holds at this moment, so setChosenPattern must have been
        // called first.
        lockManager.savePattern(chosenPattern);
        clearPattern();
        finish();
    }

    @Override
    public void resetPattern() {
        clearPattern();
    }

    @Override
    public void onStageStarted() {

    }

    @Override
    public void retryPattern() {
        chosenPattern = null;
        clearPattern();
    }

    @Override
    public void clearPattern() {
        mLockPatternView.clearPattern();
    }

    @Override
    public void showWrongPattern() {
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // Removing any pending clear before posting keeps only one timer alive, so a second wrong
        // attempt restarts the full 1000 ms wait instead of being cleared early by the first
        // timer.
        mLockPatternView.removeCallbacks(clearPatternRunnable);
        mLockPatternView.postDelayed(clearPatternRunnable, 1000L);
    }

    @Override
    public void onStageFinished() {

    }

    @Override
    public void updatePatternView(boolean enableInput, LockPatternView.DisplayMode mode) {
        if (enableInput) {
            mLockPatternView.enableInput();
        } else {
            mLockPatternView.disableInput();
        }
        // The display mode is applied whether input was just enabled or disabled.
        mLockPatternView.setDisplayMode(mode);
    }

    /**
     * Takes a string resource id and looks up tvHintLock again on each call.
     */
    @Override
    public void setHeaderMessage(int message) {
        ((TextView) findViewById(R.id.tvHintLock)).setText(message);
    }
}
