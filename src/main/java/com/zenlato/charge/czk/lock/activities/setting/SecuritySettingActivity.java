/*
 * Confirmation screen shown after a pattern is saved, opened through start with the Mode sent as
 * its enum name. initData turns the extra back into a Mode, using SETTING when it is absent, and
 * initViews picks the tip and button texts for that mode. In first setup, the click writes the
 * lock flag, starts LockService through the shared helper and opens MainLockActivity before
 * finishing.
 */
package com.zenlato.charge.czk.lock.activities.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.lock.manager.ServiceHelper;
import app.lock.ui.base.BaseLockActivity;
import app.lock.util.PreferenceStore;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.activities.main.MainLockActivity;
import com.zenlato.charge.czk.lock.services.LockService;

/**
 * Shown after a pattern is saved. In FIRST_SETUP its button turns the app lock on and opens the
 * list of apps to lock; in SETTING it only closes.
 */
public class SecuritySettingActivity extends BaseLockActivity implements View.OnClickListener {
    public static final String EXTRA_MODE = "security_setting_mode";

    public enum Mode {
        FIRST_SETUP, SETTING
    }

    public Mode mode;
    public TextView tipText;
    public Button doneButton;

    public static void start(Context context, Mode mode) {
        Intent intent = new Intent(context, SecuritySettingActivity.class);
        // Sent as the name string so the extra is a plain String that initData can parse back with
        // valueOf.
        intent.putExtra(EXTRA_MODE, mode.name());
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lock_security_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra(EXTRA_MODE);
        // A missing extra means SETTING. A string that matches no constant makes valueOf throw
        // IllegalArgumentException.
        mode = name == null ? Mode.SETTING : Mode.valueOf(name);
        tipText = findViewById(R.id.security_tip);
        doneButton = findViewById(R.id.btn_done);
    }

    @Override
    public void initViews() {
        if (mode == Mode.FIRST_SETUP) {
            tipText.setText(R.string.lock_first_setup_tip);
            doneButton.setText(R.string.lock_turn_on);
        } else {
            tipText.setText(R.string.lock_pattern_saved);
            doneButton.setText(R.string.lock_done);
        }
    }

    @Override
    public void initListeners() {
        doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mode == Mode.FIRST_SETUP) {
            // Writes the same key that LockSettingLockActivity's switch reads, so that switch
            // shows the lock as on afterwards.
            PreferenceStore.getInstance().preferences.edit().putBoolean("app_lock_state", true).apply();
            ServiceHelper helper = ServiceHelper.getInstance();
            helper.context = this;
            helper.startService(LockService.class);
            startActivity(new Intent(this, MainLockActivity.class));
        }
        // Runs in both modes, so this screen always closes after the button is pressed.
        finish();
    }
}
