/*
 * A debouncing listener on the detail pages screen. DebouncingOnClickListener filters quick repeat
 * taps before doClick, so only the first of a burst reaches onViewClicked with the view.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity;
import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity_ViewBinding;

/**
 * Remove row forwarder; the shared onViewClicked handler distinguishes controls by the
 * view it receives.
 */
public class PhoneDetailPagesRemoveClickListener extends DebouncingOnClickListener {
    public final PhoneDetailPagesActvity activity;

    /**
     * The binding parameter is unused; the listener keeps only the activity.
     */
    public PhoneDetailPagesRemoveClickListener(PhoneDetailPagesActvity_ViewBinding binding, PhoneDetailPagesActvity actvity) {
        this.activity = actvity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
