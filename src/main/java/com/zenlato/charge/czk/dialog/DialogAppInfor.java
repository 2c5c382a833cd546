/*
 * Builds a dialog describing one installed package, named by the string given to newInstance.
 * onCreateDialog inflates the layout, binds the view fields through ButterKnife, then reads the
 * PackageInfo with its requested permissions. It fills in the icon, label, version, install date
 * and APK size, and passes one PermissionItem per requested permission to PermissionAppAdapter.
 * onStart clears the window background so only the layout's own drawing shows. click closes the
 * dialog, and the uninstall view also starts the system uninstall prompt first.
 */
package com.zenlato.charge.czk.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.common.AlarmHelper;
import app.util.Functions;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.adapter.PermissionAppAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one installed app: icon, name, version, install date, size and the permissions it asks
 * for. Cancel closes it; uninstall asks the system to remove the app.
 */
public class DialogAppInfor extends DialogFragment {
    public RoundedImageView imIconApp;
    public TextView tvAppName;
    public TextView tvVersion;
    public TextView tvDate;
    public TextView tvSize;
    public RecyclerView rcvPermisson;
    /**
     * A plain field rather than a fragment argument, so it holds a value only when the dialog is
     * built through newInstance.
     */
    public String packageName;

    public static DialogAppInfor newInstance(String packageName) {
        DialogAppInfor dialog = new DialogAppInfor();
        dialog.packageName = packageName;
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
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_app_infor, null);
        // Binding has to come before the lookups below, because they write into these view fields.
        ButterKnife.bind(this, view);
        builder.setView(view);

        PackageManager packageManager = getActivity().getPackageManager();
        List<Functions.PermissionItem> permissions = new ArrayList<>();
        try {
            // GET_PERMISSIONS is what fills requestedPermissions, which can still be null when the
            // app asks for none.
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            imIconApp.setImageDrawable(info.applicationInfo.loadIcon(packageManager));
            tvAppName.setText(info.applicationInfo.loadLabel(packageManager));
            tvVersion.setText(info.versionName);
            tvDate.setText(DateFormat.getDateFormat(getActivity()).format(info.firstInstallTime));
            // The size is only the length of the base APK file at publicSourceDir, formatted by
            // AlarmHelper.formatSize. File.length gives 0 for a file it cannot read.
            tvSize.setText(AlarmHelper.formatSize(new File(info.applicationInfo.publicSourceDir).length()));
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    // If the permission lookup fails or has no description, the row keeps an empty
                    // description and is still listed.
                    CharSequence description = "";
                    try {
                        PermissionInfo permissionInfo = packageManager.getPermissionInfo(permission, 0);
                        CharSequence text = permissionInfo.loadDescription(packageManager);
                        if (text != null) description = text;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    permissions.add(new Functions.PermissionItem(permission, description));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // For a package that is not installed, only the raw package name is shown and the
            // permission list stays empty.
            tvAppName.setText(packageName);
        }
        // The adapter is set on both paths, so the list shows either the collected permissions or
        // nothing.
        rcvPermisson.setAdapter(new PermissionAppAdapter(permissions));
        return builder.create();
    }

    public void click(View view) {
        if (view.getId() == R.id.tv_uninstall) {
            // Any other clicked view only dismisses the dialog.
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
        }
        dismiss();
    }
}
