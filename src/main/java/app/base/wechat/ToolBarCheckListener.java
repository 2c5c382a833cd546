/*
 * Routes a debounced tap on the toolbar check box to WeChartSpaceClearActivity.onClick, which it
 * shares with the clear button listener.
 */
package app.base.wechat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.wechat.WeChartSpaceClearActivity;
import com.zenlato.charge.czk.screen.wechat.WeChartSpaceClearActivity_ViewBinding;

/**
 * Tap on the toolbar check box: selects or deselects every item.
 */
public class ToolBarCheckListener extends DebouncingOnClickListener {
    public final WeChartSpaceClearActivity activity;

    public ToolBarCheckListener(WeChartSpaceClearActivity_ViewBinding binding, WeChartSpaceClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The check box's view is how onClick separates select-all from clearing.
        this.activity.onClick(view);
    }
}
