package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity;
import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity_ViewBinding;

/**
 * Forwards a second detail pages control's clicks; onViewClicked uses the view to choose the
 * action.
 */
public class PhoneDetailPagesSecondClickListener extends DebouncingOnClickListener {
    public final PhoneDetailPagesActvity activity;

    public PhoneDetailPagesSecondClickListener(PhoneDetailPagesActvity_ViewBinding Binding, PhoneDetailPagesActvity actvity) {
        this.activity = actvity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
