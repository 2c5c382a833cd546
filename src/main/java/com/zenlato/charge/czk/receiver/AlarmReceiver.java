/*
 * Reacts to the app's periodic alarm broadcast while holding a partial wake lock. It first
 * restarts ServiceManager when the intent asks for that and the service is not running. Then,
 * depending on which boolean extra is set, it reschedules that same alarm and checks memory use,
 * battery temperature or battery level on a pool thread, posting a reminder notification when a
 * threshold is crossed and AlarmHelper.isAllowed() agrees. register and unregister attach the
 * receiver at runtime for the same action.
 */
package com.zenlato.charge.czk.receiver;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import app.common.AlarmHelper;
import com.charger.app.core.notification.NotificationHelper;
import com.cleaner.app.core.task.MemoryTask;
import com.cleaner.app.core.task.ValueTask;
import app.util.AppPrefs;

import com.zenlato.charge.czk.service.ServiceManager;

/**
 * Handles the periodic alarm: restarts the service when needed and posts reminder notifications.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() is dereferenced directly, so any intent delivered here must carry an action.
        if (intent.getAction().equals("com.app.action.alarmmanager")) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The partial wake lock keeps the CPU awake only for the synchronous part of this
            // method; the tasks started below run on pool threads and may finish after it is
            // released.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "NAG");
            wakeLock.acquire();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                boolean isServiceRunning = false;
                // Detects the service by comparing class names; Integer.MAX_VALUE is passed so the
                // result is not cut short by the limit argument.
                for (ActivityManager.RunningServiceInfo service :
                        manager.getRunningServices(Integer.MAX_VALUE)) {

                    if (ServiceManager.class.getName().equals(service.service.getClassName())) {
                        isServiceRunning = true;
                        break;
                    }
                }

                // Restarts only when the service is absent and the sender set
                // action_repeat_service; a missing extra counts as false.
                if (!isServiceRunning
                        && bundle.getBoolean("action_repeat_service", Boolean.FALSE)) {
                    // A leftover static instance is torn down first, and any exception from that
                    // is swallowed so the restart still goes ahead.
                    try {
                        if (ServiceManager.instance != null)
                            ServiceManager.instance.onDestroy();
                    } catch (Exception e) {
                    }


                    Intent startIntent = new Intent(context, ServiceManager.class);
                    // From Android 8.0 a start from the background must go through
                    // startForegroundService, which requires the service to call startForeground
                    // soon after starting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context, startIntent);
                    } else {
                        context.startService(new Intent(context, ServiceManager.class));
                    }
                }


                // post a notification to clean your phone

                if (bundle.getBoolean("alarm phone boost")) {

                    // The four alarm kinds are exclusive: only the first true extra in this
                    // else-if chain is handled. Each measuring branch records the half-hour
                    // interval and reschedules its own alarm half an hour out, so the check
                    // repeats for as long as the alarms keep arriving.
                    AppPrefs.setLastRun(AlarmManager.INTERVAL_HALF_HOUR);
                    AlarmHelper.schedule(context, "alarm phone boost", AlarmManager.INTERVAL_HALF_HOUR);
                    new MemoryTask((used, total) -> {
                        // Floats avoid integer division, which would give 0. For example, used 3
                        // GB of total 4 GB gives 0.75 × 100 = 75 percent, which is above 70, so
                        // the boost notification is posted if allowed.
                        float percent = ((float) used / (float) total) * 100f;

                        if (percent > 70 && AlarmHelper.isAllowed()) {
                            NotificationHelper.getInstance().showNotification(context, NotificationHelper.ID_PHONE_BOOST);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    // post a notification to check the temperature of CPU

                } else if (bundle.getBoolean("alarm cpu cooler")) {

                    AppPrefs.setLastRun(AlarmManager.INTERVAL_HALF_HOUR);
                    AlarmHelper.schedule(context, "alarm cpu cooler", AlarmManager.INTERVAL_HALF_HOUR);
                    new ValueTask(context, BatteryManager.EXTRA_TEMPERATURE, temperature -> {

                        // The notification is posted only for a reading strictly above 40, and
                        // only while AlarmHelper.isAllowed() permits it.
                        if (temperature > 40 && AlarmHelper.isAllowed()) {
                            NotificationHelper.getInstance().showNotification(context, NotificationHelper.ID_CPU_COOLER);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    // post a notification to check the battery

                } else if (bundle.getBoolean("alarm battery save")) {

                    AppPrefs.setLastRun(AlarmManager.INTERVAL_HALF_HOUR);
                    AlarmHelper.schedule(context, "alarm battery save", AlarmManager.INTERVAL_HALF_HOUR);
                    new ValueTask(context, BatteryManager.EXTRA_LEVEL, level -> {

                        // ValueTask gives the level in percent.
                        if (level < 20 && AlarmHelper.isAllowed()) {
                            // The threshold is strict: a level of 19 posts the power-saving
                            // notification, while 20 does not.
                            NotificationHelper.getInstance().showNotification(context, NotificationHelper.ID_POWER_SAVING);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    // post a notification to check the junk file
                } else if (bundle.getBoolean("alarm junk file")) {
                    // Unlike the other branches, the junk-file alarm takes its next delay from
                    // AlarmHelper.getDelay(false), skips AppPrefs.setLastRun, and posts without
                    // taking any measurement.
                    AlarmHelper.schedule(context, "alarm junk file", AlarmHelper.getDelay(false));

                    if (AlarmHelper.isAllowed()) {

                        NotificationHelper.getInstance().showNotification(context, NotificationHelper.ID_JUNK_FILES);
                    }
                }
            }
            wakeLock.release();
        }
    }

    /**
     * Runtime registration, so broadcasts arrive only while the registering context keeps this
     * receiver registered.
     */
    public final void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.app.action.alarmmanager");
        context.registerReceiver(this, filter);
    }

    /**
     * A null context is ignored; Android throws IllegalArgumentException if this receiver was
     * never registered with the given context.
     */
    public final void unregister(Context context) {
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }
}
