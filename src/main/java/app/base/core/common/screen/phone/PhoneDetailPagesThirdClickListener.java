package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity;
import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity_ViewBinding;

/**
 * Third detail pages forwarder; the shared onViewClicked handler distinguishes controls by the
 * view it receives.
 */
public class PhoneDetailPagesThirdClickListener extends DebouncingOnClickListener {
    public final PhoneDetailPagesActvity activity;

    public PhoneDetailPagesThirdClickListener(PhoneDetailPagesActvity_ViewBinding Binding, PhoneDetailPagesActvity actvity) {
        this.activity = actvity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
