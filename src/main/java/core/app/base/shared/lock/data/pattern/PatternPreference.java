/*
 * Drives the screen for choosing a new lock pattern. handlePattern asks the current LockStage for
 * the next stage, using the drawn pattern and the first drawing. When confirmation is needed next,
 * it keeps a copy of the drawing, then hands the stage to updateStage. updateStage records the
 * stage on the activity and sets the hint, the input and the display mode. The activity's
 * savedPattern is the state the two methods share.
 */
package core.app.base.shared.lock.data.pattern;

import android.content.Context;

import app.lock.util.PatternStore;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.activities.lock.GestureCreateLockActivity;
import com.zenlato.charge.czk.lock.model.LockStage;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stages of changing the app-lock pattern on GestureCreateLockActivity; a confirmed pattern
 * replaces the stored one (PatternStore).
 */
public class PatternPreference {

    public final Context context;
    public final GestureCreateLockActivity activity;

    public PatternPreference(Context context, GestureCreateLockActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void updateStage(LockStage stage) {
        // Recorded before the switch, so the activity already holds the new stage when the UI
        // calls below run.
        activity.setState(stage);
        switch (stage) {
            case Introduction:
                // Dropping the first drawing makes the next drawing start a fresh choice.
                activity.savedPattern = null;
                activity.showHint(R.string.lock_recording_intro_header);
                activity.updatePatternView(true, LockPatternView.DisplayMode.Correct);
                activity.clearPattern();
                break;
            case ChoiceTooShort:
                activity.showHint(R.string.lock_recording_incorrect_too_short);
                activity.updatePatternView(true, LockPatternView.DisplayMode.Wrong);
                activity.showWrongPattern();
                break;
            case NeedToConfirm:
                activity.showHint(R.string.lock_need_to_confirm);
                activity.updatePatternView(true, LockPatternView.DisplayMode.Correct);
                activity.clearPattern();
                break;
            case ConfirmWrong:
                activity.showHint(R.string.lock_need_to_confirm_wrong);
                activity.updatePatternView(true, LockPatternView.DisplayMode.Wrong);
                activity.showWrongPattern();
                break;
            case ChoiceConfirmed:
                activity.showHint(R.string.lock_pattern_confirmed_header);
                // Input is turned off before the pattern is written and onPatternSaved is called.
                activity.updatePatternView(false, LockPatternView.DisplayMode.Correct);
                new PatternStore(context).savePattern(activity.savedPattern);
                activity.onPatternSaved();
                break;
            default:
                break;
        }
    }

    /**
     * @param pattern      the pattern just drawn
     * @param savedPattern the first drawing, or null before it is chosen
     * @param state        the current stage
     */
    public void handlePattern(List<LockPatternView.PatternCell> pattern, List<LockPatternView.PatternCell> savedPattern,
                              LockStage state) {
        LockStage next = state.next(pattern, savedPattern);
        if (next == LockStage.NeedToConfirm) {
            // A copy, so later changes to the list passed in leave the first drawing as it was.
            activity.savedPattern = new ArrayList<>(pattern);
        }
        // A null stage leaves the screen as it is.
        if (next != null) {
            updateStage(next);
        }
    }
}
