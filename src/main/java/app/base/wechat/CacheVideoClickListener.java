/*
 * Hands a debounced tap on the video row to WeChartClearActivity.onClick, which also serves the
 * file, image and music rows.
 */
package app.base.wechat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.wechat.WeChartClearActivity;
import com.zenlato.charge.czk.screen.wechat.WeChartClearActivity_ViewBinding;

/**
 * Click on the video row: opens the video list.
 */
public class CacheVideoClickListener extends DebouncingOnClickListener {
    public final WeChartClearActivity activity;

    public CacheVideoClickListener(WeChartClearActivity_ViewBinding binding, WeChartClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The passed view separates this row from the other three.
        this.activity.onClick(view);
    }
}
