/*
 * Debounced listener for one control of ScanAppUninstallActivity that hands the clicked view to
 * the activity's shared click method, where the view alone decides which control acts.
 */
package app.core.base.common.ui.antivirus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity_ViewBinding;

public class ScanAppUninstallCancelClickListener extends DebouncingOnClickListener {
    public final ScanAppUninstallActivity activity;

    /**
     * Keeps just the activity, so every view passed to a() goes to ScanAppUninstallActivity's
     * click method unchanged.
     */
    public ScanAppUninstallCancelClickListener(ScanAppUninstallActivity_ViewBinding scanAppUninstallActivity_ViewBinding, ScanAppUninstallActivity scanAppUninstallActivity) {
        this.activity = scanAppUninstallActivity;
    }

    /**
     * Runs only for the clicks that the DebouncingOnClickListener base lets through.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
