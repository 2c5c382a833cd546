/*
 * Forwards a debounced click on an AntivirusActivity view to the activity's click method, with the
 * tapped view as argument.
 */
package app.core.base.common.ui.antivirus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity_ViewBinding;

public class AntivirusMenuClickListener extends DebouncingOnClickListener {
    public final AntivirusActivity activity;

    public AntivirusMenuClickListener(AntivirusActivity_ViewBinding antivirusActivity_ViewBinding, AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    /**
     * The inherited onClick applies the debounce first, so each burst of quick taps produces a
     * single call to click.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
