/*
 * Binds the toolbar views, shows the back icon and title, and passes the battery percentage into
 * PinChargerView's text. The level is read only once, in onCreate.
 */
package com.zenlato.charge.czk.screen.smartCharger;

import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.PinChargerView;

/**
 * Charging boost page, opened when the charger is plugged in while the boost runs: the charger
 * animation with the battery level. The toolbar menu closes it.
 */
public class SmartChargerBoostActivity extends PermissionActivity {
    public ImageView imBackToolbar;
    public TextView tvTitleToolbar;
    public PinChargerView mPinChargerView;
    public ImageView imMenuToolbar;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charger_boost);
        unbinder = ButterKnife.bind(this);
        imBackToolbar.setVisibility(View.VISIBLE);
        tvTitleToolbar.setText(R.string.smart_charger);
        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a whole percentage, which fills
        // the placeholder of the boost text.
        int level = ((BatteryManager) getSystemService(BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        mPinChargerView.setContent(getString(R.string.smart_charger_boost_content, level));
    }

    public void click(View view) {
        // Only the toolbar menu view closes the page; other clicks routed here are ignored.
        if (view.getId() == R.id.id_menu_toolbar) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }
}
