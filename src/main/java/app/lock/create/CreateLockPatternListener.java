package app.lock.create;

import app.lock.LockPresenter;

import com.zenlato.charge.czk.lock.widget.LockPatternView;
import com.zenlato.charge.czk.screen.lock.CreatePrivateLockActivity;

import java.util.List;

/**
 * Sends each finished pattern to the presenter together with the activity's state.
 */
public class CreateLockPatternListener implements LockPresenter.PatternSubmitCallback {
    public final CreatePrivateLockActivity activity;

    public CreateLockPatternListener(CreatePrivateLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        // Stored pattern and stage are read at each detection, so the presenter always sees the
        // current values.
        LockPresenter presenter = CreatePrivateLockActivity.getPresenter(this.activity);
        presenter.submitPattern(pattern, CreatePrivateLockActivity.getPattern(this.activity), CreatePrivateLockActivity.getStage(this.activity));
    }
}
