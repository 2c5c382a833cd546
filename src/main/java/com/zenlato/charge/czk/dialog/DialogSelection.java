/*
 * Builds a dialog from the dialog_selection layout, with the title, message and two action views
 * bound through ButterKnife, and clears the window background in onStart so only the layout's
 * drawing shows.
 */
package com.zenlato.charge.czk.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.zenlato.charge.czk.R;

/**
 * A two-button question: title, message and two actions (the layout's texts). Either button closes
 * it. Nothing in the app opens it.
 */
public class DialogSelection extends DialogFragment {
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvAction1;
    public TextView tvAction2;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_selection, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        return builder.create();
    }

    /**
     * Closes the dialog whichever view was clicked, and reports no choice back to any caller.
     */
    public void click(View view) {
        dismiss();
    }
}
