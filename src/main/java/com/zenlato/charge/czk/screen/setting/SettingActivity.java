/*
 * Settings screen: onCreate sets each switch from a stored value, and each switch click stores
 * that switch's new state. Most switches store a boolean in AppPrefs.prefs; each of the three
 * reminders stores an alarm delay and arms or cancels its alarm. onResume redraws the
 * junk-reminder interval and the do-not-disturb hours, which can change on other screens. Other
 * rows open the ignore list, the do-not-disturb screen, the call-assistant flow behind a contacts
 * permission request, the app lock, a junk interval dialog or a launcher shortcut to the phone
 * boost.
 */
package com.zenlato.charge.czk.screen.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;
import app.common.AlarmHelper;
import app.setting.ui.StartPhoneSettingsTask;
import app.util.AppPrefs;
import app.util.Functions;
import common.util.CommonUtils;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity;
import com.zenlato.charge.czk.service.ServiceManager;

import java.util.Locale;

/**
 * General settings: scan, reminder and protection switches, each stored in AppPrefs, and rows
 * that open the ignore list, do-not-disturb and call-assistant settings.
 */
public class SettingActivity extends PermissionActivity {
    // The scan switches' keys and real-time protection's (PackageRecerver reads all three).
    public static final String KEY_UNINSTALL_SCAN = "setting uninstall scan";
    /**
     * Like the uninstall scan, this is read with a default of true when never stored.
     */
    public static final String KEY_INSTALL_SCAN = "setting install scan";
    /**
     * Also defaults to true when unset.
     */
    public static final String KEY_PROTECT_REAL_TIME = "setting real time protection";
    // Read by SmartChargerReceiver on screen-off.
    public static final String KEY_SCREEN_PROTECTOR = "ScreenProtector";
    // Read by BatteryStatusReceiver: notify when the battery is full while plugged in.
    public static final String KEY_BATTERY_FULL = "turn on notifi battery full";
    /** Choices of the junk reminder, in hours; 0 turns it off. */
    public static final int[] JUNK_HOURS = {0, 6, 12, 24, 48};

    public ImageView imBack;
    public TextView tvToolbar;
    public SwitchCompat swUninstall;
    public SwitchCompat swInstall;
    public SwitchCompat swPhoneBoost;
    public SwitchCompat swCpuCooler;
    public SwitchCompat swBatterySave;
    public SwitchCompat swProtectRealTime;
    public SwitchCompat swNotificationToggle;
    public SwitchCompat swChargingProtectioin;
    public TextView tvTimeRemind;
    public TextView tvTimeDnd;
    public SwitchCompat swLockScreenProtection;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        unbinder = ButterKnife.bind(this);
        imBack.setVisibility(View.VISIBLE);
        // Tints the back icon and the title black.
        CommonUtils.applyColor(this, R.color.black, imBack);
        CommonUtils.applyColor(this, R.color.black, tvToolbar);
        tvToolbar.setText(R.string.setting_title);

        // The scan and real-time switches read as on until the user has stored a value.
        swUninstall.setChecked(AppPrefs.prefs.getBoolean(KEY_UNINSTALL_SCAN, true));
        swInstall.setChecked(AppPrefs.prefs.getBoolean(KEY_INSTALL_SCAN, true));
        swProtectRealTime.setChecked(AppPrefs.prefs.getBoolean(KEY_PROTECT_REAL_TIME, true));
        // A reminder is on while its alarm delay is not 0 (ServiceManager schedules it then).
        swPhoneBoost.setChecked(AppPrefs.prefs.getLong(AppPrefs.KEY_ALARM_PHONE_BOOST, 0L) != 0);
        swCpuCooler.setChecked(AppPrefs.prefs.getLong(AppPrefs.KEY_ALARM_CPU_COOLER, 0L) != 0);
        swBatterySave.setChecked(AppPrefs.prefs.getLong(AppPrefs.KEY_ALARM_BATTERY_SAVE, 0L) != 0);
        // AppPrefs' own getter is used here instead of a raw key.
        swNotificationToggle.setChecked(AppPrefs.isForegroundNotificationEnabled());
        // The battery-full notice defaults to off and lock-screen protection defaults to on.
        swChargingProtectioin.setChecked(AppPrefs.prefs.getBoolean(KEY_BATTERY_FULL, false));
        swLockScreenProtection.setChecked(AppPrefs.prefs.getBoolean(KEY_SCREEN_PROTECTOR, true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The junk reminder interval in hours; do-not-disturb as its start and stop times.
        long hours = AppPrefs.getAllaTixAlarmInterval() / AlarmManager.INTERVAL_HOUR;
        // The interval in milliseconds is divided by one hour, so 43200000 gives 12. Anything
        // under an hour, including 0, integer-divides to 0 and shows as off.
        tvTimeRemind.setText(hours > 0 ? getString(R.string.setting_every_hours, hours) : getString(R.string.setting_off));
        // Minutes are split into HH:MM; start 1350 with stop 420 shows as 22:30-07:00.
        tvTimeDnd.setText(AppPrefs.isDndEnabled()
                ? String.format(Locale.getDefault(), "%02d:%02d-%02d:%02d", AppPrefs.getDndStart() / 60,
                AppPrefs.getDndStart() % 60, AppPrefs.getDndStop() / 60, AppPrefs.getDndStop() % 60)
                : getString(R.string.setting_off));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * A switch has already toggled when its click arrives, so isChecked is the state to store.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.sw_uninstall_scan:
                // Each boolean goes to its own key, where the receivers named above read it.
                CommonUtils.putBoolean(AppPrefs.prefs, KEY_UNINSTALL_SCAN, swUninstall.isChecked());
                break;
            case R.id.sw_install_scan:
                CommonUtils.putBoolean(AppPrefs.prefs, KEY_INSTALL_SCAN, swInstall.isChecked());
                break;
            case R.id.sw_protection_real_time:
                CommonUtils.putBoolean(AppPrefs.prefs, KEY_PROTECT_REAL_TIME, swProtectRealTime.isChecked());
                break;
            case R.id.sw_phone_boost:
                // The second argument names the alarm that AlarmHelper schedules or cancels; the
                // first is the prefs key the switch reads in onCreate.
                setReminder(AppPrefs.KEY_ALARM_PHONE_BOOST, "alarm phone boost", swPhoneBoost.isChecked());
                break;
            case R.id.sw_cpu_cooler:
                setReminder(AppPrefs.KEY_ALARM_CPU_COOLER, "alarm cpu cooler", swCpuCooler.isChecked());
                break;
            case R.id.sw_battery_save:
                setReminder(AppPrefs.KEY_ALARM_BATTERY_SAVE, "alarm battery save", swBatterySave.isChecked());
                break;
            case R.id.sw_notificaiton_toggle:
                CommonUtils.putBoolean(AppPrefs.prefs, AppPrefs.KEY_FOREGROUND_NOTIFICATION, swNotificationToggle.isChecked());
                // The running service shows or removes its notification by the new setting.
                if (ServiceManager.instance != null) {
                    ServiceManager.instance.startForegroundNotification();
                }
                break;
            case R.id.sw_charging_protectioin:
                CommonUtils.putBoolean(AppPrefs.prefs, KEY_BATTERY_FULL, swChargingProtectioin.isChecked());
                break;
            case R.id.swLockScreenProtection:
                CommonUtils.putBoolean(AppPrefs.prefs, KEY_SCREEN_PROTECTOR, swLockScreenProtection.isChecked());
                break;
            case R.id.ll_ignore_list:
                openIgnoreAppList();
                break;
            case R.id.ll_dissturb:
                startActivity(new Intent(this, NotDissturbActivity.class));
                break;
            case R.id.llCallAssistant:
                try {
                    // The call-assistant settings task is passed to the contacts permission
                    // request. Any exception is printed and the click has no further effect.
                    requestContactsPermission(new StartPhoneSettingsTask(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_create_shortcut:
                createShortcut();
                break;
            case R.id.ll_app_protected:
                openScreenFunction(Functions.Function.APP_LOCK);
                break;
            case R.id.ll_junk_reminder:
                chooseJunkInterval();
                break;
        }
    }

    /** Stores the reminder's "time alarm" value (not 0 while on) and arms or cancels its alarm. */
    public void setReminder(String key, String alarm, boolean on) {
        // On stores half an hour, which is not 0, so onCreate shows the switch as on next time;
        // off stores 0.
        AppPrefs.prefs.edit().putLong(key, on ? AlarmManager.INTERVAL_HALF_HOUR : 0L).apply();
        if (on) {
            // The alarm is armed with the same half-hour value that was stored.
            AlarmHelper.schedule(this, alarm, AlarmManager.INTERVAL_HALF_HOUR);
        } else {
            AlarmHelper.cancel(this, alarm);
        }
    }

    /** The junk reminder's interval: stored, shown, and its alarm re-armed (or cancelled). */
    public void chooseJunkInterval() {
        // The labels follow JUNK_HOURS in order, so the index the dialog returns maps straight
        // back to an hour count.
        String[] labels = new String[JUNK_HOURS.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = JUNK_HOURS[i] > 0 ? getString(R.string.setting_every_hours, JUNK_HOURS[i]) : getString(R.string.setting_off);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.setting_junk_reminder)
                .setItems(labels, (dialog, which) -> {
                    // Hours times AlarmManager's hour in milliseconds: index 2 is 12 hours, which
                    // is 43200000. Index 0 gives 0, which cancels the alarm.
                    long interval = JUNK_HOURS[which] * AlarmManager.INTERVAL_HOUR;
                    AppPrefs.prefs.edit().putLong(AppPrefs.KEY_JUNK_INTERVAL, interval).apply();
                    if (interval > 0) {
                        AlarmHelper.schedule(this, "alarm junk file", interval);
                    } else {
                        AlarmHelper.cancel(this, "alarm junk file");
                    }
                    // Shows the chosen label at once, without waiting for onResume.
                    tvTimeRemind.setText(labels[which]);
                })
                .show();
    }

    /** A launcher shortcut to the phone boost, made the way the game booster makes its own. */
    public void createShortcut() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        // Carries PHONE_BOOST's value, the same form of id that PhoneBoostActivity's extra uses.
        intent.putExtra("data open function", Functions.Function.PHONE_BOOST.value);
        String label = getString(R.string.function_phone_boost);
        // Before Android 8.0 the launcher's install broadcast is used; from 8.0 on, the
        // pinned-shortcut API asks the launcher instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            install.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
            install.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_function_phone_boost));
            sendBroadcast(install);
            // The toast is shown straight after the broadcast, without any answer from the
            // launcher.
            Toast.makeText(this, getString(R.string.notification_created_shortcut, getString(R.string.app_name)), Toast.LENGTH_LONG).show();
        } else {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            // If the launcher cannot pin shortcuts, nothing is requested and no message is shown.
            if (shortcutManager.isRequestPinShortcutSupported()) {
                // The enum name is used as the shortcut id, so repeated requests refer to the same
                // shortcut.
                ShortcutInfo info = new ShortcutInfo.Builder(this, Functions.Function.PHONE_BOOST.name())
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_function_phone_boost))
                        .setIntent(intent).setShortLabel(label).build();
                // The result intent is wrapped in a broadcast PendingIntent, whose IntentSender
                // the system sends once the shortcut is pinned.
                shortcutManager.requestPinShortcut(info, PendingIntent.getBroadcast(this, 0,
                        shortcutManager.createShortcutResultIntent(info), 0).getIntentSender());
            }
        }
    }
}
