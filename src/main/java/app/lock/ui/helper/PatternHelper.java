/*
 * Adapts LockPatternHelper's listener so that create-password screens implement only
 * onPatternComplete.
 */
package app.lock.ui.helper;

import core.app.base.shared.lock.helper.LockPatternHelper;

import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

/**
 * Callback of the create-password screen: a finished pattern arrives as onPatternComplete.
 */
public final class PatternHelper {

    /**
     * No instances; only the nested interface is used.
     */
    private PatternHelper() {
    }

    public interface OnPatternListener extends LockPatternHelper.OnPatternListener {
        void onPatternComplete(List<LockPatternView.PatternCell> pattern);

        /**
         * The default bridge passes every detected pattern unchanged to onPatternComplete.
         */
        @Override
        default void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
            onPatternComplete(pattern);
        }
    }
}
