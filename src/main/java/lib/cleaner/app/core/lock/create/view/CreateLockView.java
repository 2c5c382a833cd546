/*
 * Callbacks that CreateLockPresenter makes on the screen. updateStage calls onStageStarted first
 * and onStageFinished last, with the stage's other calls in between.
 */
package lib.cleaner.app.core.lock.create.view;

import com.zenlato.charge.czk.lock.model.LockStage;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

/**
 * Screen driven by CreateLockPresenter while the private-space pattern is drawn and confirmed.
 */
public interface CreateLockView {
    void setStage(LockStage stage);

    void onPatternText(String text, boolean isHint);

    void setChosenPattern(List<LockPatternView.PatternCell> pattern);

    void savePatternAndFinish();

    void resetPattern();

    void onStageStarted();

    void retryPattern();

    void clearPattern();

    void showWrongPattern();

    void onStageFinished();

    /**
     * CreateLockPresenter passes false only for ChoiceConfirmed, so no drawing is taken after the
     * pattern is accepted.
     */
    void updatePatternView(boolean enableInput, LockPatternView.DisplayMode mode);

    void setHeaderMessage(int resId);
}
