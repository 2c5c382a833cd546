package app.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import org.litepal.LitePalApplication;

import java.io.Closeable;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.base.core.common.model.BlockedNumber;
import app.util.AppPrefs;

/**
 * General helpers: reminder alarms, permission checks, status bar, contacts and formatting.
 */
public class AlarmHelper {

    /** The action AlarmReceiver listens for; the alarm's name is a boolean extra set to true. */
    public static final String ACTION_ALARM = "com.app.action.alarmmanager";

    // ---- alarms ----

    /**
     * Sets a one-shot alarm that broadcasts ACTION_ALARM with the boolean extra key = true
     * after delayMs. Each key has its own alarm; setting it again replaces the earlier one.
     */
    public static void schedule(Context context, String key, long delayMs) {
        Intent intent = new Intent(ACTION_ALARM);
        intent.setPackage(context.getPackageName());
        intent.putExtra(key, true);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, key.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long triggerAt = System.currentTimeMillis() + delayMs;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    /** Cancels the alarm that schedule set for this key. */
    public static void cancel(Context context, String key) {
        Intent intent = new Intent(ACTION_ALARM);
        intent.setPackage(context.getPackageName());
        intent.putExtra(key, true);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(
                context, key.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Delay of the junk-file reminder: the first one (on service start) comes within half an
     * hour, later ones after the interval set in AppPrefs.
     */
    public static long getDelay(boolean first) {
        if (first) {
            return ((long) new Random().nextInt(30)) * 60 * 1000;
        }
        long interval = AppPrefs.getAllaTixAlarmInterval();
        return interval > 0 ? interval : AppPrefs.DEFAULT_JUNK_INTERVAL;
    }

    /** Reminders may be posted unless do-not-disturb is on and now is inside its window. */
    public static boolean isAllowed() {
        if (!AppPrefs.isDndEnabled()) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = AppPrefs.getDndStart();
        int stop = AppPrefs.getDndStop();
        boolean quiet;
        if (start <= stop) {
            quiet = minute >= start && minute < stop;
        } else {
            quiet = minute >= start || minute < stop;
        }
        return !quiet;
    }

    // ---- permissions ----

    public static boolean isNotificationListenerEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isUsageAccessEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    // ---- status bar ----

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lets the content draw under a transparent status bar (Lollipop and later). */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Colours of the folding-circles progress drawable (four). */
    public static int[] getProgressColors(Context context) {
        return new int[]{0xFF4285F4, 0xFFDB4437, 0xFFF4B400, 0xFF0F9D58};
    }

    // ---- contacts ----

    /** Every contact phone number as a new mutable list (needs READ_CONTACTS). */
    public static List<BlockedNumber> getContacts(Context context) {
        List<BlockedNumber> contacts = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(1);
                    if (number != null) {
                        contacts.add(new BlockedNumber(cursor.getString(0), number));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return contacts;
    }

    // ---- formatting ----

    /** Clock time "HH:mm". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** Time of day in the device's 12/24-hour setting. */
    public static String formatTime(Context context, long millis) {
        return android.text.format.DateFormat.getTimeFormat(context).format(new Date(millis));
    }

    /** Month, day and weekday, e.g. "03-21 Friday". */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("MM-dd EEEE", Locale.getDefault()).format(new Date(millis));
    }

    public static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** Index into SIZE_UNITS for a byte count. */
    public static int sizeUnit(long bytes) {
        int unit = 0;
        double value = bytes;
        while (value >= 1024 && unit < SIZE_UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit;
    }

    public static String sizeValue(long bytes) {
        int unit = sizeUnit(bytes);
        double value = bytes / Math.pow(1024, unit);
        return unit == 0 ? String.valueOf(bytes) : String.format(Locale.getDefault(), "%.1f", value);
    }

    /** e.g. 1536 -> "1.5KB". */
    public static String formatSize(long bytes) {
        return sizeValue(bytes) + SIZE_UNITS[sizeUnit(bytes)];
    }

    /** The number goes to value, the unit to unit. */
    public static void showTotalSize(long bytes, TextView value, TextView unit) {
        value.setText(sizeValue(bytes));
        unit.setText(SIZE_UNITS[sizeUnit(bytes)]);
    }

    // ---- files and device ----

    /** The file behind a content or file Uri (MediaStore's DATA column when there is one). */
    public static File resolveUri(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst() && cursor.getString(0) != null) {
                        return new File(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return new File(uri.getPath());
    }

    /** The device's Android id. */
    public static String getDeviceId() {
        return Settings.Secure.getString(LitePalApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

}
