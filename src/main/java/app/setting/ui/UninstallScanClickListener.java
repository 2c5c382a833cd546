/*
 * Debounced click forwarder for SettingActivity: the superclass drops clicks that follow another
 * too quickly and calls doClick for the rest.
 */
package app.setting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.setting.SettingActivity;
import com.zenlato.charge.czk.screen.setting.SettingActivity_ViewBinding;

/**
 * Passes the clicked view to SettingActivity.click, which chooses the action by view.
 */
public class UninstallScanClickListener extends DebouncingOnClickListener {
    public final SettingActivity activity;

    /**
     * The binding argument is only part of the signature; just the activity is kept.
     */
    public UninstallScanClickListener(SettingActivity_ViewBinding settingActivity_viewBinding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
