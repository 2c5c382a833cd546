/*
 * A single instance is built lazily on the application context. Each getInstance call re-reads the
 * connection info into wifiInfo, so getSsid reflects the state at the most recent getInstance
 * call. isConnected asks the connectivity service afresh each time. getMacAddress tries the wlan0
 * interface first and falls back to the Wi-Fi manager of the context it is given.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.litepal.LitePalApplication;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Wi-Fi state of the device. getInstance() reads the current connection info into wifiInfo.
 */
public class NetworkStateChecker {
    public static NetworkStateChecker instance;

    public Context context;
    public WifiManager wifiManager;
    public ConnectivityManager connectivityManager;
    public WifiInfo wifiInfo;

    public NetworkStateChecker(Context context) {
        // The application context is kept so the instance does not hold on to an activity.
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized NetworkStateChecker getInstance() {
        if (instance == null) {
            instance = new NetworkStateChecker(LitePalApplication.getContext());
        }
        // This runs on every call, not only when the instance is created, so callers get fresh
        // data by calling getInstance again.
        instance.wifiInfo = instance.wifiManager.getConnectionInfo();
        return instance;
    }

    /** True when the active network is a connected Wi-Fi network. */
    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Mobile data or any other non-Wi-Fi active network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The current network's name without the quotes Android puts around it. */
    public String getSsid() {
        // Gives an empty string when no connection info has been read yet.
        if (wifiInfo == null || wifiInfo.getSSID() == null) {
            return "";
        }
        String ssid = wifiInfo.getSSID();
        // The length check keeps a one-character value made of a single quote from being cut to
        // substring(1, 0), which would throw. For example "\"Home\"" becomes Home.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * This device's Wi-Fi MAC address, read from the wlan0 interface (Android hides it in
     * WifiInfo from 6.0 on); WifiInfo's value when that interface is not found.
     */
    public String getMacAddress(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Only an interface named wlan0 is used; the name is matched ignoring case.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null) {
                    // With no hardware address the loop stops and the WifiInfo fallback below is
                    // used.
                    break;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // Each byte is shown as two lowercase hex digits, and negative bytes come out
                    // unsigned, so {0x02, (byte) 0xAB} gives "02:ab".
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return info != null ? info.getMacAddress() : "";
    }
}
