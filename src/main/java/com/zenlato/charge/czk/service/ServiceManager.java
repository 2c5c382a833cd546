/*
 * Runs as a sticky foreground service that hosts the app's background work. On its first start it
 * creates channel "1000" and posts a foreground notification whose custom view has six shortcut
 * buttons; their clicks come back through a NotificationClickReceiver registered at runtime. Every
 * start makes sure the battery, package and alarm receivers exist, registered once per service
 * object. onCreate reschedules the stored alarms. onDestroy unregisters everything and, unless
 * restartOnDestroy was cleared, schedules "action_repeat_service" after 1000 ms, as onTaskRemoved
 * also does.
 */
package com.zenlato.charge.czk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.common.AlarmHelper;
import com.charger.app.core.notification.NotificationHelper;
import com.charger.app.core.notification.NotificationClickReceiver;
import app.util.AppPrefs;
import app.util.Functions;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.receiver.AlarmReceiver;
import com.zenlato.charge.czk.receiver.BatteryStatusReceiver;
import com.zenlato.charge.czk.receiver.PackageRecerver;
import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.smartCharger.SmartChargerBoostActivity;

import java.util.Random;

public class ServiceManager extends Service {
    public NotificationManager notificationManager;
    public boolean restartOnDestroy = true;
    public AlarmReceiver alarmReceiver;
    public BatteryStatusReceiver batteryReceiver;
    public PackageRecerver packageReceiver;
    public static ServiceManager instance;
    public BroadcastReceiver notificationClickReceiver = new NotificationClickReceiver(this);

    /**
     * Each button gets a click PendingIntent from createClickPendingIntent, keyed by that button's
     * view id.
     */
    public Notification buildNotification(Context context) {
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification_manager);
        contentView.setOnClickPendingIntent(R.id.ll_home, NotificationHelper.getInstance().createClickPendingIntent(context, R.id.ll_home));
        contentView.setOnClickPendingIntent(R.id.ll_cleanup, NotificationHelper.getInstance().createClickPendingIntent(context, R.id.ll_cleanup));
        contentView.setOnClickPendingIntent(R.id.ll_boost, NotificationHelper.getInstance().createClickPendingIntent(context, R.id.ll_boost));
        contentView.setOnClickPendingIntent(R.id.ll_cooldown, NotificationHelper.getInstance().createClickPendingIntent(context, R.id.ll_cooldown));
        contentView.setOnClickPendingIntent(R.id.ll_pin, NotificationHelper.getInstance().createClickPendingIntent(context, R.id.ll_pin));
        contentView.setOnClickPendingIntent(R.id.llGame, NotificationHelper.getInstance().createClickPendingIntent(context, R.id.llGame));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("acction click notification");
        // Unregistering first, and ignoring the exception if the receiver is not registered, keeps
        // repeated calls from registering the same receiver twice.
        try {
            context.unregisterReceiver(this.notificationClickReceiver);
        } catch (Exception unused) {
        }
        context.registerReceiver(this.notificationClickReceiver, intentFilter);
        // Uses channel "1000", the same id that createNotificationChannel creates and
        // cancelForegroundNotification deletes.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1000");
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setCustomContentView(contentView);
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // For each of these three alarms with a nonzero stored time, a new random delay of 0 to 29
        // whole minutes is saved and scheduled. For example, nextInt returning 7 gives 7 * 60 *
        // 1000 = 420000 ms.
        if (AppPrefs.prefs.getLong("time alarm phone boost", 0L) != 0) {
            long delay = ((long) new Random().nextInt(30)) * 60 * 1000;
            AppPrefs.setPhoneBoostAlarm(delay);
            AlarmHelper.schedule(this, "alarm phone boost", delay);
        }
        if (AppPrefs.prefs.getLong("time alarm cpu cooller", 0L) != 0) {
            long delay = ((long) new Random().nextInt(30)) * 60 * 1000;
            AppPrefs.setCpuCoolerAlarm(delay);
            AlarmHelper.schedule(this, "alarm cpu cooler", delay);
        }

        if (AppPrefs.prefs.getLong("time alarm battery save", 0L) != 0) {
            long delay = ((long) new Random().nextInt(30)) * 60 * 1000;
            AppPrefs.setBatterySaveAlarm(delay);
            AlarmHelper.schedule(this, "alarm battery save", delay);
        }
        // The junk-file alarm takes its delay from AlarmHelper.getDelay(true) rather than a random
        // one.
        if (AppPrefs.getAllaTixAlarmInterval() != 0) {
            AlarmHelper.schedule(this, "alarm junk file", AlarmHelper.getDelay(true));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The exception is swallowed because the click receiver is registered only after
        // buildNotification has run.
        try {
            unregisterReceiver(this.notificationClickReceiver);
        } catch (Exception unused) {
        }
        if (this.batteryReceiver != null) {
            this.batteryReceiver.unregister(this);
            this.batteryReceiver = null;
        }
        if (this.packageReceiver != null) {
            this.packageReceiver.unregister(this);
            this.packageReceiver = null;
        }
        if (this.alarmReceiver != null) {
            this.alarmReceiver.unregister(this);
            this.alarmReceiver = null;
        }
        instance = null;
        // restartOnDestroy starts as true; calling setRestartOnDestroy(false) before the service
        // stops is the only way to skip the restart alarm.
        if (this.restartOnDestroy) {
            AlarmHelper.schedule(this, "action_repeat_service", 1000L);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start creates the channel and goes foreground.
        if (instance == null) {
            instance = this;
            createNotificationChannel(this);
            startForegroundNotification();
        }
        // These null checks make repeated onStartCommand calls register each receiver once per
        // service object.
        if (this.batteryReceiver == null) {
            this.batteryReceiver = new BatteryStatusReceiver();
            this.batteryReceiver.register(this);
        }
        if (this.packageReceiver == null) {
            this.packageReceiver = new PackageRecerver();
            this.packageReceiver.register(this);
        }
        if (this.alarmReceiver == null) {
            this.alarmReceiver = new AlarmReceiver();
            this.alarmReceiver.register(this);
        }
        // START_STICKY asks the system to recreate the service after it kills the process.
        return START_STICKY;
    }

    public void cancelForegroundNotification() {
        // The system keeps a foreground service's notification, and refuses to delete its channel,
        // until the service leaves the foreground.
        stopForeground(true);
        // In this class notificationManager is set only on API 26 and later, so on older versions
        // this method only leaves the foreground.
        if (this.notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.notificationManager.deleteNotificationChannel("1000");
            }
            this.notificationManager.cancel(1000);
        }
    }

    /**
     * Below API 26 channels do not exist and nothing happens. Otherwise channel "1000" is created
     * with high importance and named after the app.
     */
    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence appName = context.getString(R.string.app_name);
            this.notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("1000",  appName, NotificationManager.IMPORTANCE_HIGH);
            this.notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void openMainScreen(Functions.Function function) {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required to start an activity from a service context. CLEAR_TOP brings an
        // existing MainActivity to the top. With a null function, no extra is added.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (function != null) {
            intent.putExtra("data open function", function.screen);
        }
        startActivity(intent);
    }

    /**
     * Posts a notification about the package under the installed id, then opens the install scan
     * screen in a fresh task, with the package name as an extra.
     */
    public void openInstallScanActivity(String packageName) {
        NotificationHelper.getInstance().showPackageNotification(this, packageName, NotificationHelper.ID_APP_INSTALLED);
        Intent intent = new Intent(this, ScanAppInstallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("package recerver data", packageName);
        startActivity(intent);
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Schedules the same restart alarm as onDestroy, whatever restartOnDestroy is set to.
     */
    @Override
    public void onTaskRemoved(Intent intent) {
        AlarmHelper.schedule(this, "action_repeat_service", 1000L);
        super.onTaskRemoved(intent);
    }

    public void setRestartOnDestroy(boolean restartOnDestroy) {
        this.restartOnDestroy = restartOnDestroy;
    }

    public void startForegroundNotification() {
        // startForeground always runs first. If the preference turns the notification off, it is
        // removed right after. Its channel is made again first, since turning it off deletes it.
        createNotificationChannel(this);
        startForeground(1000, buildNotification(this));
        if (AppPrefs.isForegroundNotificationEnabled()) {
            return;
        }
        cancelForegroundNotification();
    }

    /**
     * Opens the boost screen in a fresh task, with no extras.
     */
    public void openSmartChargerBoost() {
        Intent intent = new Intent(this, SmartChargerBoostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Mirrors openInstallScanActivity but uses the uninstalled id and the uninstall scan screen.
     */
    public void openUninstallScanActivity(String packageName) {
        NotificationHelper.getInstance().showPackageNotification(this, packageName, NotificationHelper.ID_APP_UNINSTALLED);
        Intent intent = new Intent(this, ScanAppUninstallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("package recerver data", packageName);
        startActivity(intent);
    }
}
