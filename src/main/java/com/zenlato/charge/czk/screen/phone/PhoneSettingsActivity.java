/*
 * Settings screen with three switches (block unknown numbers, block known numbers, call reminder)
 * and two rows that open phone lists. onCreate inflates the layout, fills the view fields with
 * ButterKnife, styles the toolbar and loads each switch's state from AppPrefs. onViewClicked
 * either writes a switch's state back to AppPrefs.sharedPrefs or starts PhoneListActivity with a
 * list type.
 */
package com.zenlato.charge.czk.screen.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import app.base.PermissionActivity;
import app.util.AppPrefs;

import common.util.CommonUtils;

import com.zenlato.charge.czk.R;

public class PhoneSettingsActivity extends PermissionActivity {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public SwitchCompat swUnknownNumber;
    public SwitchCompat swKnownNumber;
    public SwitchCompat swCallReminder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_settings);
        // Must run after setContentView and before the fields below are used, because this call
        // fills them from the inflated layout.
        ButterKnife.bind(this);
        CommonUtils.applyColor(this, R.color.black, imBackToolbar);
        CommonUtils.applyColor(this, R.color.black, tvToolbar);
        tvToolbar.setText("\u901a\u8bdd\u52a9\u624b");

        imBackToolbar.setOnClickListener(view -> {
            finish();
        });
        imBackToolbar.setVisibility(View.VISIBLE);

        // The switches are set from stored preferences on every create, so the screen shows what
        // was last saved.
        boolean sw = AppPrefs.isBlockUnknownNumbers();
        swUnknownNumber.setChecked(sw);
        boolean isBlockKnownNumbers = AppPrefs.isBlockKnownNumbers();
        swKnownNumber.setChecked(isBlockKnownNumbers);
        boolean isCallReminder = AppPrefs.isCallReminder();
        swCallReminder.setChecked(isCallReminder);
    }

    public void onViewClicked(View view) {
        // Ids that match no case are ignored.
        switch (view.getId()) {
            case R.id.swUnknownNumber:
                swUnknownNumber.setChecked(swUnknownNumber.isChecked());
                boolean isBLOCK_UNKNOWN_NUMBERS = swUnknownNumber.isChecked();
                // A switch toggles itself before its click is delivered, so this saves the state
                // shown after the tap: tapping an unchecked switch stores true.
                CommonUtils.saveBoolean(AppPrefs.sharedPrefs, "BLOCK_UNKNOWN_NUMBERS", isBLOCK_UNKNOWN_NUMBERS);
                break;
            case R.id.swKnownNumber:
                swKnownNumber.setChecked(swKnownNumber.isChecked());
                boolean isBLOCK_KNOWN_NUMBERS = swKnownNumber.isChecked();
                CommonUtils.saveBoolean(AppPrefs.sharedPrefs, "BLOCK_KNOWN_NUMBERS", isBLOCK_KNOWN_NUMBERS);
                break;
            case R.id.swCallReminder:
                swCallReminder.setChecked(swCallReminder.isChecked());
                boolean isCallAssistantReminder = swCallReminder.isChecked();
                CommonUtils.saveBoolean(AppPrefs.sharedPrefs, "callAssistantReminder", isCallAssistantReminder);
                break;
            case R.id.layoutWhitelist:
                // PHONE_LIST_TYPE tells PhoneListActivity which list to show: 1 from the whitelist
                // row here, 2 from the blacklist row below.
                Intent intent = new Intent(this, PhoneListActivity.class);
                intent.putExtra("PHONE_LIST_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.layoutBlacklist:
                Intent intent2 = new Intent(this, PhoneListActivity.class);
                intent2.putExtra("PHONE_LIST_TYPE", 2);
                startActivity(intent2);
                break;
        }
    }
}
