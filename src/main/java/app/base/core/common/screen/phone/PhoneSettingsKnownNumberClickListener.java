/*
 * A debouncing listener for the settings screen. DebouncingOnClickListener lets through one tap of
 * a quick burst, and doClick passes that tap's view on to onViewClicked.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;
import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity_ViewBinding;

/**
 * Known-number switch forwarder; onViewClicked picks the behaviour from the view it is given.
 */
public class PhoneSettingsKnownNumberClickListener extends DebouncingOnClickListener {
    public final PhoneSettingsActivity activity;

    /**
     * The binding parameter is accepted but not stored.
     */
    public PhoneSettingsKnownNumberClickListener(PhoneSettingsActivity_ViewBinding binding, PhoneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
