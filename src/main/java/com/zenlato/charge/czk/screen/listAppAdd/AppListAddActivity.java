/*
 * Lets the user tick apps from the installed-app list and saves the ticked package names as JSON
 * in shared preferences under the key "list app room notification". onCreate styles the bound
 * views, reads the previously saved names from that key, and starts LoadAppsTask on the thread
 * pool. The task's callback refills appInfos, re-ticks the saved packages, puts ticked apps first,
 * then shows the list and button and hides the progress bar. appInfos is the same list the adapter
 * holds, so it is changed in place and the adapter is notified rather than replaced.
 */
package com.zenlato.charge.czk.screen.listAppAdd;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.PermissionActivity;
import app.data.PreferenceUtils;
import app.clipboard.model.AppItem;
import app.model.PackageList;
import app.task.LoadAppsTask;
import app.common.AlarmHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jpardogo.android.googleprogressbar.library.FoldingCirclesDrawable;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.adapter.AppSelectAdapter;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import common.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListAddActivity extends PermissionActivity {
    public RecyclerView rcvApp;
    public TextView tvToolbar;
    public ImageView imBack;
    public GoogleProgressBar mGoogleProgressBar;
    public TextView tvContent;
    public Button mBtnClick;
    public LinearLayout mLayoutSelectApp;

    public Unbinder unbinder;
    public AppSelectAdapter adapter;
    /**
     * Passed to the adapter by reference, so it must be cleared and refilled, never reassigned.
     */
    public List<AppItem> appInfos = new ArrayList<>();
    /**
     * Replaced in onCreate by the list read back from preferences.
     */
    public List<String> selectedPackages = new ArrayList<>();

    /**
     * Only items in appInfos are scanned, so a saved package that the loader no longer returns is
     * dropped from the new saved list.
     */
    public void confirm(View view) {
        selectedPackages.clear();
        List<String> list = new ArrayList<>();

        for (AppItem item : appInfos) {
            if (item.checked == true) {
                list.add(item.appInfo.packageName);
            }
        }
        Gson gson = new Gson();
        PackageList packageList = new PackageList(list);
        String roomPackagesJson = gson.toJson(packageList);
        // apply() writes in the background, so finish() runs without waiting for the write to
        // reach storage.
        PreferenceUtils.preferences.edit().putString("list app room notification", roomPackagesJson).apply();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_app);
        // Must come after setContentView because the views are looked up in the layout it
        // inflated; every field used below depends on it.
        unbinder = ButterKnife.bind(this);
        mLayoutSelectApp.setBackgroundColor(getResources().getColor(R.color.color_F5F7F7));
        imBack.setVisibility(View.VISIBLE);
        imBack.setColorFilter(getResources().getColor(R.color.color_222222), PorterDuff.Mode.SRC_IN);

        tvToolbar.setTextColor(getResources().getColor(R.color.color_222222));
        int[] googleColors = getResources().getIntArray(com.jpardogo.android.googleprogressbar.library.R.array.google_colors);

        // These colours feed the FoldingCirclesDrawable below; an empty array stops onCreate with
        // an exception.
        int[] progressColors = AlarmHelper.getProgressColors(this);
        if (progressColors.length == 0) {
            throw new IllegalArgumentException("Your color array must contains at least 4 values");
        }
        // Bounds are copied from the old drawable and set on the new one, so the replacement draws
        // in the same area.
        Rect bounds = mGoogleProgressBar.getIndeterminateDrawable().getBounds();
        FoldingCirclesDrawable drawable = new FoldingCirclesDrawable(progressColors);
        mGoogleProgressBar.setIndeterminateDrawable(drawable);
        mGoogleProgressBar.getIndeterminateDrawable().setBounds(bounds);

        tvContent.setGravity(Gravity.NO_GRAVITY);
        tvContent.setTextSize(14);
        CommonUtils.setTextColor(this, R.color.color_999999, tvContent);
        rcvApp.setBackgroundColor(getResources().getColor(R.color.white));

        tvToolbar.setText(getString(R.string.personal_space));
        tvContent.setText(R.string.hint_add_private_space);

        String listPackageNameRoom = PreferenceUtils.preferences.getString("list app room notification", "");
        PackageList roomPackages = new Gson().fromJson(listPackageNameRoom, PackageList.class);
        // A null parse result becomes an empty list, so the isEmpty check in the load callback
        // never meets null.
        selectedPackages = roomPackages != null ? roomPackages.packageNames : new ArrayList<>();


        adapter = new AppSelectAdapter(this, AppSelectAdapter.SelectType.CHECK_BOX, appInfos);
        adapter.itemClickListener = (appInfo) -> {
        };
        rcvApp.setAdapter(adapter);
        LoadAppsTask appsLoader = new LoadAppsTask(this, list -> {
            if (appInfos != null) {
                appInfos.clear();
                appInfos.addAll(list);
                // Example: loaded [A, B, C, D] with saved [B, D] gives B and D ticked;
                // Collections.sort is stable, so the result is [B, D, A, C] and each group keeps
                // the loader's order.
                if (!selectedPackages.isEmpty()) {
                    // For each app, the inner loop stops at its first matching saved name.
                    for (AppItem a : appInfos) {
                        for (String pkg : selectedPackages) {
                            if (a.appInfo.packageName.equals(pkg)) {
                                a.checked = true;
                                break;
                            }
                        }
                    }
                    // Checked apps first
                    Collections.sort(appInfos, (a, b) -> Boolean.compare(b.checked, a.checked));
                }


                // Notify the adapter's observers that the data set changed
                adapter.notifyDataSetChanged();
            }
            // Runs even when appInfos is null, so the loading state always ends once the callback
            // fires.
            mBtnClick.setVisibility(View.VISIBLE);
            rcvApp.setVisibility(View.VISIBLE);
            mGoogleProgressBar.setVisibility(View.GONE);
        });
        appsLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; the binder throws if it is called a second time.
        unbinder.unbind();
    }
}
