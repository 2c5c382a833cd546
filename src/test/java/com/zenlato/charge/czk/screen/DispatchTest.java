/*
 * Tests MainActivity.openScreenFunction, which maps each Function to a screen behind gates. The
 * gates are usage access, write-settings, notification access, runtime permissions, a Wi-Fi
 * connection, a one-time guide and a lock password. Each gate is toggled through Robolectric
 * shadows or secure settings. A closed gate shows "DialogAskPermission", whose button starts a
 * settings page or a permission prompt. The helpers replay the user's answer or return from
 * settings, and read MainActivity's started intents in order. Each test checks both the blocked
 * path and the screen reached once the gate clears.
 */
package com.zenlato.charge.czk.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.testapp.duplicatefileremover.DuplicateMainActivity;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.activities.main.SplashLockActivity;
import com.zenlato.charge.czk.screen.allatix.AllaTixActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.appManager.AppManagerActivity;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanActivity;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanGuildActivity;
import com.zenlato.charge.czk.screen.clipboard.ClipBoardActivity;
import com.zenlato.charge.czk.screen.gameboost.GameBoostActivity;
import com.zenlato.charge.czk.screen.guildPermission.GuildPermissionActivity;
import com.zenlato.charge.czk.screen.listAppAdd.AppListAddActivity;
import com.zenlato.charge.czk.screen.lock.LogInPrivateLockActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity;
import com.zenlato.charge.czk.screen.smartCharger.SmartChargerActivity;
import com.zenlato.charge.czk.screen.wechat.WeChartClearActivity;
import com.zenlato.charge.czk.screen.wifi.WifiDiscoverActivity;
import com.zenlato.charge.czk.service.NotificationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;
import core.app.base.shared.event.bus.EventBus;
import app.util.NetworkStateChecker;
import app.util.Functions.Function;

/** PermissionActivity.openScreenFunction: each function's screen, behind its gate. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    /**
     * Granted only in the all-gates-open test. The other tests leave them ungranted so that the
     * prompts appear.
     */
    private static final String[] RUNTIME = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ACCESS_FINE_LOCATION};

    private Context app;
    private MainActivity main;

    @Before
    public void startMain() {
        app = RuntimeEnvironment.getApplication();
        NetworkStateChecker.instance = null; // holds the previous test's context
        // NotificationManagerCompat keeps the last listener setting it read: start from none.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // Building MainActivity fires its start-up permission request. That prompt is answered
        // here, so it is not counted among a test's own intents.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The start asks for storage and phone permissions; the user declines.
        answer(started().get(0), false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intents started since the last call, oldest first. */
    private List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        // getNextStartedActivity pops the newest intent first and returns null when none are left.
        // The loop drains them all, and the list is then reversed.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) intents.add(i);
        Collections.reverse(intents);
        return intents;
    }

    private Intent open(Function function) {
        main.openScreenFunction(function);
        idle();
        List<Intent> intents = started();
        // The last started intent, or null when the function stopped at a dialog, a toast or
        // nothing.
        return intents.isEmpty() ? null : intents.get(intents.size() - 1);
    }

    private static String screen(Intent intent) {
        // The class name for explicit intents, the action for implicit ones such as settings
        // pages, and null when nothing started.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    private void usageAccess(boolean on) {
        appOp(AppOpsManager.OPSTR_GET_USAGE_STATS, on);
    }

    private void writeSettings(boolean on) {
        appOp(AppOpsManager.OPSTR_WRITE_SETTINGS, on);
    }

    private void appOp(String op, boolean on) {
        // Sets the op for this process's uid and package: MODE_ALLOWED when on, MODE_IGNORED when
        // off.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(op, Process.myUid(),
                app.getPackageName(), on ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    private void notificationAccess() {
        // Lists NotificationListener's flattened component in the secure setting that records
        // enabled notification listeners.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
    }

    private void wifi(boolean connected) {
        // True gives a connected Wi-Fi active network; false leaves no active network at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
    }

    /** Presses the explaining dialog's button; returns what it started, oldest first. */
    private List<Intent> pressDialog(int text) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogAskPermission");
        // Fails if the dialog explains a different gate than the one expected.
        assertEquals(main.getString(text), ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString());
        dialog.getDialog().findViewById(R.id.tv_action_1).performClick();
        idle();
        return started();
    }

    /** The user answers a permission prompt; returns what that started. */
    private List<Intent> answer(Intent prompt, boolean grant) {
        // The prompt must be the system permission request. Its requested names are echoed back
        // with every result set alike to granted or denied, in the extras a permission answer
        // carries.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.getAction());
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(main).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
        return started();
    }

    /** Back from a settings page: onActivityResult checks again. */
    private Intent backFrom(Intent settings) {
        // Cancelled with no data, as when the user backs out of a settings page. The gates are
        // checked again whatever the result.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        List<Intent> intents = started();
        return intents.isEmpty() ? null : intents.get(0);
    }

    @Test
    public void eachFunctionOpensItsScreenWhenItsGatesAreOpen() {
        usageAccess(true);
        writeSettings(true);
        notificationAccess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RUNTIME);
        wifi(true);
        AppPrefs.setGuideShown(Function.NOTIFICATION_MANAGER);
        AppPrefs.setGuideShown(Function.PRIVATE_SPACE);

        Object[][] expected = {
                {Function.JUNK_FILES, AllaTixActivity.class}, {Function.PHONE_BOOST, PhoneBoostActivity.class},
                {Function.CPU_COOLER, PhoneBoostActivity.class}, {Function.ANTIVIRUS, AntivirusActivity.class},
                {Function.POWER_SAVING, PhoneBoostActivity.class}, {Function.GAME_BOOSTER, GameBoostActivity.class},
                {Function.APP_LOCK, SplashLockActivity.class}, {Function.SMART_CHARGE, SmartChargerActivity.class},
                {Function.DEEP_CLEAN, DuplicateMainActivity.class}, {Function.APP_UNINSTALL, AppManagerActivity.class},
                {Function.GAME_BOOSTER_2, GameBoostActivity.class}, {Function.NOTIFICATION_MANAGER, NotificationCleanActivity.class},
                {Function.PRIVATE_SPACE, NotificationCleanActivity.class}, {Function.QQ_CLEAR, WeChartClearActivity.class},
                {Function.WE_CHART_CLEAR, WeChartClearActivity.class}, {Function.PRIVATE_SPACE_APPS, AppListAddActivity.class},
                {Function.CLIP_BOARD, ClipBoardActivity.class}, {Function.WIFI_SCAN, WifiDiscoverActivity.class}};
        // Ties the table to Function: adding a value without a row here fails the test.
        assertEquals(Function.values().length, expected.length);
        for (Object[] row : expected) {
            // The function's name is the failure message, so a wrong mapping points at its row.
            assertEquals(row[0].toString(), ((Class<?>) row[1]).getName(), screen(open((Function) row[0])));
        }
        // A Home list click goes over the EventBus to MainActivity (earlier tests' screens left aside).
        EventBus.getInstance().listeners.retainAll(Collections.singleton(main));
        // Position 0 of the Home horizontal list opens the junk cleaner, as JUNK_FILES does.
        main.homeFragment.rcvHorizontal.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(AllaTixActivity.class.getName(), screen(started().get(0)));
        // QQ_CLEAR and WE_CHART_CLEAR share one screen and differ only in CLEAR_TYPE, 1 and 2.
        assertEquals(1, open(Function.QQ_CLEAR).getIntExtra("CLEAR_TYPE", 0));
        assertEquals(2, open(Function.WE_CHART_CLEAR).getIntExtra("CLEAR_TYPE", 0));

        // A boost done a moment ago goes straight to its result; the lock asks for its password first.
        AppPrefs.setFunctionDone(Function.CPU_COOLER);
        Intent result = open(Function.CPU_COOLER);
        assertEquals(AdActivity.class.getName(), screen(result));
        // The result screen learns which function finished from this extra, here CPU_COOLER.value.
        assertEquals(Function.CPU_COOLER.value, result.getIntExtra("data open result screen", 0));
        // With "pswProtection" set in the prefs, the notification manager first goes to the
        // password screen.
        AppPrefs.prefs.edit().putBoolean("pswProtection", true).apply();
        assertEquals(LogInPrivateLockActivity.class.getName(), screen(open(Function.NOTIFICATION_MANAGER)));
    }

    @Test
    public void usageAccessIsExplainedOpenedWithItsGuideAndCheckedOnReturn() {
        usageAccess(false);
        // With usage access off nothing starts; the explaining dialog appears instead.
        assertEquals(null, open(Function.APP_LOCK));
        List<Intent> intents = pressDialog(R.string.grant_app_permission);
        Intent settings = intents.get(0);
        // The settings page is started first and the guide over it second.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        assertEquals(GuildPermissionActivity.class.getName(), screen(intents.get(1)));

        // The guide over the settings page names the switch; a tap closes it.
        Activity guide = Robolectric.buildActivity(GuildPermissionActivity.class, intents.get(1)).setup().get();
        TextView hint = guide.findViewById(R.id.tv_guild_permission);
        // The hint is the usage guide string with the app name filled in.
        assertEquals(guide.getString(R.string.guild_permission_usage, guide.getString(R.string.app_name)), hint.getText().toString());
        hint.performClick();
        assertTrue(guide.isFinishing());

        // Coming back with access still off starts nothing. Once access is granted, the same
        // return opens the lock screen with no second tap.
        assertEquals(null, backFrom(settings));
        usageAccess(true);
        assertEquals(SplashLockActivity.class.getName(), screen(backFrom(settings)));
    }

    @Test
    public void notificationCleanerShowsItsGuideThenAsksForNotificationAccess() {
        // The first visit shows the notification-cleaner guide. Only once AppPrefs records the
        // guide as shown does the notification-access gate apply.
        assertEquals(NotificationCleanGuildActivity.class.getName(), screen(open(Function.NOTIFICATION_MANAGER)));
        AppPrefs.setGuideShown(Function.NOTIFICATION_MANAGER);
        assertEquals(null, open(Function.NOTIFICATION_MANAGER));
        List<Intent> intents = pressDialog(R.string.listen_notification_permission);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, intents.get(0).getAction());
        // The second intent carries, under "settings action", the settings action it guides
        // through; its class is not checked.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, intents.get(1).getStringExtra("settings action"));
        assertEquals(null, backFrom(intents.get(0)));
        notificationAccess();
        assertEquals(NotificationCleanActivity.class.getName(), screen(backFrom(intents.get(0))));
    }

    @Test
    public void smartChargeAsksUsageAccessThenWriteSettings() {
        // Usage access is on, so the first gate passes and write-settings is the one that blocks.
        usageAccess(true);
        writeSettings(false);
        assertEquals(null, open(Function.SMART_CHARGE));
        List<Intent> intents = pressDialog(R.string.write_setting_permission);
        Intent settings = intents.get(0);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The write-settings page is opened for this package through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals(GuildPermissionActivity.class.getName(), screen(intents.get(1)));
        assertEquals(null, backFrom(settings));
        writeSettings(true);
        assertEquals(SmartChargerActivity.class.getName(), screen(backFrom(settings)));
    }

    @Test
    public void runtimePermissionsArePromptedAndOnlyAGrantOpens() {
        // The storage dialog comes first, and its button issues the runtime request with request
        // code 111.
        assertEquals(null, open(Function.ANTIVIRUS));
        Intent prompt = pressDialog(R.string.external_storage_permission).get(0);
        assertEquals(111, shadowOf(main).getLastRequestedPermission().requestCode);
        // A denial starts nothing, and the next open shows the dialog again.
        assertTrue(answer(prompt, false).isEmpty());

        assertEquals(null, open(Function.ANTIVIRUS));
        prompt = pressDialog(R.string.external_storage_permission).get(0);
        assertEquals(AntivirusActivity.class.getName(), screen(answer(prompt, true).get(0)));
    }

    @Test
    public void wifiScanNeedsAConnectionThenLocation() {
        // Without an active network the scan stops at a toast, before any permission is asked.
        wifi(false);
        assertEquals(null, open(Function.WIFI_SCAN));
        assertEquals("Wifi未连接", ShadowToast.getTextOfLatestToast());

        wifi(true);
        // Once connected, open() returns the permission prompt itself, with no explaining dialog.
        // Granting it opens the Wi-Fi screen.
        Intent prompt = open(Function.WIFI_SCAN);
        assertEquals(WifiDiscoverActivity.class.getName(), screen(answer(prompt, true).get(0)));
    }
}
