/*
 * Scans running apps with ProcessScanTask, which is given AppSelectActivity's ignore list, and
 * lets the user stop the checked ones. onCreate picks the function from the intent (phone boost,
 * CPU cooler or power saving), shows that function's scan view and starts the scan on the thread
 * pool. PhoneBoostScanCallback, given this activity, updates it through the static setters and
 * onScanFinished, which swaps the scan views for the list. updateSelection keeps the select-all
 * box and the boost button in step with the checks. boost stops each checked package, records the
 * run and moves to the result screen.
 */
package com.zenlato.charge.czk.screen.phoneboost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PermissionActivity;
import app.base.core.common.screen.boost.PhoneBoostScanCallback;
import app.base.core.common.tasks.scan.ProcessScanTask;
import app.clipboard.model.AppItem;
import app.util.AppPrefs;
import app.util.Functions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.adapter.AppSelectAdapter;
import com.zenlato.charge.czk.screen.listAppSelect.AppSelectActivity;
import com.zenlato.charge.czk.widget.CpuScanView;
import com.zenlato.charge.czk.widget.PowerScanView;
import com.zenlato.charge.czk.widget.RocketScanView;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone boost, CPU cooler and power saving: lists the running user apps and stops the checked
 * ones. The function picks the scan animation and the title.
 */
public class PhoneBoostActivity extends PermissionActivity {
    /**
     * Holds Function.value, which onCreate turns back into a Function through Functions.fromId.
     */
    public static final String EXTRA_FUNCTION = "data phone boost function";

    public RocketScanView mRocketScanView;
    public CpuScanView mCpuScanView;
    public PowerScanView mPowerScanView;
    public TextView tvToolbar;
    public ImageView imBack;
    public TextView tvNumberAppKill;
    public RelativeLayout llPhoneBooster;
    public RecyclerView rcvAppRunning;
    public CheckBox cbSelectAll;
    public TextView tvContentHeader;
    public TextView tvSelectAll;
    public TextView tvBoost;
    public ImageView imMenuToolbar;

    /**
     * Kept when the extra is missing or Functions.fromId returns null.
     */
    public Functions.Function function = Functions.Function.PHONE_BOOST;
    public final List<AppItem> appList = new ArrayList<>();
    public AppSelectAdapter adapter;
    public ProcessScanTask scanTask;
    /**
     * Set true in onCreate; after that only the scan callback changes it, through setScanning.
     */
    public boolean scanning;
    /**
     * Stays false until the callback reports that loading is done; until then updateSelection
     * keeps the boost button disabled.
     */
    public boolean loaded;
    public Unbinder unbinder;

    public static void start(Context context, Functions.Function function) {
        Intent intent = new Intent(context, PhoneBoostActivity.class);
        intent.putExtra(EXTRA_FUNCTION, function.value);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_boost);
        unbinder = ButterKnife.bind(this);
        // A missing extra gives 0; if fromId returns null for it, PHONE_BOOST stays.
        Functions.Function f = Functions.fromId(getIntent().getIntExtra(EXTRA_FUNCTION, 0));
        if (f != null) {
            function = f;
        }
        tvToolbar.setText(function.title);
        // At most one scan view is visible, the one that matches the function.
        mRocketScanView.setVisibility(function == Functions.Function.PHONE_BOOST ? View.VISIBLE : View.GONE);
        mCpuScanView.setVisibility(function == Functions.Function.CPU_COOLER ? View.VISIBLE : View.GONE);
        mPowerScanView.setVisibility(function == Functions.Function.POWER_SAVING ? View.VISIBLE : View.GONE);
        tvContentHeader.setText(R.string.boost_apps_running);
        adapter = new AppSelectAdapter(this, AppSelectAdapter.SelectType.CHECK_BOX, appList);
        // Every item click re-runs updateSelection, so select-all and the boost button follow the
        // checks.
        adapter.itemClickListener = item -> updateSelection();
        rcvAppRunning.setLayoutManager(new LinearLayoutManager(this));
        rcvAppRunning.setAdapter(adapter);
        // Disabled until the scan has loaded and at least one app is checked.
        tvBoost.setEnabled(false);
        scanning = true;
        // The ignore list read from prefs is handed to the scan together with a callback that
        // holds this activity.
        scanTask = new ProcessScanTask(this, AppSelectActivity.getSavedPackages(AppSelectActivity.SelectMode.IGNORE), new PhoneBoostScanCallback(this));
        scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Static accessors that let the scan callback reach the activity's fields.
     */
    public static void setScanning(PhoneBoostActivity activity, boolean scanning) {
        activity.scanning = scanning;
    }

    public static List<AppItem> getAppList(PhoneBoostActivity activity) {
        return activity.appList;
    }

    public static void setLoaded(PhoneBoostActivity activity, boolean loaded) {
        activity.loaded = loaded;
    }

    public static RecyclerView.Adapter getAdapter(PhoneBoostActivity activity) {
        return activity.adapter;
    }

    /**
     * The scan views give way to the list of apps found.
     */
    public static void onScanFinished(PhoneBoostActivity activity) {
        // Clearing the task means onDestroy will not cancel a scan that has already finished.
        activity.scanTask = null;
        activity.mRocketScanView.setVisibility(View.GONE);
        activity.mCpuScanView.setVisibility(View.GONE);
        activity.mPowerScanView.setVisibility(View.GONE);
        activity.rcvAppRunning.setVisibility(View.VISIBLE);
        activity.updateSelection();
    }

    public int checkedCount() {
        int count = 0;
        for (AppItem item : appList) {
            if (item.checked) {
                count++;
            }
        }
        return count;
    }

    public void updateSelection() {
        int count = checkedCount();
        // Ticked only when the list is not empty and every item is checked; with 3 of 4 checked it
        // stays off.
        cbSelectAll.setChecked(!appList.isEmpty() && count == appList.size());
        // Needs both a finished load and a check: loaded with 0 checked, or 2 checked while still
        // loading, both leave the button disabled.
        tvBoost.setEnabled(loaded && count > 0);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                // The checkbox has already toggled when the click arrives, so its new state is
                // copied to every item.
                for (AppItem item : appList) {
                    item.checked = cbSelectAll.isChecked();
                }
                adapter.notifyDataSetChanged();
                updateSelection();
                break;
            case R.id.tv_boost:
                boost();
                break;
            case R.id.id_menu_toolbar:
                openIgnoreAppList();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the background processes of the checked apps, then shows the result screen.
     */
    public void boost() {
        // If the service is null, no package is stopped, but the run is still recorded and the
        // result screen opens.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (AppItem item : appList) {
            if (item.checked && item.appInfo != null && am != null) {
                am.killBackgroundProcesses(item.appInfo.packageName);
            }
        }
        // Marks the function as done and raises the speed-up counter before the result screen
        // opens.
        AppPrefs.setFunctionDone(function);
        AppPrefs.addSpeedUpCount();
        openResultScreen(function);
        // Finishing takes this screen off the back stack, so back from the result screen does not
        // return here.
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops a scan that is still running; onScanFinished sets the field to null once the scan
        // ends.
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
