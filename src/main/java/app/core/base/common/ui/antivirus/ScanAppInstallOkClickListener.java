/*
 * Passes each debounced click on a ScanAppInstallActivity view to the activity's click method,
 * with the clicked view as its only argument.
 */
package app.core.base.common.ui.antivirus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity_ViewBinding;

public class ScanAppInstallOkClickListener extends DebouncingOnClickListener {
    public final ScanAppInstallActivity activity;

    public ScanAppInstallOkClickListener(ScanAppInstallActivity_ViewBinding scanAppInstallActivity_ViewBinding, ScanAppInstallActivity scanAppInstallActivity) {
        this.activity = scanAppInstallActivity;
    }

    /**
     * DebouncingOnClickListener calls this only while enabled, so further taps are ignored until
     * the main thread re-enables it and click runs once per burst.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
