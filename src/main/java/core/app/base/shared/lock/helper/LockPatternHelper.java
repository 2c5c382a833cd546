package core.app.base.shared.lock.helper;

import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

/**
 * Holds the callback that gets a finished pattern from app.lock.widget.LockPatternListener.
 */
public final class LockPatternHelper {

    private LockPatternHelper() {
    }

    public interface OnPatternListener {
        void onPatternDetected(List<LockPatternView.PatternCell> pattern);
    }
}
