package com.zenlato.charge.czk.screen.smartCharger;

import android.content.Intent;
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
 * Charging boost page, opened when the charger is plugged in. The toolbar menu opens the smart
 * charger settings.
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
    }

    public void click(View view) {
        if (view.getId() == R.id.id_menu_toolbar) {
            startActivity(new Intent(this, SmartChargerActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
