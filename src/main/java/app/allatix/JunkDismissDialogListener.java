/*
 * Dialog button handler that only closes the dialog and leaves the activity running, whichever
 * button index is passed.
 */
package app.allatix;

import android.content.DialogInterface;

import com.zenlato.charge.czk.screen.allatix.AllaTixActivity;

public class JunkDismissDialogListener implements DialogInterface.OnClickListener {

    public JunkDismissDialogListener(AllaTixActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
