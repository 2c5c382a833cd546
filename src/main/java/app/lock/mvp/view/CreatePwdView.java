/*
 * Callbacks that CreatePwdPresenter.updateStage calls to show each stage of pattern creation: tip
 * text, display mode, the saved first drawing, and the reset, clear and wrong-pattern displays.
 */
package app.lock.mvp.view;

import com.zenlato.charge.czk.lock.model.LockStage;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

/**
 * Screen driven by CreatePwdPresenter while a new app-lock pattern is drawn and confirmed.
 */
public interface CreatePwdView {
    void setStage(LockStage stage);

    void setTipText(int resId);

    void showTip(String text, boolean highlight);

    void setPatternState(boolean enabled, LockPatternView.DisplayMode mode);

    /**
     * Null clears the saved first drawing, as the Introduction stage does.
     */
    void setPattern(List<LockPatternView.PatternCell> pattern);

    void resetPattern();

    void clearPattern();

    void showWrongPattern();

    void showWrongPatternDelayed();

    void onPatternStart();

    void onPatternCleared();

    void onPatternConfirmed();
}
