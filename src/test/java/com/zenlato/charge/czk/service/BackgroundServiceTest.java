/*
 * Robolectric tests for ServiceManager, the service the main activity starts. Each test starts it
 * through startService, then drives it with battery and package broadcasts, preference writes,
 * setting switches and alarms, reading the outcome from the notification shadow and the
 * application's queues of started activities and services. passTo fires scheduled alarms that are
 * due by a given offset from start, in trigger order, so reminder intervals and the restart alarm
 * can be stepped through without waiting. setUp clears the static ServiceManager.instance and runs
 * AsyncTasks inline, so each test begins without a leftover instance.
 */
package com.zenlato.charge.czk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;

import com.charger.app.core.notification.NotificationHelper;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.setting.SettingActivity;
import com.zenlato.charge.czk.screen.smartCharger.SmartChargerBoostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppPrefs;
import app.util.Functions;

/** The background service: its notification, the reminders, battery, package events, restart. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The instance field is static, so a service from an earlier test in the same process
        // would otherwise still be set.
        ServiceManager.instance = null;
        // start is the wall-clock baseline passTo measures from; the restart test resets it after
        // destroying the service.
        start = System.currentTimeMillis();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private long start;

    /** Fires, in order, the alarms set so far that are due this long after start (wall clock). */
    private void passTo(Duration sinceStart) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Iterating a copy means alarms re-armed while firing are not fired in the same call, even
        // when already due; a later passTo picks them up.
        List<ShadowAlarmManager.ScheduledAlarm> due = new ArrayList<>(alarms.getScheduledAlarms());
        // ScheduledAlarm sorts by trigger time, so alarms fire earliest first.
        Collections.sort(due);
        for (ShadowAlarmManager.ScheduledAlarm alarm : due) {
            // For example, passTo(Duration.ofMinutes(30)) fires every alarm whose trigger time is
            // at most start plus 1,800,000 ms.
            if (alarm.triggerAtTime <= start + sinceStart.toMillis()) {
                alarms.fireAlarm(alarm);
                idle();
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ServiceController<ServiceManager> startService() {
        // Building the main activity is what starts the service; its start intent is then read
        // back from the application's queue.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ServiceManager.class.getName(), intent.getComponent().getClassName());
        // startCommand passes flags 0 and start id 1, as a first start would.
        ServiceController<ServiceManager> service = Robolectric.buildService(ServiceManager.class, intent).create().startCommand(0, 1);
        // Clearing activities started during startup keeps nextActivity checks to what the test
        // itself triggers.
        shadowOf(app).clearNextStartedActivities();
        return service;
    }

    private Intent nextActivity(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void sendBattery(int level, int temperature) {
        // A sticky broadcast keeps the latest battery state for receivers registered later;
        // temperature is in tenths of a degree Celsius, so 415 is 41.5 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_STATUS, level == 100 ? BatteryManager.BATTERY_STATUS_FULL
                        : BatteryManager.BATTERY_STATUS_CHARGING));
        idle();
    }

    /**
     * With a total of 1000, available memory is 1000 minus ten times the percentage; 80 gives 200
     * available, that is 80% in use.
     */
    private void setMemoryUse(int percent) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1000;
        memory.availMem = 1000 - percent * 10;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @Test
    public void foregroundNotificationButtonsOpenTheirFunctionAndTheSettingRemovesIt() throws Exception {
        ServiceManager service = startService().get();
        // The foreground notification is expected under id 1000 on channel "1000" with the manager
        // layout.
        Notification notification = shadowOf(notifications).getNotification(1000);
        assertEquals("1000", notification.getChannelId());
        assertEquals(R.layout.layout_notification_manager, notification.contentView.getLayoutId());

        // The boost button's pending intent opens the main activity carrying the phone boost
        // function id, while the home button's opens it with no function extra.
        NotificationHelper.getInstance().createClickPendingIntent(service, R.id.ll_boost).send();
        idle();
        assertEquals(Functions.Function.PHONE_BOOST, Functions.fromId(
                nextActivity(MainActivity.class).getIntExtra("data open function", 0)));
        NotificationHelper.getInstance().createClickPendingIntent(service, R.id.ll_home).send();
        idle();
        assertFalse(nextActivity(MainActivity.class).hasExtra("data open function"));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Turning the setting off removes the foreground notification and stops foreground;
        // turning it back on recreates the channel and posts it again.
        settings.swNotificationToggle.performClick();
        idle();
        assertNull(shadowOf(notifications).getNotification(1000));
        assertTrue(shadowOf(service).isForegroundStopped());
        settings.swNotificationToggle.performClick();
        idle();
        assertNotNull(notifications.getNotificationChannel("1000"));
        assertEquals("1000", shadowOf(notifications).getNotification(1000).getChannelId());
    }

    @Test
    public void remindersPostAtTheirTimesOverTheirThresholdsAndRearm() throws Exception {
        // All three reminder intervals are set to half an hour before the service starts, so the
        // first round falls within passTo's 30-minute mark.
        AppPrefs.prefs.edit().putLong("time alarm phone boost", AlarmManager.INTERVAL_HALF_HOUR)
                .putLong("time alarm cpu cooller", AlarmManager.INTERVAL_HALF_HOUR)
                .putLong("time alarm battery save", AlarmManager.INTERVAL_HALF_HOUR).apply();
        // 80% memory use, 15% battery and 41.5 °C are expected to be over the reminder thresholds,
        // so notifications 10004 through 10007 all post.
        setMemoryUse(80);
        sendBattery(15, 415);
        startService();
        passTo(Duration.ofMinutes(30));
        for (int id = 10004; id <= 10007; id++) {
            assertNotNull("reminder " + id, shadowOf(notifications).getNotification(id));
        }
        // The wake lock taken while an alarm is handled must be released once it is done.
        assertFalse("the alarm's wake lock is let go", ShadowPowerManager.getLatestWakeLock().isHeld());
        Intent open = shadowOf(shadowOf(notifications).getNotification(10005).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Notification 10005 opens the main activity carrying the CPU cooler value under its alarm
        // extra.
        assertEquals(Functions.Function.CPU_COOLER.value, open.getIntExtra("alarm open funtion", 0));

        // Under the thresholds the re-armed reminders post nothing.
        notifications.cancelAll();
        // 65% memory, 25% battery and 39.9 °C are expected to be under the thresholds, so the
        // re-armed alarms due by 60 minutes post nothing.
        setMemoryUse(65);
        sendBattery(25, 399);
        passTo(Duration.ofMinutes(60));
        for (int id = 10004; id <= 10006; id++) {
            assertNull(shadowOf(notifications).getNotification(id));
        }
        // Only memory use rises before the 90-minute round, and 10004 posts again, so that
        // reminder follows memory use.
        setMemoryUse(90);
        passTo(Duration.ofMinutes(90));
        assertNotNull(shadowOf(notifications).getNotification(10004));
    }

    @Test
    public void batteryFullPlugInAndBoostFollowTheBatteryBroadcasts() {
        ServiceManager service = startService().get();
        sendBattery(60, 300);
        // The battery receiver keeps the last level it read from the broadcast.
        assertEquals(60, service.batteryReceiver.status.level);

        // With battery-full alerts on but charge boost off, plugging in starts no activity, and
        // reaching 100 (status full) posts the battery-full notification.
        AppPrefs.prefs.edit().putBoolean(SettingActivity.KEY_BATTERY_FULL, true).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        sendBattery(100, 300);
        assertNotNull(shadowOf(notifications).getNotification(NotificationHelper.ID_BATTERY_FULL));

        // Turning charge boost on makes the next plug-in open the smart charger boost screen.
        AppPrefs.prefs.edit().putBoolean(AppPrefs.KEY_CHARGE_BOOST, true).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        nextActivity(SmartChargerBoostActivity.class);
    }

    @Test
    public void installedAndRemovedAppsOpenTheirScansWhileTheirSettingsAreOn() {
        startService();
        // The package name comes from the "package:" data URI and is passed to the install scan
        // screen; each scan also posts its own notification, 10008 for install and 10009 for
        // removal.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        idle();
        assertEquals("com.example.game", nextActivity(ScanAppInstallActivity.class).getStringExtra("package recerver data"));
        assertNotNull(shadowOf(notifications).getNotification(10008));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        idle();
        nextActivity(ScanAppUninstallActivity.class);
        assertNotNull(shadowOf(notifications).getNotification(10009));

        // With the install scan setting off, an added package starts nothing.
        AppPrefs.prefs.edit().putBoolean(SettingActivity.KEY_INSTALL_SCAN, false).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Real-time protection off: no scan, though the uninstall scan's own switch is on.
        Robolectric.buildActivity(SettingActivity.class).setup().get().swProtectRealTime.performClick();
        idle();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void restartAlarmBringsTheServiceBackAfterDestroyOrTaskRemoval() {
        ServiceController<ServiceManager> service = startService();
        // After destroy, an alarm set for within two seconds of the new start is expected to start
        // ServiceManager again.
        service.destroy();
        start = System.currentTimeMillis();
        passTo(Duration.ofSeconds(2));
        assertEquals(ServiceManager.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        service = startService();
        // The second round checks that a task-removal callback sets the same restart alarm as
        // destroy.
        service.get().onTaskRemoved(new Intent());
        start = System.currentTimeMillis();
        passTo(Duration.ofSeconds(2));
        assertEquals(ServiceManager.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
