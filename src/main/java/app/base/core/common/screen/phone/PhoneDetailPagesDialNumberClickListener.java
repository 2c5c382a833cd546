/*
 * A Butter Knife debouncing listener for the detail pages screen. DebouncingOnClickListener calls
 * doClick only for a tap that its debounce lets through, so quick repeat taps do not reach
 * onViewClicked twice.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity;
import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity_ViewBinding;

/**
 * Forwards the dial row's clicks; onViewClicked uses the view to choose the
 * action.
 */
public class PhoneDetailPagesDialNumberClickListener extends DebouncingOnClickListener {
    public final PhoneDetailPagesActvity activity;

    /**
     * Only the activity is kept; the binding argument is accepted and dropped.
     */
    public PhoneDetailPagesDialNumberClickListener(PhoneDetailPagesActvity_ViewBinding binding, PhoneDetailPagesActvity actvity) {
        this.activity = actvity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
