package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;
import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity_ViewBinding;

/**
 * Second settings control forwarder; onViewClicked picks the behaviour from the view it is given.
 */
public class PhoneSettingsSecondClickListener extends DebouncingOnClickListener {
    public final PhoneSettingsActivity activity;

    public PhoneSettingsSecondClickListener(PhoneSettingsActivity_ViewBinding Binding, PhoneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
