/*
 * Forwards a tap on WeChartClearActivity's clean button to its clear method; quick repeat taps are
 * dropped by the debouncing base class before doClick runs.
 */
package app.base.wechat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.wechat.WeChartClearActivity;
import com.zenlato.charge.czk.screen.wechat.WeChartClearActivity_ViewBinding;

/**
 * Click on the clean button: deletes the checked categories.
 */
public class ClearNowClickListener extends DebouncingOnClickListener {
    public final WeChartClearActivity activity;

    public ClearNowClickListener(WeChartClearActivity_ViewBinding binding, WeChartClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only the view is passed; clear takes no other input from this listener.
        this.activity.clear(view);
    }
}
