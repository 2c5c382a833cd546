/*
 * Loads the stored switches and ChargeManager's mode bitmask in onCreate. It then attaches one
 * shared listener, so every later switch change runs saveSettings, which rewrites all settings at
 * once and refreshes the status texts through showStatus. A stored intro flag in AppPrefs decides
 * whether showIntro starts on the intro or on the settings panel, and click sets that flag.
 * ButterKnife binds the views in onCreate and onDestroy releases them.
 */
package com.zenlato.charge.czk.screen.smartCharger;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;
import app.util.AppPrefs;

import com.cleaner.app.core.util.ChargeManager;
import com.zenlato.charge.czk.R;

/**
 * Smart charger settings. The first time an intro shows (turn on, or close to go on to the
 * settings); then the switches: smart charge on/off, the savings ChargeManager applies while
 * charging, and the charging-finished notice. Each saving's status text shows the device's setting.
 * The toolbar menu turns the charging boost on or off: while it runs, plugging in opens
 * SmartChargerBoostActivity in place of the charging lock screen.
 */
public class SmartChargerActivity extends PermissionActivity {
    /** Read by BatteryStatusReceiver when the battery is full. */
    public static final String KEY_CHARGING_FINISH = "turn on notifi battery full";
    /**
     * Set to true the first time the intro is closed or accepted; while it is false, onCreate
     * opens on the intro.
     */
    public static final String KEY_INTRO_SHOWN = "smart charger intro shown";

    public View llSplashCharger;
    public View llContent;
    public ImageView imBack;
    public SwitchCompat swOnOff;
    public SwitchCompat swWifi;
    public SwitchCompat swBrightness;
    public SwitchCompat swBluetooth;
    public SwitchCompat swSynchronized;
    public SwitchCompat swChargingFinish;
    public TextView tvStatusWifi;
    public TextView tvStatusBrightness;
    public TextView tvStatusBluetooth;
    public TextView tvStatusSync;
    public View llSettingsCharger;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charger);
        unbinder = ButterKnife.bind(this);
        imBack.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.smart_charger);
        showIntro(!AppPrefs.prefs.getBoolean(KEY_INTRO_SHOWN, false));

        // The mode is a bitmask: each saving switch is on when its ChargeManager flag bit is set.
        int mode = ChargeManager.getInstance().getMode();
        swOnOff.setChecked(AppPrefs.isSmartChargeEnabled());
        swWifi.setChecked((mode & ChargeManager.WIFI) != 0);
        swBrightness.setChecked((mode & ChargeManager.BRIGHTNESS) != 0);
        swBluetooth.setChecked((mode & ChargeManager.BLUETOOTH) != 0);
        swSynchronized.setChecked((mode & ChargeManager.SYNC) != 0);
        swChargingFinish.setChecked(AppPrefs.prefs.getBoolean(KEY_CHARGING_FINISH, false));
        // Listeners are attached only after the initial setChecked calls, so loading the stored
        // state does not trigger saveSettings and write it straight back.
        CompoundButton.OnCheckedChangeListener onChange = (button, checked) -> saveSettings();
        for (SwitchCompat sw : new SwitchCompat[]{swOnOff, swWifi, swBrightness, swBluetooth, swSynchronized, swChargingFinish}) {
            sw.setOnCheckedChangeListener(onChange);
        }
        showStatus();
    }

    /** Stores the switches and lets ChargeManager apply or undo the savings at once. */
    public void saveSettings() {
        AppPrefs.setSmartChargeEnabled(swOnOff.isChecked());
        AppPrefs.prefs.edit().putBoolean(KEY_CHARGING_FINISH, swChargingFinish.isChecked()).apply();
        // Rebuilds the whole mask from the switches, so an unchecked switch clears its bit; with
        // only Wi-Fi and sync checked, the mask is the bitwise OR of WIFI and SYNC.
        ChargeManager.getInstance().setMode((swWifi.isChecked() ? ChargeManager.WIFI : 0)
                | (swBrightness.isChecked() ? ChargeManager.BRIGHTNESS : 0)
                | (swBluetooth.isChecked() ? ChargeManager.BLUETOOTH : 0)
                | (swSynchronized.isChecked() ? ChargeManager.SYNC : 0));
        // The texts are refreshed after setMode, so they show the state ChargeManager reports
        // afterwards and not just the switch positions.
        showStatus();
    }

    public void showStatus() {
        ChargeManager manager = ChargeManager.getInstance();
        tvStatusWifi.setText(onOff(manager.getState(ChargeManager.WIFI)));
        // Scales a 0 to 255 brightness value to a percent with integer division: 128 gives 12800 /
        // 255 = 50, and 255 gives 100.
        tvStatusBrightness.setText(getString(R.string.smart_charger_status_brightness,
                manager.getState(ChargeManager.BRIGHTNESS) * 100 / 255));
        tvStatusBluetooth.setText(onOff(manager.getState(ChargeManager.BLUETOOTH)));
        tvStatusSync.setText(onOff(manager.getState(ChargeManager.SYNC)));
    }

    /**
     * Any nonzero state counts as on.
     */
    private int onOff(int state) {
        return state != 0 ? R.string.smart_charger_status_on : R.string.smart_charger_status_off;
    }

    public void showIntro(boolean intro) {
        llSplashCharger.setVisibility(intro ? View.VISIBLE : View.GONE);
        llSettingsCharger.setVisibility(intro ? View.GONE : View.VISIBLE);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_turn_on:
                // Checking the switch fires the shared listener, so smart charge is saved as
                // enabled before the intro flag is stored.
                swOnOff.setChecked(true);
                // fall through: the intro has been seen
            case R.id.ic_close:
                AppPrefs.prefs.edit().putBoolean(KEY_INTRO_SHOWN, true).apply();
                showIntro(false);
                break;
            case R.id.id_menu_toolbar:
                // The menu is rebuilt on every tap, so its check mark always reads the current
                // boost flag from AppPrefs.
                PopupMenu menu = new PopupMenu(this, view);
                menu.getMenu().add(R.string.smart_charger_boost).setCheckable(true).setChecked(AppPrefs.isBoostRunning());
                menu.setOnMenuItemClickListener(item -> {
                    // Stores the opposite of the check mark shown, which toggles the boost; the
                    // item itself is not re-checked, because the next tap builds a new menu.
                    AppPrefs.setBoostRunning(!item.isChecked());
                    return true;
                });
                menu.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding drops the view references ButterKnife set in onCreate.
        unbinder.unbind();
    }
}
