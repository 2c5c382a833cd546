/*
 * Shows a single switch for whether clipboard recording is on. The switch is backed by the boolean
 * preference "CLIPBOARD_IS_RECORDING", which is read in onCreate and written in onViewClicked.
 */
package com.zenlato.charge.czk.screen.clipboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;
import app.util.AppPrefs;
import common.util.CommonUtils;

import com.zenlato.charge.czk.R;

public class ClipBoardSettings extends PermissionActivity {


    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public Switch swBoardSettings;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_board_settings);
        unbinder = ButterKnife.bind(this);
        imBackToolbar.setVisibility(View.VISIBLE);
        CommonUtils.applyColor(this, R.color.black, imBackToolbar);
        CommonUtils.applyColor(this, R.color.black, tvToolbar);
        tvToolbar.setText("设置");
        // If the key has never been written, the switch starts on.
        swBoardSettings.setChecked(AppPrefs.preferences.getBoolean("CLIPBOARD_IS_RECORDING", true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Stores the switch's current state, so it must run after the switch has toggled.
     */
    public void onViewClicked() {
        CommonUtils.putBoolean(AppPrefs.preferences, "CLIPBOARD_IS_RECORDING", swBoardSettings.isChecked());
    }
}
