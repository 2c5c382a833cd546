/*
 * Scans one app whose package name arrives in the intent extra and then lets the user open it, or
 * uninstall it if it is flagged. onCreate shows the app's label and icons, plays the scan
 * animation and starts a VirusScanTask for that package. Results arrive through a
 * ScanAppInstallListener. findVirusName and the static accessors let that listener find and store
 * the virus name. click reads virusName to choose between uninstalling and launching.
 */
package com.zenlato.charge.czk.screen.antivirus;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.PermissionActivity;
import app.clipboard.model.AppItem;
import app.clipboard.scan.VirusScanTask;
import app.ui.antivirus.ScanAppInstallListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;

import java.util.List;

/**
 * Scans an app just installed (package in the extra "package recerver data") and offers to open
 * it, or to uninstall it when it looks like a virus.
 */
public class ScanAppInstallActivity extends PermissionActivity {
    /**
     * Uses the same key string as ScanAppUninstallActivity.
     */
    public static final String EXTRA_PACKAGE = "package recerver data";

    public LottieAnimationView avScanView;
    public ImageView imIconApp;
    public ImageView imIconApp2;
    public View llContent;
    public View llScan;
    public TextView tvAppName;
    public TextView tvPkgName;
    public TextView tvContent;
    public TextView tvVirusName;
    public TextView tvUseNow;

    public String packageName;
    public String virusName;
    public VirusScanTask scanTask;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_app_install);
        unbinder = ButterKnife.bind(this);
        // Null when the extra is missing. In that case the label falls back to the package name
        // and no scan is started.
        packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        // INVISIBLE keeps the content's layout space while the scan panel covers it.
        llContent.setVisibility(View.INVISIBLE);
        llScan.setVisibility(View.VISIBLE);
        tvVirusName.setVisibility(View.GONE);
        tvPkgName.setText(packageName);
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            tvAppName.setText(pm.getApplicationLabel(info));
            imIconApp.setImageDrawable(pm.getApplicationIcon(info));
            imIconApp2.setImageDrawable(pm.getApplicationIcon(info));
        } catch (Exception e) {
            tvAppName.setText(packageName);
        }
        // The animation plays even when no scan starts.
        avScanView.playAnimation();
        if (packageName != null) {
            scanTask = new VirusScanTask(this, packageName, new ScanAppInstallListener(this));
            scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The scanned app's virus name from the virus list when the scan listed it, else null (safe).
     */
    public String findVirusName(List<AppItem> list) {
        // Membership is matched by package name. The name itself then comes from the map returned
        // by readVirusList, so a listed app with no map entry still yields null.
        if (list != null) {
            for (AppItem item : list) {
                if (item.appInfo != null && item.appInfo.packageName.equals(packageName)) {
                    return VirusScanTask.readVirusList(this).get(packageName);
                }
            }
        }
        return null;
    }

    public static void setVirusName(ScanAppInstallActivity activity, String name) {
        activity.virusName = name;
    }

    public static String getVirusName(ScanAppInstallActivity activity) {
        return activity.virusName;
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.use_now:
                // A recorded virus name sends the user to the uninstall screen. Otherwise the
                // app's launch intent opens it, if one exists. The screen closes either way.
                if (virusName != null) {
                    startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
                } else if (packageName != null) {
                    Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launch != null) {
                        startActivity(launch);
                    }
                }
                finish();
                break;
            case R.id.tv_ok:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
