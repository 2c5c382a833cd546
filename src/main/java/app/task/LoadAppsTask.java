/*
 * The work is split across AsyncTask's threads. doInBackground queries PackageManager and loads
 * labels off the UI thread, and onPostExecute hands the finished list to OnAppsLoaded on the UI
 * thread. The task keeps the application context rather than the one passed in, so a running task
 * does not hold on to an activity.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import app.clipboard.model.AppItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the apps that have a launcher entry (this app left out), sorted by name ignoring case,
 * and hands them to the callback on the UI thread.
 */
public class LoadAppsTask extends AsyncTask<Void, Void, List<AppItem>> {

    public interface OnAppsLoaded {
        void onLoaded(List<AppItem> apps);
    }

    public final Context context;
    public final OnAppsLoaded callback;

    public LoadAppsTask(Context context, OnAppsLoaded callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected List<AppItem> doInBackground(Void... voids) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> entries = pm.queryIntentActivities(launcher, 0);
        Set<String> seen = new HashSet<>();
        List<AppItem> apps = new ArrayList<>();
        for (ResolveInfo entry : entries) {
            ApplicationInfo info = entry.activityInfo.applicationInfo;
            // An app with several launcher activities appears once per activity in the query.
            // seen.add returns false for a package already seen, so two entries from one package
            // yield one AppItem.
            if (info.packageName.equals(context.getPackageName()) || !seen.add(info.packageName)) {
                continue;
            }
            apps.add(new AppItem(info, String.valueOf(info.loadLabel(pm))));
        }
        // Sorting ignores case, so "camera" sorts before "Clock".
        Collections.sort(apps, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return apps;
    }

    @Override
    protected void onPostExecute(List<AppItem> apps) {
        callback.onLoaded(apps);
    }
}
