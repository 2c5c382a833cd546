/*
 * Sends each debounced click on an AntivirusActivity view straight to the activity's click method,
 * passing the clicked view.
 */
package app.core.base.common.ui.antivirus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity_ViewBinding;

public class AntivirusResolveAllClickListener extends DebouncingOnClickListener {
    public final AntivirusActivity activity;

    public AntivirusResolveAllClickListener(AntivirusActivity_ViewBinding antivirusActivity_ViewBinding, AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    /**
     * Invoked only while the debounce is enabled; taps made before the main thread re-enables it
     * are dropped without reaching click.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
