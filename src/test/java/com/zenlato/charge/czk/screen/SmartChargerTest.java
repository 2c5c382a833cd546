/*
 * Drives the smart-charging features under Robolectric: opening the charger settings from the main
 * screen's tool list, applying and undoing device switches on power broadcasts, opening the boost
 * and charging pages on plug-in, checking the lunar date text, and running the screensaver against
 * a local picture server. The helpers send broadcasts and click views, then drain the main looper,
 * so receivers and posted work have run before each assertion. started() takes the next launch
 * request recorded by the application shadow and builds that activity from the same intent, so any
 * extras reach the page. Tests that wait on background work poll with waitFor until a condition
 * holds.
 */
package com.zenlato.charge.czk.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;
import com.zenlato.charge.czk.screen.smartCharger.SmartChargerActivity;
import com.zenlato.charge.czk.screen.smartCharger.SmartChargerBoostActivity;
import com.zenlato.charge.czk.screen.smartCharging.SmartChargingActivity;
import com.zenlato.charge.czk.service.ServiceManager;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.AppPrefs;
import app.util.Functions;
import app.util.LunarCalendar;
import stub.server.LocalServer;

/** Smart charger settings, charger boost, charging lock screen, screensaver. */
@RunWith(RobolectricTestRunner.class)
public class SmartChargerTest {

    /**
     * The Robolectric application; its shadow records started activities and sent broadcasts, and
     * its system services are the ones the pages reach.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the tasks already due on the paused main looper, so callbacks, receivers and debounce
     * releases take effect before the next check; tasks delayed into the future stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Delivery to receivers is queued on the main looper, so the broadcast has no effect until
     * idle() runs.
     */
    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        idle();
    }

    /**
     * Checks that the next recorded launch names the expected class, then creates, starts and
     * resumes it with that intent; if nothing was started, the intent is null and the call throws.
     */
    private <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A debounced click; idling lets the next one through. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the capacity percentage that BatteryManager reports, which the tests then expect on
     * screen, e.g. 64 shown as Battery 64%.
     */
    private void battery(int level) {
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
    }

    /**
     * Sleeps 20 ms and drains the looper in each round, so results posted back from background
     * threads land; the final assert fails the test if the condition still does not hold after 500
     * rounds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) { // up to 10 s
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds the expected lunar line from the same LunarCalendar class, so the check holds on
     * whatever day the test runs.
     */
    private static String lunarToday() {
        LunarCalendar lunar = new LunarCalendar(Calendar.getInstance());
        return "农历" + lunar.getYearName() + "年" + lunar;
    }

    @Test
    public void settingsIntroThenSwitchesAppliedWhileChargingAndUndoneOnUnplug() {
        // Known starting states: wifi, bluetooth and sync on, and brightness 200, so the plug-in
        // and unplug effects can be told apart.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        bluetooth.enable();
        ContentResolver.setMasterSyncAutomatically(true);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);

        // Write settings granted
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tools tab is selected and idled first so its list exists; earlier launches are then
        // cleared so started() sees only the one from the click.
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        idle();
        shadowOf(app).clearNextStartedActivities();
        // The adapter position comes from the smart charge entry's index in Functions.APP_CLEAR,
        // so the click follows that array's order.
        main.toolFragment.rvApplicationClear.findViewHolderForAdapterPosition(
                Arrays.asList(Functions.APP_CLEAR).indexOf(Functions.Function.SMART_CHARGE)).itemView.performClick();
        SmartChargerActivity charger = started(SmartChargerActivity.class);
        assertEquals(View.VISIBLE, charger.llSplashCharger.getVisibility());
        // The first visit shows the intro overlay; its turn-on button hides it and stores the
        // feature as enabled.
        click(charger, R.id.tv_turn_on);
        assertEquals(View.GONE, charger.llSplashCharger.getVisibility());
        assertTrue(AppPrefs.isSmartChargeEnabled());
        assertEquals("On", charger.tvStatusWifi.getText().toString());
        // Brightness 200 of 255 is shown as 78%, since 200 / 255 = 0.784.
        assertEquals("78%", charger.tvStatusBrightness.getText().toString());
        // Clicking the bluetooth switch clears that action, which is why bluetooth stays on after
        // plug-in; the charging-finish switch stores the preference that is read back under its
        // key.
        charger.swBluetooth.performClick();
        charger.swChargingFinish.performClick();
        assertTrue(AppPrefs.prefs.getBoolean("turn on notifi battery full", false));

        // On plug-in the stored switches are applied: wifi and sync go off, brightness drops to
        // 30, and bluetooth, whose switch was cleared, is left as it was.
        broadcast(Intent.ACTION_POWER_CONNECTED);
        assertFalse(wifi.isWifiEnabled());
        assertTrue(bluetooth.isEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertEquals(30, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));

        // Opened again: no intro, the stored switches.
        SmartChargerActivity again = Robolectric.buildActivity(SmartChargerActivity.class).setup().get();
        assertEquals(View.GONE, again.llSplashCharger.getVisibility());
        assertFalse(again.swBluetooth.isChecked());

        // Unplugging brings back the states held before plug-in, including brightness 200.
        broadcast(Intent.ACTION_POWER_DISCONNECTED);
        assertTrue(wifi.isWifiEnabled());
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
    }

    @Test
    public void boostTurnedOnFromTheChargerMenuOpensOnPlugInAndItsMenuClosesIt() {
        AppPrefs.setSmartChargeEnabled(true);
        SmartChargerActivity charger = Robolectric.buildActivity(SmartChargerActivity.class).setup().get();
        // The toolbar menu's first item turns boost on; the click is delivered by calling the
        // popup's listener through its shadow.
        click(charger, R.id.id_menu_toolbar);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        battery(64);
        ServiceManager.instance = null; // a service of an earlier test
        // The service is created and started so that it is running when the plug-in broadcast
        // arrives.
        Robolectric.buildService(ServiceManager.class).create().startCommand(0, 1);
        broadcast(Intent.ACTION_POWER_CONNECTED);
        SmartChargerBoostActivity boost = started(SmartChargerBoostActivity.class);
        assertEquals("Charging boost\nBattery 64%", boost.mPinChargerView.tvContent.getText().toString());
        // The boost page's toolbar menu finishes it, and the null check shows that plug-in opened
        // only the boost page.
        click(boost, R.id.id_menu_toolbar);
        assertTrue(boost.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity()); // no charging lock screen as well
    }

    @Test
    public void chargingPageOnPlugInAndScreenOffKeepsTheBatteryCurrentAndSwipeUpClosesIt() {
        AppPrefs.setSmartChargeEnabled(true);
        // At 85% the hint shows the fast-charging text; after the capacity is raised to 100 it
        // changes to the power-off protection text.
        battery(85);
        broadcast(Intent.ACTION_POWER_CONNECTED);
        SmartChargingActivity page = started(SmartChargingActivity.class);
        assertEquals(lunarToday(), page.tvLunarCalendar.getText().toString());
        // The charge-times line is two resource strings joined with the count 1 between them.
        assertEquals(page.getString(R.string.smart_charging_for_you) + 1 + page.getString(R.string.reduce_battery_consumption),
                page.tvChargeTimes.getText().toString());
        assertEquals("85%", page.tvPower.getText().toString());
        assertEquals("正在快速充电中...", page.tvHintPower.getText().toString());

        battery(100);
        // A sticky battery-changed broadcast makes the page read the capacity again.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        idle();
        assertEquals("100%", page.tvPower.getText().toString());
        assertEquals("断电保护...", page.tvHintPower.getText().toString());

        // Swipe up: the finger goes down at y 500 and up at y 400 ten milliseconds later, a 100
        // pixel upward move, which finishes the page.
        page.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        page.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(page.isFinishing());

        // Screen off while the feature is on opens the charging page again; started() fails if it
        // does not.
        broadcast(Intent.ACTION_SCREEN_OFF);
        started(SmartChargingActivity.class);
    }

    @Test
    public void lunarDateNamesTheCycleYearAndALeapMonth() {
        Calendar day = Calendar.getInstance();
        // The expected text for this date is the cycle year name followed by the month and day as
        // LunarCalendar prints them, with the month marked as a leap month.
        day.set(2023, Calendar.MARCH, 22, 12, 0);
        assertEquals("癸卯闰二月初一", new LunarCalendar(day).getYearName() + new LunarCalendar(day));
    }

    @Test
    public void screensaverOnScreenOffShowsServedPicturesDownloadsAndSwipeUpClosesIt() throws Exception {
        // The local server answers the picture requests; it is stopped in finally so the port is
        // freed even when an assertion fails.
        LocalServer server = new LocalServer(LocalServer.PORT);
        try {
            broadcast(Intent.ACTION_SCREEN_OFF);
            ScreensaverActivity saver = started(ScreensaverActivity.class);
            assertEquals(lunarToday(), saver.tvLunarCalendarScreen.getText().toString());
            // The pictures load off the main thread, so the adapter only appears after waitFor has
            // polled for it.
            waitFor(() -> saver.vpScreensaver.getAdapter() != null);
            assertEquals(10, saver.vpScreensaver.getAdapter().getCount());
            // Ten pictures are served, and their URLs point at the local server's pictures path.
            assertTrue(saver.pictureList.items.get(0).imageUrl.startsWith("http://127.0.0.1:" + LocalServer.PORT + "/pictures/"));

            // The right and left arrows each move the pager by one page.
            click(saver, R.id.ivRightScreen);
            assertEquals(1, saver.vpScreensaver.getCurrentItem());
            click(saver, R.id.ivLeftScreen);
            assertEquals(0, saver.vpScreensaver.getCurrentItem());

            // Download shows the in-progress text, writes one non-empty .jpg into a folder named
            // after the package, sends a media scan broadcast last and then shows the done text.
            click(saver, R.id.ivDownload);
            assertEquals("正在下载中。。。", saver.tv_downloadok.getText().toString());
            waitFor(() -> "下载完成！".equals(saver.tv_downloadok.getText().toString()));
            File[] saved = new File(Environment.getExternalStorageDirectory(), app.getPackageName()).listFiles();
            assertEquals(1, saved.length);
            assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", sent.get(sent.size() - 1).getAction());
            // The done text hides after a delay; sleeping a second of system clock lets that
            // delayed task come due before idle().
            SystemClock.sleep(1000);
            idle();
            assertEquals(View.GONE, saver.tv_downloadok.getVisibility());

            // A 200 pixel upward swipe on the pager finishes the screensaver.
            saver.vpScreensaver.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
            saver.vpScreensaver.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 300, 0));
            assertTrue(saver.isFinishing());

            ShadowChoreographer.setPaused(true); // the hint pulses on as long as no frame is drawn
            ActivityController<ScreensaverActivity> again = Robolectric.buildActivity(ScreensaverActivity.class).setup();
            // A fresh screensaver runs exactly one animator, and taking it through pause, stop and
            // destroy must leave none running.
            assertEquals(1, ValueAnimator.getCurrentAnimationsCount());
            again.pause().stop().destroy();
            assertEquals("the hint's pulse ends with the screen", 0, ValueAnimator.getCurrentAnimationsCount());
        } finally {
            server.stop();
        }
    }
}
