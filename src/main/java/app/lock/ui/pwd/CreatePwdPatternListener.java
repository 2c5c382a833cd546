/*
 * Passes each completed pattern from PatternHelper to the create-password activity's stage
 * presenter, together with the activity's stored pattern and current stage, and the presenter
 * decides what happens next.
 */
package app.lock.ui.pwd;

import app.lock.ui.helper.PatternHelper;

import com.zenlato.charge.czk.lock.activities.pwd.CreatePwdLockActivity;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

public class CreatePwdPatternListener implements PatternHelper.OnPatternListener {

    public final CreatePwdLockActivity activity;

    public CreatePwdPatternListener(CreatePwdLockActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPatternComplete(List<LockPatternView.PatternCell> pattern) {
        CreatePwdLockActivity.getStagePresenter(activity).onPatternDetected(pattern,
                CreatePwdLockActivity.getPattern(activity), CreatePwdLockActivity.getStage(activity));
    }
}
