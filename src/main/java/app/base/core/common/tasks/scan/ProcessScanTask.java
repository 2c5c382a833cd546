/*
 * An AsyncTask that gathers candidate package names in the background, turns them into AppItem
 * entries and reports through ProcessScanCallback on the main thread. runningPackages merges the
 * packages of running processes with those whose usage stats show a use within RECENT, dropping
 * duplicates. doInBackground filters out this app, the ignored packages, system apps and packages
 * that no longer resolve, publishing most names as progress along the way. A cancelled task
 * returns null, and AsyncTask then calls onCancelled instead of onPostExecute, so onLoaded is not
 * reached in that case.
 */
package app.base.core.common.tasks.scan;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import app.clipboard.model.AppItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the user apps that are running or were used in the last hour (the usage access asked for
 * before the boost screen opens), leaving out this app and the ignored packages.
 */
public class ProcessScanTask extends AsyncTask<Void, String, List<AppItem>> {
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    public static final long RECENT = 60 * 60 * 1000L;

    public final Context context;
    public final ProcessScanCallback callback;
    public final Collection<String> ignored;

    public ProcessScanTask(Context context, Collection<String> ignored, ProcessScanCallback callback) {
        // Keeps the application context, so the background work does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
        this.ignored = ignored;
        this.callback = callback;
    }

    public static Set<String> runningPackages(Context context) {
        // The LinkedHashSet keeps only one copy of a package seen both as running and in usage
        // stats. It also keeps first-seen order, so running packages come first.
        Set<String> packages = new LinkedHashSet<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null process list leaves only the usage stats step to add
        // packages.
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // One process can host several packages, and each name in pkgList is added.
                if (process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        packages.add(pkg);
                    }
                }
            }
        }
        // Below LOLLIPOP_MR1, only the running process list is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            // Daily buckets that overlap the last hour can record earlier use, so the lastTimeUsed
            // test below narrows the result to the hour. For example, with now at 15:00, a stat
            // last used at 13:30 fails the >= 14:00 test.
            List<UsageStats> stats = usm != null ? usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - RECENT, now) : null;
            if (stats != null) {
                for (UsageStats stat : stats) {
                    if (stat.getLastTimeUsed() >= now - RECENT) {
                        packages.add(stat.getPackageName());
                    }
                }
            }
        }
        return packages;
    }

    @Override
    protected List<AppItem> doInBackground(Void... voids) {
        PackageManager pm = context.getPackageManager();
        List<AppItem> apps = new ArrayList<>();
        for (String pkg : runningPackages(context)) {
            // Checked once per package, so a cancel stops the loop at the next name.
            if (isCancelled()) {
                return null;
            }
            // This app and the ignored packages are skipped before publishProgress, so they never
            // appear in onProgress.
            if (pkg.equals(context.getPackageName()) || (ignored != null && ignored.contains(pkg))) {
                continue;
            }
            // Progress is published before the system flag check, so onProgress can also name
            // packages that are dropped just after.
            publishProgress(pkg);
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                // Apps with FLAG_SYSTEM set are left out of the list.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                AppItem item = new AppItem(info, String.valueOf(pm.getApplicationLabel(info)));
                // Every found app starts ticked.
                item.checked = true;
                apps.add(item);
            } catch (PackageManager.NameNotFoundException ignoredPackage) {
                // Uninstalled since it ran.
            }
        }
        return apps;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // Each publishProgress call passes a single name, so the first value is the whole update.
        callback.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(List<AppItem> apps) {
        // Runs on the main thread with the list, which is empty when no user app qualified.
        callback.onLoaded(apps);
    }
}
