/*
 * Receives one package's size statistics from the package manager's binder callback and adds that
 * app's cache size to the running junk scan's list.
 */
package app.allatix;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;

import com.zenlato.charge.czk.screen.allatix.AllaTixActivity;

import java.util.List;

public class JunkSizeObserver extends IPackageStatsObserver.Stub {

    public final AllaTixActivity.JunkScanTask scanTask;
    public final List cacheItems;
    public final ResolveInfo info;

    public JunkSizeObserver(AllaTixActivity.JunkScanTask scanTask, List cacheItems, ResolveInfo info) {
        this.scanTask = scanTask;
        this.cacheItems = cacheItems;
        this.info = info;
    }

    /**
     * The cache size is passed on whatever the succeeded flag says, keyed by the package name
     * taken from the ResolveInfo given at construction.
     */
    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
        long cacheSize = pStats.cacheSize;
        AllaTixActivity.JunkScanTask.addAppCache(this.scanTask, this.cacheItems, cacheSize, this.info.activityInfo.packageName);
    }
}
