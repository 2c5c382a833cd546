package com.zenlato.charge.czk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import app.util.AppPrefs;

import com.zenlato.charge.czk.screen.setting.SettingActivity;
import com.zenlato.charge.czk.service.ServiceManager;

/**
 * Registered by ServiceManager: the real-time protection. While it is on in the settings, a newly
 * installed app opens the install scan, a removed app the uninstall scan, each when its own switch
 * is on (all default on). App updates (EXTRA_REPLACING) are neither.
 */
public class PackageRecerver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        ServiceManager service = ServiceManager.instance;
        if (data == null || service == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                || !AppPrefs.prefs.getBoolean(SettingActivity.KEY_PROTECT_REAL_TIME, true)) {
            return;
        }
        String packageName = data.getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            if (AppPrefs.prefs.getBoolean(SettingActivity.KEY_INSTALL_SCAN, true)) {
                service.openInstallScanActivity(packageName);
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            if (AppPrefs.prefs.getBoolean(SettingActivity.KEY_UNINSTALL_SCAN, true)) {
                service.openUninstallScanActivity(packageName);
            }
        }
    }

    public final void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    public final void unregister(Context context) {
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }
}
