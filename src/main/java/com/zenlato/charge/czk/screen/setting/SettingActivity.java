package com.zenlato.charge.czk.screen.setting;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;
import app.setting.ui.StartPhoneSettingsTask;
import app.util.AppPrefs;
import common.util.CommonUtils;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity;

import java.util.Locale;

/**
 * General settings: scan, reminder and protection switches, each stored in AppPrefs, and rows
 * that open the ignore list, do-not-disturb and call-assistant settings.
 */
public class SettingActivity extends PermissionActivity {
    // Switches with no reader elsewhere yet keep their state under these keys.
    public static final String KEY_UNINSTALL_SCAN = "setting uninstall scan";
    public static final String KEY_INSTALL_SCAN = "setting install scan";
    public static final String KEY_PROTECT_REAL_TIME = "setting real time protection";
    // Read by SmartChargerReceiver on screen-off.
    public static final String KEY_SCREEN_PROTECTOR = "ScreenProtector";

    public ImageView imBack;
    public TextView tvToolbar;
    public SwitchCompat swUninstall;
    public SwitchCompat swInstall;
    public SwitchCompat swPhoneBoost;
    public SwitchCompat swCpuCooler;
    public SwitchCompat swBatterySave;
    public SwitchCompat swProtectRealTime;
    public SwitchCompat swNotificationToggle;
    public SwitchCompat swChargingProtectioin;
    public TextView tvTimeRemind;
    public TextView tvTimeDnd;
    public SwitchCompat swLockScreenProtection;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        unbinder = ButterKnife.bind(this);
        imBack.setVisibility(View.VISIBLE);
        CommonUtils.applyColor(this, R.color.black, imBack);
        CommonUtils.applyColor(this, R.color.black, tvToolbar);
        tvToolbar.setText(R.string.setting_title);

        swUninstall.setChecked(AppPrefs.prefs.getBoolean(KEY_UNINSTALL_SCAN, true));
        swInstall.setChecked(AppPrefs.prefs.getBoolean(KEY_INSTALL_SCAN, true));
        swProtectRealTime.setChecked(AppPrefs.prefs.getBoolean(KEY_PROTECT_REAL_TIME, true));
        // A reminder is on while its alarm delay is not 0 (ServiceManager schedules it then).
        swPhoneBoost.setChecked(AppPrefs.prefs.getLong(AppPrefs.KEY_ALARM_PHONE_BOOST, 0L) != 0);
        swCpuCooler.setChecked(AppPrefs.prefs.getLong(AppPrefs.KEY_ALARM_CPU_COOLER, 0L) != 0);
        swBatterySave.setChecked(AppPrefs.prefs.getLong(AppPrefs.KEY_ALARM_BATTERY_SAVE, 0L) != 0);
        swNotificationToggle.setChecked(AppPrefs.isForegroundNotificationEnabled());
        swChargingProtectioin.setChecked(AppPrefs.isSmartChargeEnabled());
        swLockScreenProtection.setChecked(AppPrefs.prefs.getBoolean(KEY_SCREEN_PROTECTOR, true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The junk reminder interval in hours; do-not-disturb as its start and stop times.
        tvTimeRemind.setText(getString(R.string.setting_every_hours, AppPrefs.getAllaTixAlarmInterval() / 3600000L));
        tvTimeDnd.setText(AppPrefs.isDndEnabled()
                ? String.format(Locale.getDefault(), "%02d:%02d-%02d:%02d", AppPrefs.getDndStart() / 60,
                AppPrefs.getDndStart() % 60, AppPrefs.getDndStop() / 60, AppPrefs.getDndStop() % 60)
                : getString(R.string.setting_off));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * A switch has already toggled when its click arrives, so isChecked is the state to store.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.sw_uninstall_scan:
                CommonUtils.putBoolean(AppPrefs.prefs, KEY_UNINSTALL_SCAN, swUninstall.isChecked());
                break;
            case R.id.sw_install_scan:
                CommonUtils.putBoolean(AppPrefs.prefs, KEY_INSTALL_SCAN, swInstall.isChecked());
                break;
            case R.id.sw_protection_real_time:
                CommonUtils.putBoolean(AppPrefs.prefs, KEY_PROTECT_REAL_TIME, swProtectRealTime.isChecked());
                break;
            case R.id.sw_phone_boost:
                AppPrefs.setPhoneBoostAlarm(swPhoneBoost.isChecked() ? AlarmManager.INTERVAL_HALF_HOUR : 0L);
                break;
            case R.id.sw_cpu_cooler:
                AppPrefs.setCpuCoolerAlarm(swCpuCooler.isChecked() ? AlarmManager.INTERVAL_HALF_HOUR : 0L);
                break;
            case R.id.sw_battery_save:
                AppPrefs.setBatterySaveAlarm(swBatterySave.isChecked() ? AlarmManager.INTERVAL_HALF_HOUR : 0L);
                break;
            case R.id.sw_notificaiton_toggle:
                CommonUtils.putBoolean(AppPrefs.prefs, AppPrefs.KEY_FOREGROUND_NOTIFICATION, swNotificationToggle.isChecked());
                break;
            case R.id.sw_charging_protectioin:
                CommonUtils.putBoolean(AppPrefs.prefs, AppPrefs.KEY_SMART_CHARGE, swChargingProtectioin.isChecked());
                break;
            case R.id.swLockScreenProtection:
                CommonUtils.putBoolean(AppPrefs.prefs, KEY_SCREEN_PROTECTOR, swLockScreenProtection.isChecked());
                break;
            case R.id.ll_ignore_list:
                openIgnoreAppList();
                break;
            case R.id.ll_dissturb:
                startActivity(new Intent(this, NotDissturbActivity.class));
                break;
            case R.id.llCallAssistant:
                try {
                    requestContactsPermission(new StartPhoneSettingsTask(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // ll_create_shortcut, ll_app_protected, ll_junk_reminder: not wired yet.
                break;
        }
    }
}
