/*
 * When a dialog is dismissed, asks the main lock activity's presenter to load its data again, so
 * the screen refreshes after the dialog closes.
 */
package app.lock.ui.main;

import android.content.DialogInterface;

import com.zenlato.charge.czk.lock.activities.main.MainLockActivity;

public class MainLockDismissListener implements DialogInterface.OnDismissListener {

    public final MainLockActivity activity;

    public MainLockDismissListener(MainLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        MainLockActivity.getPresenter(activity).loadData(activity);
    }
}
