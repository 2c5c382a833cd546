/*
 * Routes debounced clicks on an AntivirusActivity view to the activity's click method, handing it
 * the view that was tapped unchanged.
 */
package app.core.base.common.ui.antivirus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity_ViewBinding;

public class AntivirusSkipDangerousClickListener extends DebouncingOnClickListener {
    public final AntivirusActivity activity;

    public AntivirusSkipDangerousClickListener(AntivirusActivity_ViewBinding antivirusActivity_ViewBinding, AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    /**
     * One call per accepted click: DebouncingOnClickListener discards quick repeats until it
     * resets itself on the main thread.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
