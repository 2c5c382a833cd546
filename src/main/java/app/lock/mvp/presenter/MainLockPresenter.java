package app.lock.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.lock.mvp.view.MainLockView;
import app.lock.ui.db.LockInfoDao;

import com.zenlato.charge.czk.lock.model.CommLockInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the apps that have a launcher entry, each with its stored lock choice (LockInfoDao).
 */
public class MainLockPresenter {
    public Context context;
    public MainLockView view;

    public MainLockPresenter(Context context, MainLockView view) {
        this.context = context;
        this.view = view;
    }

    public void loadAppInfo(Context context) {
        view.setProgressVisible(true);
        ArrayList<CommLockInfo> list = loadAppList(context);
        view.showAppList(list);
        view.setProgressVisible(false);
    }

    /**
     * Reloads after a change made elsewhere (the search dialog).
     */
    public void loadData(Context context) {
        loadAppInfo(context);
    }

    /**
     * Every package with a launcher activity except this app, in launcher order.
     */
    public static ArrayList<CommLockInfo> loadAppList(Context context) {
        PackageManager pm = context.getPackageManager();
        LockInfoDao dao = new LockInfoDao(context);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        ArrayList<CommLockInfo> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : infos) {
            if (info.activityInfo == null) {
                continue;
            }
            ApplicationInfo appInfo = info.activityInfo.applicationInfo;
            String pkg = info.activityInfo.packageName;
            if (appInfo == null || pkg.equals(context.getPackageName()) || !seen.add(pkg)) {
                continue;
            }
            boolean sysApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            list.add(new CommLockInfo(pkg, dao.isLocked(pkg), sysApp, appInfo));
        }
        return list;
    }
}
