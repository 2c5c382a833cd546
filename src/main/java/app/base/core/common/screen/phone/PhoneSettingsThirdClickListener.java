package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;
import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity_ViewBinding;

/**
 * Third settings forwarder; every settings control shares onViewClicked, which branches on the
 * passed view.
 */
public class PhoneSettingsThirdClickListener extends DebouncingOnClickListener {
    public final PhoneSettingsActivity activity;

    public PhoneSettingsThirdClickListener(PhoneSettingsActivity_ViewBinding Binding, PhoneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
