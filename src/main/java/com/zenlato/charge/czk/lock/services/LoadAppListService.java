package com.zenlato.charge.czk.lock.services;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.lock.ui.db.LockInfoDao;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Brings the per-app lock store up to date with the installed apps: new launcher apps get an
 * entry (not locked), entries of removed apps go. Stops when done.
 */
public class LoadAppListService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(() -> {
            loadAppList();
            // Services are stopped from the main thread.
            new Handler(Looper.getMainLooper()).post(() -> stopSelf(startId));
        }, "LoadAppListService").start();
        return START_NOT_STICKY;
    }

    public void loadAppList() {
        LockInfoDao dao = new LockInfoDao(this);
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = getPackageManager().queryIntentActivities(launcher, 0);
        Set<String> installed = new HashSet<>();
        for (ResolveInfo info : infos) {
            if (info.activityInfo != null && !info.activityInfo.packageName.equals(getPackageName())) {
                installed.add(info.activityInfo.packageName);
            }
        }
        for (String pkg : installed) {
            dao.insert(pkg);
        }
        for (String pkg : dao.getPackages()) {
            if (!installed.contains(pkg)) {
                dao.remove(pkg);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
