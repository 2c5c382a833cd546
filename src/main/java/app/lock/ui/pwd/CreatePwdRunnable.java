/*
 * When run, clears the drawn pattern on the create-password activity's pattern view.
 */
package app.lock.ui.pwd;

import com.zenlato.charge.czk.lock.activities.pwd.CreatePwdLockActivity;

public class CreatePwdRunnable implements Runnable {
    public final CreatePwdLockActivity activity;

    public CreatePwdRunnable(CreatePwdLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CreatePwdLockActivity.getPatternView(activity).reset();
    }
}
