/*
 * Edits the do-not-disturb settings: an on/off flag plus start and stop times stored as minutes
 * after midnight, loaded from AppPrefs in onCreate. Each row click changes one field. save then
 * writes all three values through AppPrefs.setDnd, and showState redraws the switch, the two times
 * and their dimming.
 */
package com.zenlato.charge.czk.screen.notDissturb;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import app.base.PermissionActivity;
import app.util.AppPrefs;

import com.zenlato.charge.czk.R;

import java.util.Locale;

/**
 * Do-not-disturb hours: while the switch is on, no reminder notification is posted between the
 * start and the end time (AlarmHelper.isAllowed). Times are kept in minutes after midnight.
 */
public class NotDissturbActivity extends PermissionActivity {
    public ImageView imBack;
    public TextView tvToolbar;
    public LinearLayout rlDNDStart;
    public TextView tvDNDStart;
    public TextView tvDNDStartTime;
    public TextView tvDNDStop;
    public TextView tvDNDStopTime;
    public TextView tvEnable;
    public SwitchCompat swDND;

    public boolean enabled;
    /**
     * Minutes after midnight; the picker gives values from 0 to 1439, for example 22:30 is 1350.
     */
    public int start;
    public int stop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_disturb);
        ButterKnife.bind(this);
        imBack.setVisibility(View.VISIBLE);
        tvToolbar.setText(R.string.phone_dnd_title);
        enabled = AppPrefs.isDndEnabled();
        start = AppPrefs.getDndStart();
        stop = AppPrefs.getDndStop();
        showState();
    }

    /**
     * The toggle row flips the flag and saves at once; the time rows save only after a pick.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_DND_start:
                pickTime(start, true);
                break;
            case R.id.rl_DND_stop:
                pickTime(stop, false);
                break;
            case R.id.rlDND:
                enabled = !enabled;
                save();
                break;
        }
    }

    /**
     * The dialog opens at the current value split into hours and minutes (1350 becomes 22 and 30)
     * in the device's 12- or 24-hour style. The fields change and save only when the listener
     * reports a chosen time.
     */
    public void pickTime(int minutes, boolean isStart) {
        new TimePickerDialog(this, (picker, hour, minute) -> {
            if (isStart) {
                start = hour * 60 + minute;
            } else {
                stop = hour * 60 + minute;
            }
            save();
        }, minutes / 60, minutes % 60, DateFormat.is24HourFormat(this)).show();
    }

    /**
     * All three values are written together, then the screen is redrawn from the fields.
     */
    public void save() {
        AppPrefs.setDnd(enabled, start, stop);
        showState();
    }

    public void showState() {
        swDND.setChecked(enabled);
        tvDNDStartTime.setText(formatMinutes(start));
        tvDNDStopTime.setText(formatMinutes(stop));
        // While the switch is off the times stay visible but are dimmed to 40%.
        float alpha = enabled ? 1f : 0.4f;
        tvDNDStart.setAlpha(alpha);
        tvDNDStartTime.setAlpha(alpha);
        tvDNDStop.setAlpha(alpha);
        tvDNDStopTime.setAlpha(alpha);
    }

    public static String formatMinutes(int minutes) {
        // Example: 545 minutes prints as 09:05.
        return String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60);
    }
}
