/*
 * Debounced click listener that hands a PhoneActivity click to the shared onViewClicked handler,
 * view included. Only the activity is stored.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneActivity;
import com.zenlato.charge.czk.screen.phone.PhoneActivity_ViewBinding;

public class PhoneOpenSettingsClickListener extends DebouncingOnClickListener {
    public final PhoneActivity activity;

    public PhoneOpenSettingsClickListener(PhoneActivity_ViewBinding binding, PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets onViewClicked pick this control's branch.
        this.activity.onViewClicked(view);
    }
}
