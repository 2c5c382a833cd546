/*
 * Callable that opens PhoneSettingsActivity from PhoneActivity with an explicit intent and returns
 * null.
 */
package app.base.core.common.screen.phone;

import android.content.Intent;

import com.zenlato.charge.czk.screen.phone.PhoneActivity;
import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;

import java.util.concurrent.Callable;

public class PhoneOpenSettingsTask implements Callable {
    public final PhoneActivity activity;

    public PhoneOpenSettingsTask(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws Exception {
        // Unlike the dial task, this one does not call finish, so PhoneActivity stays on the back
        // stack beneath the settings screen.
        this.activity.startActivity(new Intent(this.activity, PhoneSettingsActivity.class));
        return null;
    }
}
