package app.setting.ui;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.setting.SettingActivity;
import com.zenlato.charge.czk.screen.setting.SettingActivity_ViewBinding;

/**
 * Passes the clicked view to SettingActivity.click, which chooses the action by the view.
 */
public class SettingClickListener13 extends b_2 {
    public final SettingActivity activity;

    public SettingClickListener13(SettingActivity_ViewBinding settingActivity_viewBinding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.click(view);
    }
}
