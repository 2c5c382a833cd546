package app.screensaver.ui;

import androidx.viewpager.widget.ViewPager;

import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;

public class PageChangeListener implements ViewPager.f_2 {
    public final ScreensaverActivity activity;

    public PageChangeListener(ScreensaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only the selection callback acts; it updates view visibility for each new position.
     */
    @Override
    public void b(int position) {
        ScreensaverActivity.setViewsVisible(activity, position);
        if (position != 0) {
            int pageIndex = position % 3;
        }
    }
}
