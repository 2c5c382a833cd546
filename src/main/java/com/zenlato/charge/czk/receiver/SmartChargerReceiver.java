/*
 * Drives the charging screens from screen and power broadcasts, using the IS_CHARGING_TYPE
 * preference as its record of whether the device is plugged in. Connect and disconnect update that
 * flag and reapply ChargeManager's current mode, and each connect is added to a charge count.
 * Screen-off while unplugged shows the screensaver. Screen-off while charging, or a fresh connect
 * with no boost running, opens SmartChargingActivity when smart charging is enabled.
 */
package com.zenlato.charge.czk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.util.AppPrefs;
import com.cleaner.app.core.util.ChargeManager;

import com.zenlato.charge.czk.screen.screensaver.ScreensaverActivity;
import com.zenlato.charge.czk.screen.smartCharging.SmartChargingActivity;

public class SmartChargerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("TAG", "onReceive1111: " );
        // Screen-off while unplugged opens the screensaver if the ScreenProtector preference is
        // on, which is the default, and then returns without the smart-charging screen.
        if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            if (!AppPrefs.prefs.getBoolean("IS_CHARGING_TYPE", false)) {
                if (AppPrefs.prefs.getBoolean("ScreenProtector", true)) {
                    Intent intent1 = new Intent(context, ScreensaverActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent1);
                }
                return;
            }

            if (!AppPrefs.isSmartChargeEnabled()) return;
        } else if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            AppPrefs.prefs.edit().putBoolean("IS_CHARGING_TYPE", true).apply();
            // Setting the mode to its own current value reapplies it after the charging flag has
            // changed.
            ChargeManager.getInstance().setMode(ChargeManager.getInstance().getMode());
            // Counts connections: a stored 4 becomes 5, and a missing key starts at 0, so the
            // first connection stores 1.
            int Charge_Times_Count = AppPrefs.prefs.getInt("Charge_Times_Count", 0);
            Charge_Times_Count++;
            AppPrefs.prefs.edit().putInt("Charge_Times_Count", Charge_Times_Count).apply();
            if (AppPrefs.isBoostRunning() || !AppPrefs.isSmartChargeEnabled())
                return;
        } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            AppPrefs.prefs.edit().putBoolean("IS_CHARGING_TYPE", false).apply();
            ChargeManager.getInstance().setMode(ChargeManager.getInstance().getMode());
            return;
        } else {
            // Screen-on, user-present, battery-low and battery-changed broadcasts are all ignored
            // here.
            return;
        }

        // Reached only from screen-off while charging with smart charge on, or from a connect with
        // smart charge on and no boost running.
        Intent intent1 = new Intent(context, SmartChargingActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent1);
    }


    /**
     * Runtime registration is required, because screen-on, screen-off and battery-changed reach
     * only receivers registered in code.
     */
    public final void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(this, filter);
    }

}
