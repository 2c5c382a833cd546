package com.zenlato.charge.czk.lock.services;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.lock.ui.db.LockInfoDao;
import app.lock.util.PreferenceStore;

import com.zenlato.charge.czk.lock.activities.lock.GestureUnlockLockActivity;

/**
 * While the app lock is on ("app_lock_state"), watches the app in front (usage events) and puts
 * the lock screen over each locked app it sees come to the front. An app unlocked there
 * ("UNLOCK_ACTION", or "finish_unlock_this_app" for the app last locked) stays open for the relock
 * time chosen in the settings: until another app comes to the front (0), for "lock_auto_time" ms,
 * or until the screen turns off ("lock_auto_screen").
 */
public class LockService extends Service {
    public static final String UNLOCK_ACTION = "UNLOCK_ACTION";
    public static final long CHECK_INTERVAL = 500L;

    public Handler handler;
    public LockInfoDao lockInfoDao;
    public String lastForeground;
    public String lastLockedApp;
    public String lastUnlockedApp;
    public long lastUnlockTime;

    public final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UNLOCK_ACTION.equals(intent.getAction())) {
                lastUnlockedApp = intent.getStringExtra("LOCK_SERVICE_LASTAPP");
                lastUnlockTime = intent.getLongExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
            } else if ("finish_unlock_this_app".equals(intent.getAction())) {
                lastUnlockedApp = lastLockedApp;
                lastUnlockTime = System.currentTimeMillis();
            } else {
                lastUnlockedApp = null;
            }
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
        IntentFilter filter = new IntentFilter(UNLOCK_ACTION);
        filter.addAction("finish_unlock_this_app");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(unlockReceiver, filter);
        handler = new Handler(Looper.getMainLooper());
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
        SharedPreferences preferences = PreferenceStore.getInstance().preferences;
        boolean untilScreenOff = preferences.getBoolean("lock_auto_screen", false);
        long relockTime = preferences.getLong("lock_auto_time", 0L);
        if (pkg.equals(lastUnlockedApp) && (untilScreenOff || relockTime == 0
                || System.currentTimeMillis() - lastUnlockTime < relockTime)) {
            return;
        }
        if (!untilScreenOff && relockTime == 0) {
            lastUnlockedApp = null;
        }
        if (preferences.getBoolean("app_lock_state", false) && lockInfoDao.isLocked(pkg)) {
            lastLockedApp = pkg;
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
