/*
 * Step run once fine location is granted. It checks whether the GPS or network location provider
 * is on, and if neither is, sends a broadcast to the system settings widget provider.
 * WifiDiscoverActivity opens in both cases.
 */
package app.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import com.zenlato.charge.czk.screen.wifi.WifiDiscoverActivity;

import java.util.concurrent.Callable;

public class WifiLocationTask implements Callable {
    public final PermissionActivity activity;

    public WifiLocationTask(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws Exception {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being enabled is enough to skip the broadcast.
        boolean provider = (isGPS || isNetwork);
        if (!provider) {
            Intent gpsIntent = new Intent();
            gpsIntent.setClassName("com.android.settings",
                    "com.android.settings.widget.SettingsAppWidgetProvider");
            gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
            gpsIntent.setData(Uri.parse("custom:3"));
            try {
                // A cancelled broadcast is only printed, and the discover screen below still
                // opens; the raw Callable returns null.
                PendingIntent.getBroadcast(activity, 0, gpsIntent, 0).send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
        activity.startActivity(new Intent(activity, WifiDiscoverActivity.class));

        return null;
    }
}
