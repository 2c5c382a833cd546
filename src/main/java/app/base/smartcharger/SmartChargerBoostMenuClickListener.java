/*
 * Passes a tap on the boost screen's toolbar menu icon to the activity's click method, after
 * butterknife's debouncing has dropped quick repeat taps.
 */
package app.base.smartcharger;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.smartCharger.SmartChargerBoostActivity;
import com.zenlato.charge.czk.screen.smartCharger.SmartChargerBoostActivity_ViewBinding;

/**
 * Click on the toolbar menu icon of the charging boost screen.
 */
public class SmartChargerBoostMenuClickListener extends DebouncingOnClickListener {
    public final SmartChargerBoostActivity activity;

    public SmartChargerBoostMenuClickListener(SmartChargerBoostActivity_ViewBinding binding, SmartChargerBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so click can identify the icon.
        this.activity.click(view);
    }
}
