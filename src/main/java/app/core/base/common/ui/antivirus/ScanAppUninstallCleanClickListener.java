/*
 * Turns a click into a call on ScanAppUninstallActivity: butterknife's DebouncingOnClickListener
 * drops quick repeat taps, then runs doClick, which hands the tapped view to the activity.
 */
package app.core.base.common.ui.antivirus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity_ViewBinding;

public class ScanAppUninstallCleanClickListener extends DebouncingOnClickListener {
    public final ScanAppUninstallActivity activity;

    public ScanAppUninstallCleanClickListener(ScanAppUninstallActivity_ViewBinding scanAppUninstallActivity_ViewBinding, ScanAppUninstallActivity scanAppUninstallActivity) {
        this.activity = scanAppUninstallActivity;
    }

    @Override
    public void doClick(View view) {
        // The padding listener calls this same click(View), so the passed view is what tells the
        // two apart.
        this.activity.click(view);
    }
}
