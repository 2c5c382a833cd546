/*
 * Debounced click listener on the phone settings screen. It hands the clicked view to
 * PhoneSettingsActivity.onViewClicked, the same handler the call reminder listener uses.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;
import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity_ViewBinding;

public class PhoneSettingsUnknownNumberClickListener extends DebouncingOnClickListener {
    public final PhoneSettingsActivity activity;

    public PhoneSettingsUnknownNumberClickListener(PhoneSettingsActivity_ViewBinding binding, PhoneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked branches on the passed view, which is how this click is told apart from
        // the call reminder one.
        this.activity.onViewClicked(view);
    }
}
