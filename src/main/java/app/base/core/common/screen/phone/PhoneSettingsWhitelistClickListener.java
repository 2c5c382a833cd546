/*
 * A Butter Knife debouncing listener on the settings screen. DebouncingOnClickListener drops rapid
 * repeat taps, and doClick hands the accepted tap's view to onViewClicked.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;
import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity_ViewBinding;

/**
 * Whitelist row; clicks reach the shared onViewClicked handler together with the view
 * for dispatch.
 */
public class PhoneSettingsWhitelistClickListener extends DebouncingOnClickListener {
    public final PhoneSettingsActivity activity;

    /**
     * Keeps only the activity; the binding argument goes unused.
     */
    public PhoneSettingsWhitelistClickListener(PhoneSettingsActivity_ViewBinding binding, PhoneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
