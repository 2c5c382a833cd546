/*
 * Edits two AppPrefs values: whether listener mode is on and the list of monitored package names.
 * onCreate reads both and starts LoadAppsTask, which lists launcher apps in the background, marks
 * each one checked if its package is monitored, and on completion splits them into a social group
 * and an other group for onAppsLoaded. Each switch change updates the in-memory monitored list,
 * saves all of it, and asks a running NotificationListener to load its active notifications again.
 * The two all-switches are recomputed from the entries after loading and after each single change.
 */
package com.zenlato.charge.czk.screen.cleanNotification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.base.PermissionActivity;
import app.util.AppPrefs;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.service.NotificationListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings of the notification cleaner: whether it intercepts at all (listener mode) and which
 * apps it intercepts (the monitored packages). Launchable apps are listed in two groups: social
 * apps (ApplicationInfo.CATEGORY_SOCIAL, Android 8 and up) and the others; each group has an
 * "all" switch. Every change is saved at once and the listener reloads.
 */
public class NotificationCleanSettingActivity extends PermissionActivity {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public RecyclerView rcvNetwork;
    public RecyclerView rcvThirdParty;
    public View llNetworkApp;
    public View llThirdApp;
    public GoogleProgressBar mGoogleProgressBar;
    public SwitchCompat swNetworkAll;
    public SwitchCompat swThirdAppAll;
    public ImageView imActionToolbar;
    public SwitchCompat swCleanNotification;
    public View llListApp;

    /**
     * Working copy of the monitored package names, which every switch change edits and then saves
     * in full. Each change removes the name and adds it back only when checked, so switching an
     * app on does not add it twice.
     */
    public List<String> monitored = new ArrayList<>();
    public List<AppEntry> networkApps = new ArrayList<>();
    public List<AppEntry> thirdApps = new ArrayList<>();
    public AppSwitchAdapter networkAdapter;
    public AppSwitchAdapter thirdAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_setting);
        ButterKnife.bind(this);
        imBackToolbar.setVisibility(View.VISIBLE);
        tvToolbar.setText(R.string.phone_notification_setting);

        monitored = AppPrefs.getMonitoredPackages();
        swCleanNotification.setChecked(AppPrefs.isListenerModeEnabled());
        // The app list is shown only while listener mode is on.
        llListApp.setVisibility(swCleanNotification.isChecked() ? View.VISIBLE : View.GONE);

        networkAdapter = new AppSwitchAdapter(this, networkApps);
        thirdAdapter = new AppSwitchAdapter(this, thirdApps);
        setupList(rcvNetwork, networkAdapter);
        setupList(rcvThirdParty, thirdAdapter);
        // Both sections stay hidden until the task delivers; the progress bar covers the wait.
        llNetworkApp.setVisibility(View.GONE);
        llThirdApp.setVisibility(View.GONE);
        mGoogleProgressBar.setVisibility(View.VISIBLE);
        // THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it behind other
        // AsyncTasks on the default serial executor.
        new LoadAppsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setupList(RecyclerView recyclerView, AppSwitchAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Refilled in place, because each adapter was built on one of these list objects. A group with
     * no apps hides its whole section.
     */
    public void onAppsLoaded(List<AppEntry> social, List<AppEntry> others) {
        networkApps.clear();
        networkApps.addAll(social);
        thirdApps.clear();
        thirdApps.addAll(others);
        networkAdapter.notifyDataSetChanged();
        thirdAdapter.notifyDataSetChanged();
        llNetworkApp.setVisibility(networkApps.isEmpty() ? View.GONE : View.VISIBLE);
        llThirdApp.setVisibility(thirdApps.isEmpty() ? View.GONE : View.VISIBLE);
        mGoogleProgressBar.setVisibility(View.GONE);
        // After loading, each all-switch shows whether every entry in its group is checked.
        showAllSwitches();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.sw_network_all:
                // The switch has already flipped when the click arrives, so isChecked is the new
                // state, and it is applied to every app in the group.
                setAll(networkApps, swNetworkAll.isChecked());
                networkAdapter.notifyDataSetChanged();
                break;
            case R.id.sw_third_app_all:
                setAll(thirdApps, swThirdAppAll.isChecked());
                thirdAdapter.notifyDataSetChanged();
                break;
            case R.id.id_menu_toolbar:
                finish();
                break;
            case R.id.sw_clean_notification:
                // Saves the new mode, shows or hides the app list, and has the listener reload so
                // the change applies at once.
                AppPrefs.setListenerModeEnabled(swCleanNotification.isChecked());
                llListApp.setVisibility(swCleanNotification.isChecked() ? View.VISIBLE : View.GONE);
                reloadListener();
                break;
        }
    }

    /**
     * Example: switching all on for apps [a, b] with monitored [b, x] gives [x, a, b]; switching
     * all off gives [x]. Packages outside the group are not touched, and the list is saved once
     * after the loop.
     */
    public void setAll(List<AppEntry> apps, boolean checked) {
        for (AppEntry app : apps) {
            app.checked = checked;
            monitored.remove(app.packageName);
            if (checked) {
                monitored.add(app.packageName);
            }
        }
        saveMonitored();
    }

    public void onAppChecked(AppEntry app, boolean checked) {
        app.checked = checked;
        monitored.remove(app.packageName);
        if (checked) {
            monitored.add(app.packageName);
        }
        saveMonitored();
        // A single change also refreshes both all-switches, since this app may have been the last
        // unchecked one or the first to become unchecked.
        showAllSwitches();
    }

    public void saveMonitored() {
        // The whole list is written each time, then the listener reloads.
        AppPrefs.setMonitoredPackages(monitored);
        reloadListener();
    }

    public void reloadListener() {
        NotificationListener listener = NotificationListener.instance;
        // Without a running listener, only the saved prefs change.
        if (listener != null) {
            listener.loadActiveNotifications();
        }
    }

    public void showAllSwitches() {
        swNetworkAll.setChecked(allChecked(networkApps));
        swThirdAppAll.setChecked(allChecked(thirdApps));
    }

    public static boolean allChecked(List<AppEntry> apps) {
        if (apps.isEmpty()) {
            // An empty group counts as not all checked, so its all-switch is shown off.
            return false;
        }
        for (AppEntry app : apps) {
            if (!app.checked) {
                return false;
            }
        }
        return true;
    }

    /** One launchable app. */
    public static class AppEntry {
        public String packageName;
        public CharSequence label;
        public Drawable icon;
        public boolean checked;
    }

    /** Loads the launchable apps other than this one, sorted by label. */
    public static class LoadAppsTask extends AsyncTask<Void, Void, List<AppEntry>> {
        /**
         * A weak reference, so a pending task does not keep the activity alive; results are
         * dropped if it was collected or is finishing.
         */
        public final WeakReference<NotificationCleanSettingActivity> activityRef;
        /**
         * Application context, because the activity may already be gone while the background work
         * runs.
         */
        public final Context context;
        public final List<String> monitored;

        public LoadAppsTask(NotificationCleanSettingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.context = activity.getApplicationContext();
            // A snapshot taken when the task is created; switch changes made while loading do not
            // affect the checked flags it sets.
            this.monitored = new ArrayList<>(activity.monitored);
        }

        @Override
        public List<AppEntry> doInBackground(Void... voids) {
            PackageManager packageManager = context.getPackageManager();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            List<AppEntry> apps = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
                String packageName = info.activityInfo.packageName;
                // This app is excluded, and a package with several launcher activities is listed
                // once, tracked in seen.
                if (packageName.equals(context.getPackageName()) || seen.contains(packageName)) {
                    continue;
                }
                seen.add(packageName);
                AppEntry app = new AppEntry();
                app.packageName = packageName;
                app.label = info.loadLabel(packageManager);
                app.icon = info.loadIcon(packageManager);
                app.checked = monitored.contains(packageName);
                apps.add(app);
            }
            // Case-insensitive order by label; String.valueOf turns a null label into the text
            // "null" instead of failing.
            Collections.sort(apps, (a, b) -> String.valueOf(a.label).compareToIgnoreCase(String.valueOf(b.label)));
            return apps;
        }

        @Override
        public void onPostExecute(List<AppEntry> apps) {
            NotificationCleanSettingActivity activity = activityRef.get();
            // Nothing is delivered if the activity was collected or is finishing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            List<AppEntry> social = new ArrayList<>();
            List<AppEntry> others = new ArrayList<>();
            PackageManager packageManager = context.getPackageManager();
            for (AppEntry app : apps) {
                boolean isSocial = false;
                // ApplicationInfo.category exists from Android 8 (API 26); on older versions every
                // app goes into others.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        ApplicationInfo info = packageManager.getApplicationInfo(app.packageName, 0);
                        isSocial = info.category == ApplicationInfo.CATEGORY_SOCIAL;
                    } catch (PackageManager.NameNotFoundException e) {
                        // A package that can no longer be found is logged and filed under others.
                        e.printStackTrace();
                    }
                }
                (isSocial ? social : others).add(app);
            }
            activity.onAppsLoaded(social, others);
        }
    }

    /** One row per app: icon, label and a switch that adds it to or removes it from the list. */
    public static class AppSwitchAdapter extends RecyclerView.Adapter<AppSwitchAdapter.Holder> {
        public final NotificationCleanSettingActivity activity;
        public final List<AppEntry> apps;

        public AppSwitchAdapter(NotificationCleanSettingActivity activity, List<AppEntry> apps) {
            this.activity = activity;
            this.apps = apps;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_notification_app, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            AppEntry app = apps.get(position);
            holder.icon.setImageDrawable(app.icon);
            holder.name.setText(app.label);
            holder.switchView.setChecked(app.checked);
            // The switch has already flipped when the click arrives, and its new state goes to
            // onAppChecked, which updates the entry and saves. The listener is set on every bind
            // because holders are reused for other entries.
            holder.switchView.setOnClickListener(v -> activity.onAppChecked(app, holder.switchView.isChecked()));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView name;
            public SwitchCompat switchView;

            public Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_app_icon);
                name = itemView.findViewById(R.id.tv_app_name);
                switchView = itemView.findViewById(R.id.sw_app);
            }
        }
    }
}
