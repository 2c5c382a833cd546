/*
 * Every notification goes through post, which builds an auto-cancelling notification on channel
 * "1001" and hands it to manager. manager creates that channel on first use on Android 8.0 and
 * later. Most clicks come from mainScreenIntent, which stores a Function value under a given extra
 * key in an intent for MainActivity. The notification id is used as the request code, so each
 * notification gets its own PendingIntent. Ids are fixed constants, so posting again with the same
 * id replaces the earlier notification, and cancel(id) removes it.
 */
package com.charger.app.core.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.main.MainActivity;

import org.litepal.LitePalApplication;

import app.util.Functions;

/**
 * Posts and cancels the app's own notifications: reminders (10004-10007), the notification
 * cleaner's summary (10002) and re-shown notification (10001), battery full (10003) and the
 * install/uninstall notices (10008/10009).
 */
public class NotificationHelper {
    /**
     * From Android 8.0 a notification needs a channel, and every notification posted here uses
     * this one.
     */
    public static final String CHANNEL_ID = "1001";
    /** Action of the foreground notification's buttons (NotificationClickReceiver). */
    public static final String ACTION_CLICK = "acction click notification";
    /** Int extra of ACTION_CLICK: the id of the button view that was tapped. */
    public static final String EXTRA_VIEW_ID = "notification view id";

    public static final int ID_SHOWN_AGAIN = 10001;
    public static final int ID_SUMMARY = 10002;
    public static final int ID_BATTERY_FULL = 10003;
    public static final int ID_PHONE_BOOST = 10004;
    public static final int ID_CPU_COOLER = 10005;
    public static final int ID_POWER_SAVING = 10006;
    public static final int ID_JUNK_FILES = 10007;
    public static final int ID_APP_INSTALLED = 10008;
    public static final int ID_APP_UNINSTALLED = 10009;

    /**
     * Created lazily by getInstance; the class holds no other state.
     */
    public static NotificationHelper instance;

    /**
     * synchronized so two threads calling at once get the same object.
     */
    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public NotificationManager manager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The null check means the channel is created only once; later calls skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_reminder), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return manager;
    }

    /** Opens MainActivity with an int extra (a Function value). */
    public PendingIntent mainScreenIntent(Context context, String extra, Functions.Function function, int requestCode) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets the intent start from outside an activity; CLEAR_TOP brings an existing
        // MainActivity forward and drops any activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(extra, function.value);
        // Extras do not count when PendingIntents are matched, so a distinct requestCode is what
        // keeps, for example, 10004 and 10005 apart. FLAG_UPDATE_CURRENT then writes the new
        // extras into a matching PendingIntent.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void post(Context context, int id, CharSequence title, CharSequence text, PendingIntent click) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_core_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        // The battery-full notification passes null, so tapping it only dismisses it through
        // auto-cancel.
        if (click != null) {
            builder.setContentIntent(click);
        }
        manager(context).notify(id, builder.build());
    }

    public void cancel(int id) {
        // Takes the application context from LitePalApplication, so callers do not pass one.
        Context context = LitePalApplication.getContext();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    /**
     * A reminder; its click opens MainActivity with "alarm open funtion" = the function's value.
     */
    public void showNotification(Context context, int id) {
        Functions.Function function;
        int title;
        int text;
        // Any id outside 10004-10007 returns without posting anything.
        switch (id) {
            case ID_PHONE_BOOST:
                function = Functions.Function.PHONE_BOOST;
                title = R.string.notify_phone_boost_title;
                text = R.string.notify_phone_boost_text;
                break;
            case ID_CPU_COOLER:
                function = Functions.Function.CPU_COOLER;
                title = R.string.notify_cpu_cooler_title;
                text = R.string.notify_cpu_cooler_text;
                break;
            case ID_POWER_SAVING:
                function = Functions.Function.POWER_SAVING;
                title = R.string.notify_power_saving_title;
                text = R.string.notify_power_saving_text;
                break;
            case ID_JUNK_FILES:
                function = Functions.Function.JUNK_FILES;
                title = R.string.notify_junk_files_title;
                text = R.string.notify_junk_files_text;
                break;
            default:
                return;
        }
        // The reminder's id also serves as the request code, keeping the four reminder intents
        // separate.
        post(context, id, context.getString(title), context.getString(text),
                mainScreenIntent(context, "alarm open funtion", function, id));
    }

    /** Shows the given notification again as this app's notification 10001. */
    public void showNotification(Context context, StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // When the source notification has no title, the posting app's label is used instead. The
        // text may be null. The click reuses the original content intent, so a tap does what
        // tapping the original would have done.
        post(context, ID_SHOWN_AGAIN, title != null ? title : appLabel(context, sbn.getPackageName()), text,
                sbn.getNotification().contentIntent);
    }

    /**
     * The cleaner's summary: how many notifications it holds and the newest one; its click opens
     * the notification cleaner.
     */
    public void updateNotification(StatusBarNotification sbn, int count) {
        Context context = LitePalApplication.getContext();
        Bundle extras = sbn.getNotification().extras;
        // The summary shows the newest notification's title, or the posting app's label when there
        // is none, under a title formatted with count; for example, count 3 goes into
        // notify_intercepted_title.
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TITLE);
        if (text == null) {
            text = appLabel(context, sbn.getPackageName());
        }
        post(context, ID_SUMMARY, context.getString(R.string.notify_intercepted_title, count), text,
                mainScreenIntent(context, "data open function", Functions.Function.NOTIFICATION_MANAGER, ID_SUMMARY));
    }

    public void notifyBatteryFull(Context context) {
        post(context, ID_BATTERY_FULL, context.getString(R.string.notify_battery_full_title),
                context.getString(R.string.notify_battery_full_text), null);
    }

    /** A broadcast ACTION_CLICK carrying the tapped view's id. */
    public PendingIntent createClickPendingIntent(Context context, int viewId) {
        Intent intent = new Intent(ACTION_CLICK);
        // setPackage restricts delivery to this app's own receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_VIEW_ID, viewId);
        // The view id is the request code. Without it, all buttons would match one PendingIntent,
        // and FLAG_UPDATE_CURRENT would give every button the last id written.
        return PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 10008: an app was installed (click: antivirus scan); 10009: an app was removed (click: junk
     * clean for what it left behind).
     */
    public void showPackageNotification(Context context, String pkg, int id) {
        String label = appLabel(context, pkg);
        // Any id other than 10009 gets the install text and the antivirus click.
        if (id == ID_APP_UNINSTALLED) {
            post(context, id, context.getString(R.string.notify_app_uninstalled, label),
                    context.getString(R.string.notify_app_uninstalled_text),
                    mainScreenIntent(context, "data open function", Functions.Function.JUNK_FILES, id));
        } else {
            post(context, id, context.getString(R.string.notify_app_installed, label),
                    context.getString(R.string.notify_app_installed_text),
                    mainScreenIntent(context, "data open function", Functions.Function.ANTIVIRUS, id));
        }
    }

    /** The app's label, or the package name when it is not installed. */
    public String appLabel(Context context, String pkg) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(pkg, 0);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return pkg;
        }
    }
}
