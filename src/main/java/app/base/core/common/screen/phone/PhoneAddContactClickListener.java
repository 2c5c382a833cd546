/*
 * Debounced click listener for one of PhoneActivity's controls. It hands the clicked view to
 * onViewClicked, a handler several phone screen listeners share.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneActivity;
import com.zenlato.charge.czk.screen.phone.PhoneActivity_ViewBinding;

public class PhoneAddContactClickListener extends DebouncingOnClickListener {
    public final PhoneActivity activity;

    public PhoneAddContactClickListener(PhoneActivity_ViewBinding binding, PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The passed view is what lets onViewClicked choose this control's action.
        this.activity.onViewClicked(view);
    }
}
