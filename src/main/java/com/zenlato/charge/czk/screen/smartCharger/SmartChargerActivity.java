package com.zenlato.charge.czk.screen.smartCharger;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;
import app.util.AppPrefs;

import com.zenlato.charge.czk.R;

/**
 * Smart charger settings. While smart charge is off an intro shows with a "turn on" button;
 * once on, the settings block shows and the main switch turns it off again.
 */
public class SmartChargerActivity extends PermissionActivity {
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
        showSettings(AppPrefs.isSmartChargeEnabled());
        swOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setSmartChargeEnabled(isChecked);
            showSettings(isChecked);
        });
    }

    public void setSmartChargeEnabled(boolean enabled) {
        AppPrefs.prefs.edit().putBoolean(AppPrefs.KEY_SMART_CHARGE, enabled).apply();
    }

    /** Settings block when on, intro when off. */
    public void showSettings(boolean enabled) {
        llSplashCharger.setVisibility(enabled ? View.GONE : View.VISIBLE);
        llSettingsCharger.setVisibility(enabled ? View.VISIBLE : View.GONE);
        swOnOff.setChecked(enabled);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.ic_close:
                finish();
                break;
            case R.id.tv_turn_on:
                setSmartChargeEnabled(true);
                showSettings(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
