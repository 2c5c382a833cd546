/*
 * Closes the screensaver on an upward swipe: the touch-down Y is stored on the activity and
 * compared with the Y where the finger lifts.
 */
package app.screensaver.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;

//NOTE 记录滑动操作的起始位置和结束位置的变化，只有在Y轴滑动一定位置才能操作

public class ScreenTouchListener implements View.OnTouchListener {
    public final ScreensaverActivity activity;

    public ScreenTouchListener(ScreensaverActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Down stores the start point; only the Y saved through setTouchStartY is read back later.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ScreensaverActivity.identity(activity, event.getX());
            ScreensaverActivity.setTouchStartY(activity, event.getY());
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float endY = event.getY();
            // Start minus end above 100 pixels means an upward move; for example, down at 600 and
            // up at 450 gives 150 and finishes, while up at 550 gives 50 and does nothing.
            if (ScreensaverActivity.getTouchStartY(activity) - endY > 100) {
                activity.finish();
            }
        }
        return false;
    }
}
