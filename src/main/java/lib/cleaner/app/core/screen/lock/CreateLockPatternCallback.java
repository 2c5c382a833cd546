/*
 * Hands each pattern that the lock view detects to the activity's CreateLockPresenter, together
 * with the activity's chosen pattern and current stage.
 */
package lib.cleaner.app.core.screen.lock;

import core.app.base.shared.lock.helper.LockPatternHelper;
import lib.cleaner.app.core.lock.create.presenter.CreateLockPresenter;

import com.zenlato.charge.czk.lock.widget.LockPatternView;
import com.zenlato.charge.czk.screen.lock.CreatePrivateLockActivity;

import java.util.List;

public class CreateLockPatternCallback implements LockPatternHelper.OnPatternListener {
    public final CreatePrivateLockActivity activity;

    public CreateLockPatternCallback(CreatePrivateLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        // The presenter, chosen pattern and stage are read again on each call, so they reflect the
        // activity's state at the moment the pattern arrives.
        CreateLockPresenter presenter = CreatePrivateLockActivity.getPresenter(this.activity);
        presenter.submitPattern(pattern, CreatePrivateLockActivity.getChosenPattern(this.activity), CreatePrivateLockActivity.getStage(this.activity));
    }
}
