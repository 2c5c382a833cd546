/*
 * Relays a debounced click to ScanAppUninstallActivity.click; the butterknife base class filters
 * out rapid repeat taps before doClick is reached.
 */
package app.core.base.common.ui.antivirus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity_ViewBinding;

public class ScanAppUninstallPaddingClickListener extends DebouncingOnClickListener {
    public final ScanAppUninstallActivity activity;

    public ScanAppUninstallPaddingClickListener(ScanAppUninstallActivity_ViewBinding scanAppUninstallActivity_ViewBinding, ScanAppUninstallActivity scanAppUninstallActivity) {
        // Set once; the activity stays reachable for as long as a view keeps this listener
        // attached.
        this.activity = scanAppUninstallActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
