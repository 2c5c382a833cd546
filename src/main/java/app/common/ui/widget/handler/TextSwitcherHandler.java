package app.common.ui.widget.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenlato.charge.czk.widget.CustomTextSwitcher;

/**
 * Drives CustomTextSwitcher: while it runs, shows the next item (wrapping round) and schedules
 * the following switch after its interval.
 */
public class TextSwitcherHandler extends Handler {
    public final CustomTextSwitcher switcher;

    public TextSwitcherHandler(CustomTextSwitcher switcher) {
        super(Looper.getMainLooper());
        this.switcher = switcher;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0 || !CustomTextSwitcher.isRunning(switcher)) {
            return;
        }
        String[] items = CustomTextSwitcher.getItems(switcher);
        if (items == null || items.length == 0) {
            return;
        }
        // nextIndex never wraps by itself.
        switcher.setText(items[CustomTextSwitcher.nextIndex(switcher) % items.length]);
        sendEmptyMessageDelayed(0, CustomTextSwitcher.getInterval(switcher));
    }
}
