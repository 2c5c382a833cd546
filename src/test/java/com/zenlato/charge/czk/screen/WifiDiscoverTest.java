/*
 * Robolectric tests drive the Wi-Fi check from the main screen's tools list into
 * WifiDiscoverActivity and assert the groups it builds. clickWifi sets the shadowed connectivity,
 * Wi-Fi and location state, then clicks the Wi-Fi tool. check builds the screen that was started
 * and waits in real time until its list shows, while a side thread moves the shadow clock. Tests
 * that reach the list start a LocalServer first and stop it in finally. The disconnected test
 * reaches no server and checks only the toast and that nothing opens.
 */
package com.zenlato.charge.czk.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.wifi.WifiDiscoverActivity;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import app.cleaner.core.shared.wifi.WifiChild;
import app.cleaner.core.shared.wifi.WifiGroup;
import app.util.Functions;
import app.util.NetworkStateChecker;
import stub.server.LocalServer;

/** Wi-Fi check: network, security items, devices, measured speed. */
@RunWith(RobolectricTestRunner.class)
public class WifiDiscoverTest {

    /**
     * Shared Robolectric application; every shadow set up below hangs off it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs each message already queued on the paused main looper, including results posted by
     * background work that has finished.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Wi-Fi from the tools list, the host's Wi-Fi state set first. */
    private void clickWifi(boolean connected) throws Exception {
        // Clears the static instance so that no checker kept from an earlier test is reused here.
        NetworkStateChecker.instance = null;
        // Connected passes an active Wi-Fi network; disconnected passes null, the case
        // notConnectedShowsTheToastAndOpensNothing relies on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        // The details test expects this -55 reading to show as 75%.
        shadowOf(info).setRssi(-55);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult home = new ScanResult();
        home.SSID = "HomeNet";
        // The details test expects these capabilities to show as WPA_PSK.
        home.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifi).setScanResults(Arrays.asList(home));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        idle();
        // Drops anything started while the main screen was built, so the next started activity is
        // only what the Wi-Fi click opens, or null when it opens nothing.
        shadowOf(app).clearNextStartedActivities();
        // Finds the row by the Wi-Fi tool's index in Functions.SECURITY rather than by a fixed
        // position, so the click follows that array's order.
        main.toolFragment.rcvSecurity.findViewHolderForAdapterPosition(
                Arrays.asList(Functions.SECURITY).indexOf(Functions.Function.WIFI_SCAN)).itemView.performClick();
        idle();
    }

    /** The check up to its list; the uptime clock runs while the stub server sends the file (3 s). */
    private WifiDiscoverActivity check() throws Exception {
        // Advances the shadow uptime clock about 1 ms per real millisecond, so code timed on that
        // clock sees time pass while the real download runs; it stops only when interrupted.
        Thread clock = new Thread(() -> {
            while (true) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        clock.start();
        try {
            clickWifi(true);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(WifiDiscoverActivity.class.getName(), intent.getComponent().getClassName());
            WifiDiscoverActivity wifi = Robolectric.buildActivity(WifiDiscoverActivity.class, intent).setup().get();
            assertEquals(View.VISIBLE, wifi.wifiDiscover.getVisibility());
            assertEquals(View.GONE, wifi.mAnimatedWifi.getVisibility());
            assertTrue(wifi.switcher.running);
            assertEquals("正在扫描Wifi安全性", wifi.switcher.items[0]);
            // Waits at most 3000 passes of 10 ms, about 30 s of real time, and idles the main
            // looper on each pass so results posted from background work are delivered.
            for (int i = 0; i < 3000 && wifi.mAnimatedWifi.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(10);
                idle();
            }
            assertEquals(View.VISIBLE, wifi.mAnimatedWifi.getVisibility());
            // The adapter must show every group the activity built.
            assertEquals(wifi.groups.size(), wifi.mAnimatedWifi.getExpandableListAdapter().getGroupCount());
            return wifi;
        } finally {
            // Interrupting in finally stops the clock thread even when an assertion above fails,
            // so it cannot keep running into later tests.
            clock.interrupt();
        }
    }

    /**
     * Compares the joined strings, so a failure message shows label and value together.
     */
    private static void assertRow(WifiChild row, String label, String value) {
        assertEquals(label + value, row.label + row.value);
    }

    @Test
    public void checkListsTheNetworkItsSecurityItemsAndItsDevices() throws Exception {
        LocalServer server = new LocalServer(LocalServer.PORT);
        try {
            WifiDiscoverActivity wifi = check();
            List<WifiGroup> groups = wifi.groups;
            // Details is the last group and security the one before it, while speed is group 0;
            // indexing from the end stays right whether or not a devices group is present.
            WifiGroup details = groups.get(groups.size() - 1);
            assertEquals("网络详情", details.title);
            assertRow(details.children.get(0), "WIFI名称", "HomeNet");
            assertRow(details.children.get(2), "信号强度", "75%");
            assertRow(details.children.get(4), "加密方式", "WPA_PSK");
            assertRow(details.children.get(5), "分配的IP地址", "192.168.1.23");
            WifiGroup security = groups.get(groups.size() - 2);
            assertEquals("网络安全", security.title);
            assertEquals(4, security.children.size());
            // Devices: this phone and the host's ARP entries, if any.
            List<?> arp = wifi.readArpDevices();
            // A null ARP read counts as no devices: with none the list has 3 groups, with some it
            // has 4.
            int devices = arp == null ? 0 : arp.size();
            assertEquals(devices == 0 ? 3 : 4, groups.size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void speedIsWhatTheDownloadFromTheSpeedTestServerMeasured() throws Exception {
        LocalServer server = new LocalServer(LocalServer.PORT);
        try {
            WifiDiscoverActivity wifi = check();
            // The download must have written exactly SPEED_TEST_BYTES to test.apk in external
            // storage.
            assertEquals(LocalServer.SPEED_TEST_BYTES, new File(Environment.getExternalStorageDirectory(), "test.apk").length());
            WifiGroup speed = wifi.groups.get(0);
            double measured = speed.children.get(0).speed;
            assertTrue(measured > 0);
            // The title embeds measured through string concatenation, which uses Double.toString,
            // so the expected text is built the same way.
            assertEquals("网络平均速度:" + measured + "Mb/s", speed.title);
        } finally {
            server.stop();
        }
    }

    @Test
    public void notConnectedShowsTheToastAndOpensNothing() throws Exception {
        // There is no active network, so the click must toast and start nothing; no LocalServer is
        // needed here.
        clickWifi(false);
        assertEquals("Wifi未连接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
