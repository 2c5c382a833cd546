/*
 * Relays debounced clicks on an AntivirusActivity view into the activity's shared click method,
 * giving it the view that was tapped.
 */
package app.core.base.common.ui.antivirus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity_ViewBinding;

public class AntivirusCheckVirusClickListener extends DebouncingOnClickListener {
    public final AntivirusActivity activity;

    public AntivirusCheckVirusClickListener(AntivirusActivity_ViewBinding antivirusActivity_ViewBinding, AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    /**
     * Repeat clicks arriving before the superclass re-enables itself on the main thread never
     * reach this method or the activity.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
