/*
 * Sends a debounced click to the space setting activity's common onClick, passing the view along.
 * The view is what separates this click from the other setting listeners' clicks.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.cleanNotification.SpaceSettingActivity;
import com.zenlato.charge.czk.screen.cleanNotification.SpaceSettingActivity_ViewBinding;

public class SpaceSettingResetPswClickListener extends DebouncingOnClickListener {
    public final SpaceSettingActivity activity;
    public SpaceSettingResetPswClickListener(SpaceSettingActivity_ViewBinding binding, SpaceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
