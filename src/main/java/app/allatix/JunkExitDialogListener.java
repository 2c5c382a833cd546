/*
 * Dialog button handler that finishes the hosting activity and then closes the dialog, whichever
 * button was pressed.
 */
package app.allatix;

import android.content.DialogInterface;

import com.zenlato.charge.czk.screen.allatix.AllaTixActivity;

public class JunkExitDialogListener implements DialogInterface.OnClickListener {

    public final AllaTixActivity activity;

    public JunkExitDialogListener(AllaTixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }
}
