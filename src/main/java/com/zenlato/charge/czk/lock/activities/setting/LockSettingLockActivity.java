/*
 * Settings screen for the app lock. initViews loads the saved switch state and relock title from
 * PreferenceStore, and builds one LockAutoTime per entry of the lock_auto_time_titles array. A
 * time choice writes three keys together and refreshes the title. The switch writes the on/off key
 * and starts or stops LockService, and the change-pattern button opens GestureCreateLockActivity.
 */
package com.zenlato.charge.czk.lock.activities.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.manager.ServiceHelper;
import app.lock.ui.adapter.LockTimeAdapter;
import app.lock.ui.base.BaseLockActivity;
import app.lock.ui.helper.TimeSelectHandler;
import app.lock.util.PreferenceStore;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.activities.lock.GestureCreateLockActivity;
import com.zenlato.charge.czk.lock.model.LockAutoTime;
import com.zenlato.charge.czk.lock.services.LockService;

import java.util.ArrayList;
import java.util.List;

/**
 * App-lock settings: lock on/off ("app_lock_state"), changing the pattern and the relock time
 * ("lock_auto_time" in ms; "lock_auto_screen" for the last choice, until the screen turns off).
 */
public class LockSettingLockActivity extends BaseLockActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, LockTimeAdapter.LockTimeSelectListener, TimeSelectHandler {
    /**
     * Milliseconds for each title index. The first and last entries are both 0, so the stored time
     * alone cannot tell them apart. The titles array must have no more than five entries.
     */
    public static final long[] AUTO_TIMES = {0L, 30000L, 60000L, 300000L, 0L};

    public SwitchCompat lockSwitch;
    public TextView changePatternButton;
    public TextView timeTitle;
    public RecyclerView timeList;
    public LockTimeAdapter timeAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lock_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lockSwitch = findViewById(R.id.switch_lock_enable);
        changePatternButton = findViewById(R.id.btn_change_pattern);
        timeTitle = findViewById(R.id.lock_time_title);
        timeList = findViewById(R.id.lock_time_list);
    }

    @Override
    public void initViews() {
        lockSwitch.setChecked(PreferenceStore.getInstance().preferences.getBoolean("app_lock_state", false));
        String[] titles = getResources().getStringArray(R.array.lock_auto_time_titles);
        List<LockAutoTime> times = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Index i pairs the i-th title with AUTO_TIMES[i]. For example, the second title gets
            // 30000 ms (30 s) and the fourth gets 300000 ms (5 min).
            times.add(new LockAutoTime(titles[i], AUTO_TIMES[i]));
        }
        timeTitle.setText(getString(R.string.lock_relock_time,
                PreferenceStore.getInstance().preferences.getString("lock_auto_title", titles[0])));
        timeAdapter = new LockTimeAdapter(times, this);
        timeAdapter.listener = this;
        timeList.setLayoutManager(new LinearLayoutManager(this));
        timeList.setAdapter(timeAdapter);
    }

    @Override
    public void onTimeSelected(LockAutoTime time, boolean isLast) {
        // All three keys go in one editor, so they are applied together. apply writes to disk in
        // the background.
        PreferenceStore.getInstance().preferences.edit().putLong("lock_auto_time", time.getTime())
                .putBoolean("lock_auto_screen", isLast).putString("lock_auto_title", time.getTitle()).apply();
        timeTitle.setText(getString(R.string.lock_relock_time, time.getTitle()));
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
            // The helper is a shared instance whose context is replaced with this activity before
            // the service is started.
            helper.context = this;
            helper.startService(LockService.class);
        } else {
            // Turning the lock off stops LockService directly, without going through the helper.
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
