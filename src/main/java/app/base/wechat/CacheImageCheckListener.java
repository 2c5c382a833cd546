/*
 * Sends a debounced tap on the image check box to isCheck, which the file, music and video check
 * boxes share.
 */
package app.base.wechat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.wechat.WeChartClearActivity;
import com.zenlato.charge.czk.screen.wechat.WeChartClearActivity_ViewBinding;

/**
 * Tap on the image check box: recomputes the clean button text.
 */
public class CacheImageCheckListener extends DebouncingOnClickListener {
    public final WeChartClearActivity activity;

    public CacheImageCheckListener(WeChartClearActivity_ViewBinding binding, WeChartClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped box's view is the only thing isCheck gets.
        this.activity.isCheck(view);
    }
}
