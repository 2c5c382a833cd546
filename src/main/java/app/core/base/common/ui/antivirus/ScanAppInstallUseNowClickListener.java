/*
 * Forwards debounced clicks on a ScanAppInstallActivity view to the activity's shared click
 * method, passing along the view that was tapped.
 */
package app.core.base.common.ui.antivirus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity_ViewBinding;

public class ScanAppInstallUseNowClickListener extends DebouncingOnClickListener {
    public final ScanAppInstallActivity activity;

    public ScanAppInstallUseNowClickListener(ScanAppInstallActivity_ViewBinding scanAppInstallActivity_ViewBinding, ScanAppInstallActivity scanAppInstallActivity) {
        this.activity = scanAppInstallActivity;
    }

    /**
     * Reached only after the inherited debounce accepts the click; quick repeats before its
     * main-thread reset are dropped, so the activity sees one call.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
