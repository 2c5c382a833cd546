/*
 * One receiver serves the whole process. Each register call replaces the page it reports to, but
 * the system registration happens only on the first call. onReceive does nothing once that page is
 * gone or closing. Unplugging finishes any registered page, while a battery change refreshes only
 * a SmartChargingActivity.
 */
package app.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenlato.charge.czk.screen.smartCharging.SmartChargingActivity;

import java.lang.ref.WeakReference;

/**
 * Watches the charger for the charging page: a battery change refreshes the page, unplugging
 * closes it. The page is held weakly, so a registered page is not kept alive.
 */
public class ChargeMonitor extends BroadcastReceiver {
    private static ChargeMonitor instance;

    private WeakReference<Activity> page = new WeakReference<>(null);
    /**
     * Set after the first registration, so later pages only swap the reference and the receiver is
     * not registered twice.
     */
    private boolean registered = false;

    public static synchronized ChargeMonitor getInstance() {
        if (instance == null) {
            instance = new ChargeMonitor();
        }
        return instance;
    }

    public void register(Activity activity) {
        page = new WeakReference<>(activity);
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            // Registered on the application context, so the registration does not depend on the
            // activity that asked for it.
            activity.getApplicationContext().registerReceiver(this, filter);
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = page.get();
        // A page that was collected, is finishing or is destroyed is skipped, so no call reaches a
        // dead screen.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            activity.finish();
        } else if (activity instanceof SmartChargingActivity) {
            ((SmartChargingActivity) activity).refreshBatteryStatus();
        }
    }
}
