/*
 * Debounced click listener that forwards a click, with its view, to
 * PhoneDetailPagesActvity.onViewClicked. The class name and parameter keep the spelling actvity,
 * while the field is named activity.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity;
import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity_ViewBinding;

public class PhoneDetailPagesMenuClickListener extends DebouncingOnClickListener {
    public final PhoneDetailPagesActvity activity;

    public PhoneDetailPagesMenuClickListener(PhoneDetailPagesActvity_ViewBinding binding, PhoneDetailPagesActvity actvity) {
        this.activity = actvity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed so the handler can branch per control.
        this.activity.onViewClicked(view);
    }
}
