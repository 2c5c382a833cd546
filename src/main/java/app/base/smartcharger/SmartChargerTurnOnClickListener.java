/*
 * Hands a debounced tap on the intro turn-on button to SmartChargerActivity.click, which the close
 * and menu listeners also call; quick repeat taps are dropped first.
 */
package app.base.smartcharger;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.smartCharger.SmartChargerActivity;
import com.zenlato.charge.czk.screen.smartCharger.SmartChargerActivity_ViewBinding;

/**
 * Click on the intro "turn on" button.
 */
public class SmartChargerTurnOnClickListener extends DebouncingOnClickListener {
    public final SmartChargerActivity activity;

    public SmartChargerTurnOnClickListener(SmartChargerActivity_ViewBinding binding, SmartChargerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The button itself is passed as the view argument.
        this.activity.click(view);
    }
}
