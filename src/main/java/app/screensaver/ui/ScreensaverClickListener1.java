package app.screensaver.ui;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;
import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity_ViewBinding;

/**
 * Forwards the click to ScreensaverActivity.onViewClicked with the view itself; only the activity
 * is kept.
 */
public class ScreensaverClickListener1 extends b_2 {
    public final ScreensaverActivity activity;

    public ScreensaverClickListener1(ScreensaverActivity_ViewBinding screensaverActivity_viewBinding, ScreensaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onViewClicked(view);
    }
}
