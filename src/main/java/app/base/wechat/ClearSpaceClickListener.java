/*
 * Sends a debounced tap on the clear button of WeChartSpaceClearActivity to its onClick, which the
 * toolbar check box listener also calls.
 */
package app.base.wechat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.wechat.WeChartSpaceClearActivity;
import com.zenlato.charge.czk.screen.wechat.WeChartSpaceClearActivity_ViewBinding;

/**
 * Click on the clear button: deletes the selected items.
 */
public class ClearSpaceClickListener extends DebouncingOnClickListener {
    public final WeChartSpaceClearActivity activity;

    public ClearSpaceClickListener(WeChartSpaceClearActivity_ViewBinding binding, WeChartSpaceClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onClick must tell the clear button from the toolbar check box by this view.
        this.activity.onClick(view);
    }
}
