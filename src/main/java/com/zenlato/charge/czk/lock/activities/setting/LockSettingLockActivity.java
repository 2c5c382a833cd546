package com.zenlato.charge.czk.lock.activities.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.lock.manager.ServiceHelper;
import app.lock.ui.base.BaseLockActivity;
import app.lock.util.PreferenceStore;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.activities.lock.GestureCreateLockActivity;
import com.zenlato.charge.czk.lock.services.LockService;

/**
 * App-lock settings: lock on/off ("app_lock_state") and changing the pattern.
 */
public class LockSettingLockActivity extends BaseLockActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public SwitchCompat lockSwitch;
    public TextView changePatternButton;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lock_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lockSwitch = findViewById(R.id.switch_lock_enable);
        changePatternButton = findViewById(R.id.btn_change_pattern);
    }

    @Override
    public void initViews() {
        lockSwitch.setChecked(PreferenceStore.getInstance().preferences.getBoolean("app_lock_state", false));
    }

    @Override
    public void initListeners() {
        lockSwitch.setOnCheckedChangeListener(this);
        changePatternButton.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.getInstance().preferences.edit().putBoolean("app_lock_state", isChecked).apply();
        if (isChecked) {
            ServiceHelper helper = ServiceHelper.getInstance();
            helper.context = this;
            helper.startService(LockService.class);
        } else {
            stopService(new Intent(this, LockService.class));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_change_pattern) {
            startActivity(new Intent(this, GestureCreateLockActivity.class));
        }
    }
}
