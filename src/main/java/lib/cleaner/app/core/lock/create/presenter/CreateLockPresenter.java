/*
 * Takes each drawn pattern, lets the current LockStage choose the next stage, and tells the
 * CreateLockView what to show for it. When confirmation is needed, submitPattern gives the view a
 * copy of the first drawing. The view keeps that copy and the current stage, and they come back in
 * on the next submission.
 */
package lib.cleaner.app.core.lock.create.presenter;

import android.content.Context;

import lib.cleaner.app.core.lock.create.view.CreateLockView;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.model.LockStage;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stages of creating the private-space pattern: draw at least 4 cells, then draw the same again.
 */
public class CreateLockPresenter {

    public Context context;
    public CreateLockView view;

    public CreateLockPresenter(Context context, CreateLockView view) {
        this.context = context;
        this.view = view;
    }

    public void updateStage(LockStage stage) {
        // Each stage is bracketed by onStageStarted here and onStageFinished at the end, including
        // stages the switch does not handle.
        view.onStageStarted();
        view.setStage(stage);
        switch (stage) {
            case Introduction:
                showText(R.string.lock_recording_intro_header, true);
                view.updatePatternView(true, LockPatternView.DisplayMode.Correct);
                view.resetPattern();
                break;
            case ChoiceTooShort:
                showText(R.string.lock_recording_incorrect_too_short, false);
                view.updatePatternView(true, LockPatternView.DisplayMode.Wrong);
                view.showWrongPattern();
                break;
            case NeedToConfirm:
                showText(R.string.lock_need_to_confirm, true);
                view.updatePatternView(true, LockPatternView.DisplayMode.Correct);
                view.clearPattern();
                break;
            case ConfirmWrong:
                showText(R.string.lock_need_to_confirm_wrong, false);
                view.updatePatternView(true, LockPatternView.DisplayMode.Wrong);
                view.showWrongPattern();
                break;
            case ChoiceConfirmed:
                showText(R.string.lock_pattern_confirmed_header, true);
                // Input is off for the confirmed stage; the view then saves and finishes.
                view.updatePatternView(false, LockPatternView.DisplayMode.Correct);
                view.savePatternAndFinish();
                break;
            default:
                break;
        }
        view.onStageFinished();
    }

    /**
     * The same resource goes to the header and, as text, to onPatternText. isHint is true for
     * guiding messages and false for the two error stages.
     */
    private void showText(int resId, boolean isHint) {
        view.setHeaderMessage(resId);
        view.onPatternText(context.getString(resId), isHint);
    }

    /**
     * @param pattern the pattern just drawn
     * @param chosen  the first drawing, or null before it is chosen
     * @param stage   the current stage
     */
    public void submitPattern(List<LockPatternView.PatternCell> pattern, List chosen, LockStage stage) {
        LockStage next = stage.next(pattern, chosen);
        if (next == LockStage.NeedToConfirm) {
            view.setChosenPattern(new ArrayList<>(pattern));
        }
        // A null stage leaves the view untouched, including the start and finish callbacks.
        if (next != null) {
            updateStage(next);
        }
    }
}
