/*
 * Lets the user check apps for one of two saved package lists, chosen by a mode passed in the
 * intent as an enum ordinal. onCreate binds the views, shows the progress bar and starts
 * LoadAppsTask on the thread pool. Its callback onAppsLoaded marks each app whose package is in
 * the saved list as checked and puts those apps first. clickBack writes the checked package names
 * back, sorted, through savePackages. The static getSavedPackages and savePackages pair is also
 * called from other screens; PhoneBoostActivity reads the ignore list through it.
 */
package com.zenlato.charge.czk.screen.listAppSelect;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PermissionActivity;
import app.clipboard.model.AppItem;
import app.task.LoadAppsTask;
import app.util.AppPrefs;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.adapter.AppSelectAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks apps for a list: the apps the phone boost leaves alone (IGNORE) or the apps the virus scan
 * trusts (WHILE_LIST_VIRUS). The toolbar action saves the checked apps and closes the screen.
 */
public class AppSelectActivity extends PermissionActivity {
    /**
     * Holds the SelectMode ordinal, not its name, so the value depends on the order in which the
     * enum's constants are declared.
     */
    public static final String EXTRA_MODE = "data select mode";
    /** Packages the phone boost does not stop, a JSON list of strings. */
    public static final String KEY_IGNORE_LIST = "list app ignore boost";

    /**
     * Order matters: start sends ordinal() and onCreate maps it back, so IGNORE at index 0 is also
     * what a missing extra turns into.
     */
    public enum SelectMode {
        IGNORE, WHILE_LIST_VIRUS
    }

    public ImageView imBack;
    public TextView tvToolbar;
    public RecyclerView rcvApp;
    public GoogleProgressBar mGoogleProgressBar;
    public TextView tvContent;
    public ImageView imActionToolbar;

    /**
     * Kept when the intent's ordinal is outside the enum's range.
     */
    public SelectMode mode = SelectMode.IGNORE;
    /**
     * Passed to the adapter, so it is cleared and refilled in place rather than replaced.
     */
    public final List<AppItem> apps = new ArrayList<>();
    public AppSelectAdapter adapter;
    /**
     * Non-null from onCreate until onAppsLoaded runs. clickBack saves only once it is null, and
     * onDestroy cancels the task if it is still set.
     */
    public LoadAppsTask loadTask;
    public Unbinder unbinder;

    public static void start(Context context, SelectMode mode) {
        Intent intent = new Intent(context, AppSelectActivity.class);
        intent.putExtra(EXTRA_MODE, mode.ordinal());
        context.startActivity(intent);
    }

    /**
     * The virus whitelist comes from AppPrefs' own getter. The ignore list is read as a JSON
     * string list stored under KEY_IGNORE_LIST.
     */
    public static List<String> getSavedPackages(SelectMode mode) {
        if (mode == SelectMode.WHILE_LIST_VIRUS) {
            return AppPrefs.getVirusWhitelist();
        }
        // The anonymous TypeToken subclass keeps the generic List<String> type at runtime so Gson
        // can parse the stored JSON.
        return AppPrefs.readList(KEY_IGNORE_LIST, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void savePackages(SelectMode mode, List<String> packages) {
        if (mode == SelectMode.WHILE_LIST_VIRUS) {
            AppPrefs.saveVirusWhitelist(packages);
        } else {
            AppPrefs.writeList(KEY_IGNORE_LIST, packages);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_select);
        unbinder = ButterKnife.bind(this);
        // A missing extra gives 0, which is IGNORE. An out-of-range value such as 5, with only two
        // constants, keeps the field's default instead of throwing.
        int ordinal = getIntent().getIntExtra(EXTRA_MODE, 0);
        if (ordinal >= 0 && ordinal < SelectMode.values().length) {
            mode = SelectMode.values()[ordinal];
        }
        tvToolbar.setText(mode == SelectMode.IGNORE ? R.string.select_ignore_title : R.string.select_virus_whitelist_title);
        tvContent.setText(mode == SelectMode.IGNORE ? R.string.select_ignore_hint : R.string.select_virus_whitelist_hint);
        adapter = new AppSelectAdapter(this, AppSelectAdapter.SelectType.CHECK_BOX, apps);
        rcvApp.setLayoutManager(new LinearLayoutManager(this));
        rcvApp.setAdapter(adapter);
        mGoogleProgressBar.setVisibility(View.VISIBLE);
        // The method reference lets the result arrive after the screen is gone; onAppsLoaded
        // checks for that case.
        loadTask = new LoadAppsTask(this, this::onAppsLoaded);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Saved apps come first, checked.
     */
    public void onAppsLoaded(List<AppItem> loaded) {
        // Clearing the task first marks loading as done, which is the condition clickBack uses to
        // save.
        loadTask = null;
        // ButterKnife's unbind in onDestroy nulls the bound views, so a result that arrives late
        // is dropped here.
        if (mGoogleProgressBar == null) {
            return;
        }
        List<String> saved = getSavedPackages(mode);
        List<AppItem> checked = new ArrayList<>();
        List<AppItem> others = new ArrayList<>();
        for (AppItem item : loaded) {
            // An item without appInfo is never checked. Example: with saved [a, c] and loaded a,
            // b, c, the list is shown as a, c, b.
            item.checked = item.appInfo != null && saved.contains(item.appInfo.packageName);
            (item.checked ? checked : others).add(item);
        }
        apps.clear();
        apps.addAll(checked);
        apps.addAll(others);
        adapter.notifyDataSetChanged();
        mGoogleProgressBar.setVisibility(View.GONE);
    }

    /**
     * Saves the checked apps (only once the list is loaded) and closes the screen.
     */
    public void clickBack(View view) {
        // While loading, apps is still empty, so saving would overwrite the stored list with
        // nothing; the screen just closes instead.
        if (loadTask == null) {
            List<String> packages = new ArrayList<>();
            for (AppItem item : apps) {
                if (item.checked && item.appInfo != null) {
                    packages.add(item.appInfo.packageName);
                }
            }
            // Sorting makes the stored order independent of the order in which the apps are
            // displayed.
            Collections.sort(packages);
            savePackages(mode, packages);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops a load that is still running when the screen goes away.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
