/*
 * Hands each debounced click on an AntivirusActivity view to the activity's click method, passing
 * the clicked view along unchanged.
 */
package app.core.base.common.ui.antivirus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity_ViewBinding;

public class AntivirusCheckDangerousClickListener extends DebouncingOnClickListener {
    public final AntivirusActivity activity;

    public AntivirusCheckDangerousClickListener(AntivirusActivity_ViewBinding antivirusActivity_ViewBinding, AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    /**
     * DebouncingOnClickListener calls this only while enabled, so further taps before its
     * main-thread reset are dropped and click runs once.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
