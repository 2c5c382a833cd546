/*
 * Robolectric tests that drive the settings screen and the do-not-disturb screen through real
 * clicks, then check what each click left behind through shadows: stored preferences, alarms held
 * by AlarmManager, pinned shortcuts, started activities and posted notifications. click drains the
 * main looper after each click so that posted work has run before any assertion. alarms counts
 * scheduled alarms by the boolean extra on their saved intent. openSettings reaches
 * SettingActivity the way a user does, from MainActivity's personal tab.
 */
package com.zenlato.charge.czk.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity;
import com.zenlato.charge.czk.screen.setting.SettingActivity;
import com.zenlato.charge.czk.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.common.AlarmHelper;
import app.util.AppPrefs;

/** The settings screen and do-not-disturb. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;

    @Before
    public void setUp() {
        // Robolectric builds a fresh Application for each test; this is the one for the running
        // test.
        app = RuntimeEnvironment.getApplication();
        // The static instance is cleared before every test so that none is carried over from an
        // earlier test.
        ServiceManager.instance = null;
    }

    private static void click(View view) {
        view.performClick();
        // Work posted by the click, such as listeners, dialogs and broadcasts, runs only when the
        // main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String next(android.app.Activity activity) {
        // Each call consumes one recorded start, so calls made in a row see the successive
        // activities. If nothing was started, this throws and fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private int alarms(String name) {
        int count = 0;
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // Only alarms whose intent has this extra set to true are counted, so a count of 1
            // means exactly one alarm for that reminder.
            if (shadowOf(alarm.operation).getSavedIntent().getBooleanExtra(name, false)) {
                count++;
            }
        }
        return count;
    }

    private SettingActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The personal tab is selected before personalFragment's view is searched for the settings
        // row.
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_persional);
        shadowOf(Looper.getMainLooper()).idle();
        // Starts recorded while MainActivity came up are dropped, so the next start read is the
        // one the settings row caused.
        shadowOf(app).clearNextStartedActivities();
        click(main.personalFragment.getView().findViewById(R.id.ll_settings));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // startActivity only records the intent, so the settings activity is built here from that
        // same intent.
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void switchesStoreWhatTheirReadersReadAndRowsOpenTheirScreens() {
        SettingActivity settings = openSettings();
        click(settings.swInstall);
        assertFalse(AppPrefs.prefs.getBoolean(SettingActivity.KEY_INSTALL_SCAN, true));
        click(settings.swLockScreenProtection);
        assertFalse(AppPrefs.prefs.getBoolean("ScreenProtector", true));
        click(settings.swChargingProtectioin);
        assertTrue(AppPrefs.prefs.getBoolean("turn on notifi battery full", false));
        click(settings.swNotificationToggle);
        assertFalse(AppPrefs.isForegroundNotificationEnabled());

        // The first click schedules one CPU-cooler alarm. The second click switches it off again,
        // which must clear both the stored time and the alarm.
        click(settings.swCpuCooler);
        assertEquals(1, alarms("alarm cpu cooler"));
        click(settings.swCpuCooler);
        assertEquals(0, AppPrefs.prefs.getLong("time alarm cpu cooller", 0L));
        assertEquals(0, alarms("alarm cpu cooler"));

        click(settings.findViewById(R.id.ll_junk_reminder));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Chooses list position 1. The expected interval is 6 hours, 6 × 3,600,000 = 21,600,000
        // ms, which must also appear in the label and schedule one junk-file alarm.
        choice.getListView().performItemClick(null, 1, 1);
        assertEquals(6 * 3600000L, AppPrefs.getAllaTixAlarmInterval());
        assertEquals(settings.getString(R.string.setting_every_hours, 6), settings.tvTimeRemind.getText().toString());
        assertEquals(1, alarms("alarm junk file"));

        click(settings.findViewById(R.id.ll_create_shortcut));
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // The shadowed ShortcutManager records pin requests, so one pinned shortcut means the row
        // pinned exactly one.
        assertEquals(1, shortcuts.getPinnedShortcuts().size());

        click(settings.findViewById(R.id.ll_ignore_list));
        assertEquals("com.zenlato.charge.czk.screen.listAppSelect.AppSelectActivity", next(settings));
        click(settings.findViewById(R.id.ll_dissturb));
        assertEquals(NotDissturbActivity.class.getName(), next(settings));
        // The contacts permission is granted before the click. With it granted, the row is
        // expected to open PhoneSettingsActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(settings.findViewById(R.id.llCallAssistant));
        assertEquals("com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity", next(settings));
    }

    private static void pick(NotDissturbActivity dnd, int row, Calendar time) {
        click(dnd.findViewById(row));
        // The cast fails the test if the row opened anything other than a time picker.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void quietHoursHoldTheRemindersBack() {
        NotDissturbActivity dnd = Robolectric.buildActivity(NotDissturbActivity.class).setup().get();
        click(dnd.findViewById(R.id.rlDND));
        assertTrue(dnd.swDND.isChecked());
        Calendar start = Calendar.getInstance();
        // Start is one hour before now and stop one hour after, so the current time lies inside
        // the quiet window. For example, at 14:30 the window is 13:30 to 15:30, and at 00:20 it is
        // 23:20 to 01:20, crossing midnight.
        start.add(Calendar.HOUR_OF_DAY, -1);
        Calendar stop = Calendar.getInstance();
        stop.add(Calendar.HOUR_OF_DAY, 1);
        pick(dnd, R.id.rl_DND_start, start);
        pick(dnd, R.id.rl_DND_stop, stop);
        // The label shows two-digit hours and minutes, so 9:05 reads "09:05".
        assertEquals(String.format("%02d:%02d", start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)),
                dnd.tvDNDStartTime.getText().toString());
        assertFalse(AlarmHelper.isAllowed());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same extra that alarms() counts marks this as the junk-file reminder.
        Intent junkAlarm = new Intent(AlarmHelper.ACTION_ALARM).putExtra("alarm junk file", true);
        app.sendBroadcast(junkAlarm);
        // The broadcast is delivered on the main looper, so the receiver runs only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        // While quiet hours cover the current time, the junk-file broadcast must not post
        // notification 10007.
        assertNull(shadowOf(notifications).getNotification(10007));

        // A second row click turns do-not-disturb off. The same broadcast must then post the
        // notification, which shows that only the quiet hours held it back.
        click(dnd.findViewById(R.id.rlDND));
        assertFalse(AppPrefs.isDndEnabled());
        app.sendBroadcast(junkAlarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(notifications).getNotification(10007));
    }
}
