/*
 * Of the four pattern events, only detection does anything: start, clear and each added cell are
 * ignored, so callers never see a partial pattern. callback is a public field the caller sets
 * after construction, and patternView is kept but not read here.
 */
package app.lock.widget;

import core.app.base.shared.lock.helper.LockPatternHelper;

import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

/**
 * Registered on a LockPatternView; hands each finished pattern to callback.
 */
public class LockPatternListener implements LockPatternView.PatternListener {
    public final LockPatternView patternView;
    public LockPatternHelper.OnPatternListener callback;

    public LockPatternListener(LockPatternView patternView) {
        this.patternView = patternView;
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.PatternCell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
        // Until callback is set, finished patterns are dropped with no error.
        if (callback != null) {
            callback.onPatternDetected(pattern);
        }
    }
}
