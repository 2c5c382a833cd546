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
 * A two-button question: title, message and two actions. Either button closes it and reports the
 * pressed view (tv_action_1 or tv_action_2) to the listener.
 */
public class DialogSelection extends DialogFragment {
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvAction1;
    public TextView tvAction2;
    public CharSequence title, content, action1, action2;
    public DialogAskPermission.ActionListener actionListener;

    public static DialogSelection newInstance(CharSequence title, CharSequence content, CharSequence action1,
                                              CharSequence action2, DialogAskPermission.ActionListener listener) {
        DialogSelection dialog = new DialogSelection();
        dialog.title = title;
        dialog.content = content;
        dialog.action1 = action1;
        dialog.action2 = action2;
        dialog.actionListener = listener;
        return dialog;
    }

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
        if (title != null) tvTitle.setText(title);
        if (content != null) tvContent.setText(content);
        if (action1 != null) tvAction1.setText(action1);
        if (action2 != null) tvAction2.setText(action2);
        return builder.create();
    }

    public void click(View view) {
        dismiss();
        if (actionListener != null) {
            actionListener.onAction(view);
        }
    }
}
