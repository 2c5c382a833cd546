/*
 * Callable that opens PhoneSettingsActivity from the stored SettingActivity; its result is always
 * null, so callers use it only for the side effect.
 */
package app.setting.ui;

import android.content.Intent;

import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;
import com.zenlato.charge.czk.screen.setting.SettingActivity;

import java.util.concurrent.Callable;

public class StartPhoneSettingsTask implements Callable {
    public final SettingActivity activity;

    public StartPhoneSettingsTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws Exception {
        Intent intent = new Intent(this.activity, PhoneSettingsActivity.class);
        this.activity.startActivity(intent);
        return null;
    }
}
