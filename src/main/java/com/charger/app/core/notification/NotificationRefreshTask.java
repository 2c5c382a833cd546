package com.charger.app.core.notification;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.zenlato.charge.czk.service.NotificationListener;

import java.util.List;
import java.util.TimerTask;

/**
 * Run every 2 s by NotificationListener: records which app is in the foreground, which decides
 * whether a notification is hidden (NotificationListener.shouldHideNotification). From Android
 * 5.1 on this reads the usage events of the last minute (needs usage access); before, the
 * running tasks. When nothing new is found, the last value stays.
 */
public class NotificationRefreshTask extends TimerTask {
    public final NotificationListener listener;

    public NotificationRefreshTask(NotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        String foreground = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) listener.getSystemService(Context.USAGE_STATS_SERVICE);
            if (usageStatsManager != null) {
                long now = System.currentTimeMillis();
                UsageEvents events = usageStatsManager.queryEvents(now - 60 * 1000L, now);
                UsageEvents.Event event = new UsageEvents.Event();
                while (events != null && events.hasNextEvent()) {
                    events.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        foreground = event.getPackageName();
                    }
                }
            }
        } else {
            ActivityManager activityManager = NotificationListener.getActivityManager(listener);
            if (activityManager != null) {
                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
                if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                    foreground = tasks.get(0).topActivity.getPackageName();
                }
            }
        }
        if (foreground != null) {
            NotificationListener.setForegroundPackage(listener, foreground);
        }
    }
}
