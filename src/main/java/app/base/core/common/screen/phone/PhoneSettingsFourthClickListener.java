package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;
import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity_ViewBinding;

/**
 * Fourth settings control; clicks reach the shared onViewClicked handler together with the view
 * for dispatch.
 */
public class PhoneSettingsFourthClickListener extends DebouncingOnClickListener {
    public final PhoneSettingsActivity activity;

    public PhoneSettingsFourthClickListener(PhoneSettingsActivity_ViewBinding Binding, PhoneSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
