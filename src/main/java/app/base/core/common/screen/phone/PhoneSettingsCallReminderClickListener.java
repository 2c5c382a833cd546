package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;
import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity_ViewBinding;

/**
 * Call reminder switch forwarder; every settings control shares onViewClicked, which branches on the
 * passed view.
 */
public class PhoneSettingsCallReminderClickListener extends DebouncingOnClickListener {
    public final PhoneSettingsActivity activity;

    public PhoneSettingsCallReminderClickListener(PhoneSettingsActivity_ViewBinding binding, PhoneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
