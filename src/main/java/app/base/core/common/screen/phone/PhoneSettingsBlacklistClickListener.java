/*
 * A Butter Knife debouncing listener for the settings screen. Quick repeat taps are dropped by
 * DebouncingOnClickListener before doClick, so onViewClicked runs once per accepted tap.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;
import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity_ViewBinding;

/**
 * Blacklist row forwarder; the shared onViewClicked handler tells this control apart by its view.
 */
public class PhoneSettingsBlacklistClickListener extends DebouncingOnClickListener {
    public final PhoneSettingsActivity activity;

    /**
     * Only the activity is stored; the binding argument is not used.
     */
    public PhoneSettingsBlacklistClickListener(PhoneSettingsActivity_ViewBinding binding, PhoneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
