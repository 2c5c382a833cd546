/*
 * Callable that dials the number of the call selected on PhoneActivity and then finishes that
 * activity. It always returns null.
 */
package app.base.core.common.screen.phone;

import com.zenlato.charge.czk.screen.phone.PhoneActivity;

import java.util.concurrent.Callable;

public class PhoneDialTask implements Callable {
    public final PhoneActivity activity;

    public PhoneDialTask(PhoneActivity activity) {
        this.activity = activity;
    }

    // Dials the selected number, then closes the screen.
    @Override
    public Object call() throws Exception {
        // The selected call is read through the activity's static accessor when the task runs, not
        // when it is built.
        this.activity.dialNumber(PhoneActivity.getSelectedCall(activity).number);
        this.activity.finish();
        return null;
    }
}
