/*
 * Settings screen for a private space, with three switches and a reset-password row. onCreate
 * inflates the layout, binds views through ButterKnife, styles the toolbar and sets each switch
 * from AppPrefs. onClick saves a switch's new state as a boolean preference and, for password
 * protection, opens CreatePrivateLockActivity. onDestroy releases the bindings.
 */
package com.zenlato.charge.czk.screen.cleanNotification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;
import common.util.CommonUtils;
import app.util.AppPrefs;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.lock.CreatePrivateLockActivity;

public class SpaceSettingActivity extends PermissionActivity {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; unbinding twice throws.
     */
    public Unbinder unbinder;

    public ImageView imBackToolbar;

    public TextView tvToolbar;

    public SwitchCompat swMarkNotifi;

    public SwitchCompat pswProtection;

    public SwitchCompat swUnLockIsVisible;

    /**
     * Dispatches on the clicked view's id. A switch has already toggled by the time its click
     * listener runs, so isChecked returns the new state, and that is what gets saved. Ids outside
     * the four cases do nothing.
     */
    public void onClick(View v) {
        boolean isCheck = false;
        Intent intent = null;
        switch (v.getId()) {
            case R.id.swMarkNotifi:
                isCheck = swMarkNotifi.isChecked();
                CommonUtils.saveBoolean(AppPrefs.prefs, "MARKNOTIFI", isCheck);
                swMarkNotifi.setChecked(swMarkNotifi.isChecked());
                break;
            case R.id.swUnLockIsVisible:
                isCheck = swUnLockIsVisible.isChecked();
                CommonUtils.saveBoolean(AppPrefs.prefs, "swUnLockIsVisible", isCheck);
                swUnLockIsVisible.setChecked(swUnLockIsVisible.isChecked());
                break;
            case R.id.pswProtection:
                isCheck = pswProtection.isChecked();
                CommonUtils.saveBoolean(AppPrefs.prefs, "pswProtection", isCheck);
                pswProtection.setChecked(pswProtection.isChecked());
                // Only turning protection on opens the lock-creation screen; turning it off just
                // saves false. For example, going from off to on saves true and starts
                // CreatePrivateLockActivity.
                if (pswProtection.isChecked()) {
                    intent = new Intent(this, CreatePrivateLockActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layoutRestPswSpace:
                // Resetting the password is only possible while protection is on
                if (AppPrefs.isPswProtection()) {
                    intent = new Intent(this, CreatePrivateLockActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请先开启密码保护", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_setting);
        // Must follow setContentView: ButterKnife looks up SpaceSettingActivity_ViewBinding and
        // resolves views from the window's content, which would otherwise lack these ids and
        // throw.
        unbinder = ButterKnife.bind(this);

        imBackToolbar.setVisibility(View.VISIBLE);
        tvToolbar.setText(R.string.spaceSetting);
        CommonUtils.applyColor(this, R.color.color_333333, tvToolbar);
        CommonUtils.applyColor(this, R.color.color_333333, imBackToolbar);

        // The switches take their state from the AppPrefs getters, so the screen opens showing the
        // stored settings rather than the layout defaults.
        swMarkNotifi.setChecked(AppPrefs.isMarkNotifi());
        pswProtection.setChecked(AppPrefs.isPswProtection());
        swUnLockIsVisible.setChecked(AppPrefs.isUnLockVisible());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the activity's view fields are null afterwards.
        unbinder.unbind();
    }
}
