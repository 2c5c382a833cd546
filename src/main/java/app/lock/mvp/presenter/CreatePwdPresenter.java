/*
 * Drives the pattern-creation screen. onPatternDetected asks the current LockStage for the next
 * stage and, when confirmation is needed, stores the first drawing in the view. updateStage then
 * sets the tip text, the display mode and the enabled state for that stage. After release(), every
 * call returns at once.
 */
package app.lock.mvp.presenter;

import android.content.Context;

import app.lock.mvp.view.CreatePwdView;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.model.LockStage;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stages of creating the app-lock pattern: draw at least 4 cells, then draw the same again.
 */
public class CreatePwdPresenter {

    public Context context;
    public CreatePwdView view;

    public CreatePwdPresenter(Context context, CreatePwdView view) {
        this.context = context;
        this.view = view;
    }

    public void updateStage(LockStage stage) {
        if (view == null) {
            return;
        }
        view.setStage(stage);
        switch (stage) {
            case Introduction:
                // Introduction drops any saved first drawing, so the next pattern starts a fresh
                // choice.
                view.setPattern(null);
                view.setTipText(R.string.lock_recording_intro_header);
                view.setPatternState(true, LockPatternView.DisplayMode.Correct);
                view.resetPattern();
                break;
            case ChoiceTooShort:
                view.setTipText(R.string.lock_recording_incorrect_too_short);
                view.setPatternState(true, LockPatternView.DisplayMode.Wrong);
                view.showWrongPatternDelayed();
                break;
            case NeedToConfirm:
                view.setTipText(R.string.lock_need_to_confirm);
                view.setPatternState(true, LockPatternView.DisplayMode.Correct);
                view.clearPattern();
                break;
            case ConfirmWrong:
                view.setTipText(R.string.lock_need_to_confirm_wrong);
                view.setPatternState(true, LockPatternView.DisplayMode.Wrong);
                view.showWrongPattern();
                break;
            case ChoiceConfirmed:
                view.setTipText(R.string.lock_pattern_confirmed_header);
                // Passing false for enabled stops further drawing once both drawings match.
                view.setPatternState(false, LockPatternView.DisplayMode.Correct);
                view.onPatternConfirmed();
                break;
            default:
                break;
        }
    }

    /**
     * @param pattern the pattern just drawn
     * @param chosen  the first drawing, or null before it is chosen
     * @param stage   the current stage
     */
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern, List chosen, LockStage stage) {
        if (view == null) {
            return;
        }
        // next may be null, and then the stage and the screen stay as they are.
        LockStage next = stage.next(pattern, chosen);
        if (next == LockStage.NeedToConfirm) {
            // Copied so that later changes to the drawn list cannot alter the saved first drawing.
            view.setPattern(new ArrayList<>(pattern));
        }
        if (next != null) {
            updateStage(next);
        }
    }

    /**
     * Drops the view; from then on updateStage and onPatternDetected return without effect.
     */
    public void release() {
        view = null;
    }
}
