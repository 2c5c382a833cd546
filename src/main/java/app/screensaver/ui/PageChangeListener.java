package app.screensaver.ui;

import androidx.viewpager.widget.ViewPager;

import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ScreensaverActivity activity;

    public PageChangeListener(ScreensaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only the scroll-state callback acts; the clock texts show only while the pager is idle.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        ScreensaverActivity.setInfoVisibility(activity, state);
    }
}
