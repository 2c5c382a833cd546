package com.zenlato.charge.czk.lock.services;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import app.lock.ui.db.LockInfoDao;
import app.lock.util.PreferenceStore;

import com.zenlato.charge.czk.lock.activities.lock.GestureUnlockLockActivity;

/**
 * While the app lock is on ("app_lock_state"), watches the app in front (usage events) and puts
 * the lock screen over each locked app it sees come to the front. An app unlocked there
 * ("UNLOCK_ACTION") stays open until another app comes to the front.
 */
public class LockService extends Service {
    public static final String UNLOCK_ACTION = "UNLOCK_ACTION";
    public static final long CHECK_INTERVAL = 500L;

    public HandlerThread thread;
    public Handler handler;
    public LockInfoDao lockInfoDao;
    public volatile String lastForeground;
    public volatile String lastUnlockedApp;

    public final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            lastUnlockedApp = intent.getStringExtra("LOCK_SERVICE_LASTAPP");
        }
    };

    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            String pkg = getForegroundPackage();
            if (pkg != null && !pkg.equals(lastForeground)) {
                lastForeground = pkg;
                onForegroundChanged(pkg);
            }
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        lockInfoDao = new LockInfoDao(this);
        registerReceiver(unlockReceiver, new IntentFilter(UNLOCK_ACTION));
        thread = new HandlerThread("LockService");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(checkRunnable);
    }

    /**
     * Each start command makes the service check the app in front again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastForeground = null;
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(unlockReceiver);
        handler.removeCallbacks(checkRunnable);
        thread.quitSafely();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onForegroundChanged(String pkg) {
        // The lock screen itself belongs to this app.
        if (pkg.equals(getPackageName())) {
            return;
        }
        if (pkg.equals(lastUnlockedApp)) {
            return;
        }
        lastUnlockedApp = null;
        boolean lockOn = PreferenceStore.getInstance().preferences.getBoolean("app_lock_state", false);
        if (lockOn && lockInfoDao.isLocked(pkg)) {
            lockInfoDao.setLockFlag(pkg, true);
            Intent intent = new Intent(this, GestureUnlockLockActivity.class);
            intent.putExtra("lock_package_name", pkg);
            intent.putExtra("lock_from", "lock_from_finish");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Package of the last app moved to the front in the past 10 s, or null.
     */
    public String getForegroundPackage() {
        UsageStatsManager manager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        UsageEvents events = manager.queryEvents(now - 10000L, now);
        if (events == null) {
            return null;
        }
        UsageEvents.Event event = new UsageEvents.Event();
        String pkg = null;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                pkg = event.getPackageName();
            }
        }
        return pkg;
    }
}
