/*
 * Three kinds of value are stored in preferences: the mode bits, the bits of savings currently
 * applied, and, for each saving, the device value kept before that saving was applied. The kept
 * value's key is KEY_KEPT followed by the bit, for example "smart charger kept 2". setMode
 * compares the wanted bits with the applied bits, so repeating a call with the same state changes
 * nothing. getState and setState translate one bit into its device setting.
 */
package com.cleaner.app.core.util;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import org.litepal.LitePalApplication;

import app.util.AppPrefs;

/**
 * The smart charger's mode: which savings apply while charging (Wi-Fi, brightness, Bluetooth and
 * sync bits). setMode stores the mode and brings the device in line with it: while charging with
 * smart charge on, each chosen saving is applied (the user's setting kept first); otherwise each
 * applied saving is undone from what was kept.
 */
public class ChargeManager {
    /**
     * These are bit flags combined with |; the default mode, 15, turns on all four.
     */
    public static final int WIFI = 1;
    public static final int BRIGHTNESS = 2;
    public static final int BLUETOOTH = 4;
    public static final int SYNC = 8;
    /** Brightness while charging, of 255. */
    public static final int LOW_BRIGHTNESS = 30;

    private static final String KEY_MODE = "smart charger mode";
    private static final String KEY_APPLIED = "smart charger applied";
    private static final String KEY_KEPT = "smart charger kept ";
    private static ChargeManager instance;

    public static synchronized ChargeManager getInstance() {
        if (instance == null) {
            instance = new ChargeManager();
        }
        return instance;
    }

    public int getMode() {
        return AppPrefs.prefs.getInt(KEY_MODE, WIFI | BRIGHTNESS | BLUETOOTH | SYNC);
    }

    public void setMode(int mode) {
        AppPrefs.prefs.edit().putInt(KEY_MODE, mode).apply();
        // This is false when the "IS_CHARGING_TYPE" preference is false or smart charge is off,
        // and then every applied saving is undone.
        boolean charging = AppPrefs.prefs.getBoolean("IS_CHARGING_TYPE", false) && AppPrefs.isSmartChargeEnabled();
        int applied = AppPrefs.prefs.getInt(KEY_APPLIED, 0);
        // For example, take mode 3 (WIFI|BRIGHTNESS) while charging, with applied 0, Wi-Fi on and
        // brightness 120. The loop keeps 1 and 120, turns Wi-Fi off, sets brightness to 30 and
        // leaves applied at 3. A later call while not charging restores Wi-Fi 1 and brightness 120
        // and sets applied back to 0.
        for (int saving : new int[]{WIFI, BRIGHTNESS, BLUETOOTH, SYNC}) {
            boolean wanted = charging && (mode & saving) != 0;
            if (wanted && (applied & saving) == 0) {
                // The user's value is kept before anything changes. This step is skipped while the
                // saving is already applied, so a second call cannot overwrite the kept value with
                // the lowered one.
                AppPrefs.prefs.edit().putInt(KEY_KEPT + saving, getState(saving)).apply();
                // Math.min keeps a brightness below 30 from being raised; the other savings are
                // switched off with 0.
                setState(saving, saving == BRIGHTNESS ? Math.min(LOW_BRIGHTNESS, getState(saving)) : 0);
                applied |= saving;
            } else if (!wanted && (applied & saving) != 0) {
                // If no value was kept, 0 is restored, which turns the setting off.
                setState(saving, AppPrefs.prefs.getInt(KEY_KEPT + saving, 0));
                applied &= ~saving;
            }
        }
        // The applied bits are written once, after all four savings are handled.
        AppPrefs.prefs.edit().putInt(KEY_APPLIED, applied).apply();
    }

    /** The device's setting: 1 on / 0 off, the brightness 0-255. */
    public int getState(int saving) {
        Context context = LitePalApplication.getContext();
        switch (saving) {
            case WIFI:
                return wifi(context).isWifiEnabled() ? 1 : 0;
            case BRIGHTNESS:
                // 255 is returned when the system has no brightness value.
                return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
            case BLUETOOTH:
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                return adapter != null && adapter.isEnabled() ? 1 : 0;
            default:
                // The default branch covers SYNC and any other value.
                return ContentResolver.getMasterSyncAutomatically() ? 1 : 0;
        }
    }

    @SuppressWarnings("MissingPermission")
    private void setState(int saving, int value) {
        Context context = LitePalApplication.getContext();
        switch (saving) {
            case WIFI:
                // Any nonzero value means on, matching the 1/0 values from getState.
                wifi(context).setWifiEnabled(value != 0);
                break;
            case BRIGHTNESS:
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
                break;
            case BLUETOOTH:
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    if (value != 0) {
                        adapter.enable();
                    } else {
                        adapter.disable();
                    }
                }
                break;
            default:
                ContentResolver.setMasterSyncAutomatically(value != 0);
                break;
        }
    }

    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
