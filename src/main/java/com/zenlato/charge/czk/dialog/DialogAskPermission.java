/*
 * Shows a permission prompt as a dialog fragment whose message depends on the action string passed
 * to newInstance. newInstance stores the action and an optional listener, and onCreateDialog
 * inflates the layout, binds tvContent through ButterKnife and picks the text. onStart styles the
 * window once it exists. A click on the action view dismisses the dialog and then hands the view
 * to the listener.
 */
package com.zenlato.charge.czk.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlato.charge.czk.R;

public class DialogAskPermission extends DialogFragment {

    public String permissionAction;
    public TextView tvContent;
    public ActionListener actionListener;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Window styling is skipped when there is no dialog.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // A dim amount of 0.7 darkens the screen behind the dialog; it only takes effect
            // because FLAG_DIM_BEHIND is set next to it.
            params.dimAmount = 0.7f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.setAttributes(params);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // The transparent background lets only the inflated layout's own shape show, without
            // the default dialog frame around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_ask_permission, null);
        // Binding must come before the checks below, since it is what assigns tvContent.
        ButterKnife.bind(this, v);
        builder.setView(v);
        // permissionAction must already be set, as equals is called on it; an action matching none
        // of these branches leaves the layout's own text in place.
        if (permissionAction.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            tvContent.setText(getString(R.string.overlay_permission));
        } else if (permissionAction.equals(Settings.ACTION_ACCESSIBILITY_SETTINGS)) {
            tvContent.setText(getString(R.string.accessibility_setting_permission));
        } else if (permissionAction.equals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")) {
            tvContent.setText(getString(R.string.listen_notification_permission));
        } else if (permissionAction.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS)) {
            tvContent.setText(getString(R.string.write_setting_permission));
        } else if (permissionAction.equals(Settings.ACTION_USAGE_ACCESS_SETTINGS)) {
            tvContent.setText(getString(R.string.grant_app_permission));
        }else if (permissionAction.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            tvContent.setText(getString(R.string.external_storage_permission));
        }
        return builder.create();
    }

    public void tvOnclick(View v) {
        int id = v.getId();
        if (id == R.id.tv_action_1) {
            // Dismissing first closes the dialog even when no listener was given; clicks from
            // other view ids are ignored.
            dismiss();
            if (actionListener != null)
                actionListener.onAction(v);
        }
    }

    /**
     * The action should be one of the values checked in onCreateDialog; otherwise the content text is not set.
     */
    public static DialogAskPermission newInstance(String action, ActionListener actionListener) {
        DialogAskPermission dialog = new DialogAskPermission();
        dialog.actionListener = actionListener;
        dialog.permissionAction = action;
        return dialog;
    }

    // Always tags with the class name and skips showing if one is already added.
    @Override
    public void show(FragmentManager manager, String tag) {
        // The passed tag is discarded, so a second show while the first dialog is still in the
        // manager finds it and returns without adding another.
        tag = DialogAskPermission.class.getSimpleName();
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    /**
     * Receives the clicked action view after the dialog has been dismissed.
     */
    public interface ActionListener {
        void onAction(View view);
    }
}
