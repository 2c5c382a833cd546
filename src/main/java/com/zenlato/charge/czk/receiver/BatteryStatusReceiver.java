/*
 * Tracks battery state from system broadcasts. Each ACTION_BATTERY_CHANGED refreshes the shared
 * status object and may post a battery-full notification. Power connect and disconnect events flip
 * the "power connected" preference that the full check reads, and a connect also asks a live
 * ServiceManager to open its smart charger boost while a boost is running. The other registered
 * actions pass through onReceive without effect.
 */
package com.zenlato.charge.czk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.cleaner.app.core.model.BatteryInfo;
import com.charger.app.core.notification.NotificationHelper;
import app.util.AppPrefs;

import com.zenlato.charge.czk.service.ServiceManager;

public class BatteryStatusReceiver extends BroadcastReceiver {

    /**
     * Public and overwritten in place on every battery-changed broadcast, so readers see the
     * latest values; until the first one arrives, the fields hold BatteryInfo's initial values.
     */
    public BatteryInfo status = new BatteryInfo();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Check if battery is changed
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {

            // Battery level

            status.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            // Battery scale

            status.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // Battery temperature
            status.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);

            // Battery voltage
            status.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);

            // Battery Technology
            status.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

            // Battery status
            status.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            // Three conditions are needed: status FULL, the power-connected flag set by the
            // connect branch below, and the user's setting, where a missing preference counts as
            // false. The notification fires on every battery-changed broadcast that meets them,
            // not just once.
            if (status.status == BatteryManager.BATTERY_STATUS_FULL
                    && AppPrefs.prefs.getBoolean("power connected", false)
                    && AppPrefs.prefs.getBoolean("turn on notifi battery full", false)) {

                NotificationHelper.getInstance().notifyBatteryFull(context);
            }

        }

        // The static instance is null when the service is not alive, so the boost is opened only
        // if it exists.
        if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            AppPrefs.prefs.edit().putBoolean("power connected", true).apply();
            if (AppPrefs.isBoostRunning()) {
                ServiceManager serviceManager = ServiceManager.instance;
                if (serviceManager != null) {
                    serviceManager.openSmartChargerBoost();
                }
            }
        }

        if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            AppPrefs.prefs.edit().putBoolean("power connected", false).apply();

        }
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast that reaches only runtime-registered receivers,
     * so this registration is what drives the status updates. Screen and low-battery actions are
     * received but ignored.
     */
    public final void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(this, filter);
    }

    /**
     * A null context is ignored; Android throws IllegalArgumentException if this receiver was
     * never registered with the given context.
     */
    public final void unregister(Context context) {
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }
}
