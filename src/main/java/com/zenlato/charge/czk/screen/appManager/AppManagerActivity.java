/*
 * Lists the installed packages except this app, split by the FLAG_SYSTEM bit into a user group and
 * a system group, each sorted by display name. The groups list is passed to AppManagerAdapter once
 * in onCreate and never reassigned; loadApps empties and refills it on every onResume and then
 * notifies the adapter. Row actions come back as group and child positions, which uninstall and
 * openDetails look up in that same list.
 */
package com.zenlato.charge.czk.screen.appManager;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.adapter.AppManagerAdapter;
import app.base.PermissionActivity;
import app.manager.AppManagerBinder;
import app.model.AppGroup;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.dialog.DialogAppInfor;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Installed apps in two groups, user apps (with an uninstall button) and system apps. A row opens
 * DialogAppInfor with the app's details. The list is read again on every resume, so an uninstalled
 * app disappears.
 */
public class AppManagerActivity extends PermissionActivity {
    public AnimatedExpandableListView listView;
    public List<AppGroup> groups = new ArrayList<>();
    public AppManagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.function_app_uninstall);
        listView = findViewById(R.id.lv_app_manager);
        // groups is handed over here and kept as the same object, so loadApps has to clear and
        // refill it rather than assign a new list.
        adapter = new AppManagerAdapter(this, groups, new AppManagerBinder(this));
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadApps();
    }

    public void loadApps() {
        PackageManager packageManager = getPackageManager();
        List<ApplicationInfo> userApps = new ArrayList<>();
        List<ApplicationInfo> systemApps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // Skips this app's own package, so it never appears in either group.
            if (info.packageName.equals(getPackageName())) continue;
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemApps.add(info);
            } else {
                userApps.add(info);
            }
        }
        Collections.sort(userApps, new ApplicationInfo.DisplayNameComparator(packageManager));
        Collections.sort(systemApps, new ApplicationInfo.DisplayNameComparator(packageManager));
        // Clearing first keeps exactly two groups after repeated resumes: position 0 is always the
        // user apps and position 1 the system apps, and uninstall and openDetails index by these
        // positions.
        groups.clear();
        groups.add(new AppGroup(getString(R.string.app_manager_user_apps), 0, userApps));
        groups.add(new AppGroup(getString(R.string.app_manager_system_apps), 1, systemApps));
        adapter.notifyDataSetChanged();
        // Only the user group opens by itself, and only when it has rows; the system group stays
        // collapsed.
        if (!userApps.isEmpty()) {
            listView.expandGroup(0);
        }
    }

    public void uninstall(int groupPosition, int childPosition) {
        ApplicationInfo info = groups.get(groupPosition).apps.get(childPosition);
        // ACTION_DELETE with a package: URI hands removal to the system's uninstall screen; the
        // list is read again when this screen resumes.
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + info.packageName)));
    }

    public void openDetails(int groupPosition, int childPosition) {
        ApplicationInfo info = groups.get(groupPosition).apps.get(childPosition);
        DialogAppInfor.newInstance(info.packageName).show(getSupportFragmentManager(), "DialogAppInfor");
    }
}
