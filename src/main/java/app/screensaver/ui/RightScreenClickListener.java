/*
 * Forwards a debounced click to ScreensaverActivity; butterknife's base drops quick repeat taps,
 * and doClick hands the tapped view onward.
 */
package app.screensaver.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;
import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity_ViewBinding;

public class RightScreenClickListener extends DebouncingOnClickListener {
    public final ScreensaverActivity activity;

    public RightScreenClickListener(ScreensaverActivity_ViewBinding screensaverActivity_viewBinding, ScreensaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Shared handler: the download and left screen listeners call it too, so the view argument
        // marks which tap this was.
        activity.onViewClicked(view);
    }
}
