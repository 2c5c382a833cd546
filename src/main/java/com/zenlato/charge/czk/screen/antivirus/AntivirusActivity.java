/*
 * Runs a scan of the installed apps when the screen opens and later shows how many viruses and
 * dangerous apps it found. onCreate hides the result rows and starts a VirusScanTask on the thread
 * pool, with no single package named and an AntivirusScanListener tied to this activity. The
 * static accessors let code outside the activity reach the two result lists, the handler and the
 * finished flag. prepareResultView turns the list sizes into counts, visible rows and a background
 * colour. The list fragments copy these lists and remove entries from them when the user ignores
 * an app.
 */
package com.zenlato.charge.czk.screen.antivirus;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.PermissionActivity;
import app.clipboard.model.AppItem;
import app.clipboard.scan.VirusScanTask;
import app.ui.antivirus.AntivirusScanListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppDangerousFragment;
import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppVirusFragment;
import com.zenlato.charge.czk.widget.AntivirusScanView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full virus scan of the installed apps; the counts of viruses and dangerous apps are shown when
 * it ends, with their lists one tap away.
 */
public class AntivirusActivity extends PermissionActivity {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public AntivirusScanView mAntivirusScanView;
    public TextView tvVirusNumber;
    public TextView tvDangerousNumber;
    public View llBackground;
    public TextView tvTotalIssues;
    public TextView tvInDanger;
    public View llVirus;
    public View llDangerous;
    public ImageView imMenuToolbar;

    /**
     * Both lists are final, so any reference handed out through getVirusList or getDangerousList
     * stays the live list. Nothing in this class adds to them; the fragments remove from them.
     */
    public final List<AppItem> virusList = new ArrayList<>();
    public final List<AppItem> dangerousList = new ArrayList<>();
    /**
     * Created as the activity is built, so posted work runs on that thread's looper. onDestroy
     * clears anything still queued.
     */
    public final Handler handler = new Handler();
    public boolean scanFinished;
    /**
     * Non-null only while a scan may still be running. setScanFinished clears it, so onDestroy
     * cancels only a task that is still live.
     */
    public VirusScanTask scanTask;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus);
        unbinder = ButterKnife.bind(this);
        tvToolbar.setText(R.string.function_antivirus);
        // Every result row stays hidden until prepareResultView decides which ones to show.
        llVirus.setVisibility(View.GONE);
        llDangerous.setVisibility(View.GONE);
        tvTotalIssues.setVisibility(View.GONE);
        tvInDanger.setVisibility(View.GONE);
        // Passes null where ScanAppInstallActivity passes a package name.
        scanTask = new VirusScanTask(this, null, new AntivirusScanListener(this));
        scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static List<AppItem> getVirusList(AntivirusActivity activity) {
        return activity.virusList;
    }

    public static List<AppItem> getDangerousList(AntivirusActivity activity) {
        return activity.dangerousList;
    }

    /**
     * Besides setting the flag, drops the task reference, so onDestroy no longer tries to cancel a
     * task that has ended.
     */
    public static void setScanFinished(AntivirusActivity activity, boolean finished) {
        activity.scanFinished = finished;
        activity.scanTask = null;
    }

    public static Handler getHandler(AntivirusActivity activity) {
        return activity.handler;
    }

    /**
     * Fills the counts and shows the rows of what was found.
     */
    public void prepareResultView() {
        // With 2 viruses and 3 dangerous apps, the total reads 5, both rows and the in-danger text
        // show, and the virus colour wins. With 0 and 1, only the dangerous row shows and the
        // dangerous colour is used.
        int virus = virusList.size();
        int dangerous = dangerousList.size();
        tvVirusNumber.setText(String.valueOf(virus));
        tvDangerousNumber.setText(String.valueOf(dangerous));
        tvTotalIssues.setText(getString(R.string.antivirus_total_issues, virus + dangerous));
        tvTotalIssues.setVisibility(View.VISIBLE);
        tvInDanger.setVisibility(virus > 0 ? View.VISIBLE : View.GONE);
        llVirus.setVisibility(virus > 0 ? View.VISIBLE : View.GONE);
        llDangerous.setVisibility(dangerous > 0 ? View.VISIBLE : View.GONE);
        llBackground.setBackgroundColor(virus > 0 ? AntivirusScanView.COLOR_VIRUS
                : dangerous > 0 ? AntivirusScanView.COLOR_DANGEROUS : AntivirusScanView.COLOR_SAFE);
    }

    /**
     * Reached for each tapped view, switched on its id. Resolve all starts one delete request per
     * virus entry, back to back. It leaves virusList itself untouched.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.id_menu_toolbar:
                openVirusWhiteList();
                break;
            case R.id.tv_check_virus:
                showFragment(new ListAppVirusFragment(), ListAppVirusFragment.class.getName());
                break;
            case R.id.tv_check_dangerous:
                showFragment(new ListAppDangerousFragment(), ListAppDangerousFragment.class.getName());
                break;
            case R.id.tv_skip_dangerous:
                llDangerous.setVisibility(View.GONE);
                break;
            case R.id.tv_resolve_all:
                for (AppItem item : virusList) {
                    uninstall(item);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Entries with no appInfo are skipped. The others open the system uninstall screen for their
     * "package:" URI.
     */
    public void uninstall(AppItem item) {
        if (item.appInfo != null) {
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.appInfo.packageName)));
        }
    }

    @Override
    public void onDestroy() {
        // A null token matches every pending callback and message, so nothing queued can run
        // against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        // Unbinds before the superclass tears down, clearing the bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
