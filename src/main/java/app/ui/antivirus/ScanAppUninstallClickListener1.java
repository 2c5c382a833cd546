package app.ui.antivirus;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity_ViewBinding;

public class ScanAppUninstallClickListener1 extends b_2 {
    public final ScanAppUninstallActivity activity;

    /**
     * Keeps just the activity, so every view passed to a() goes to ScanAppUninstallActivity's
     * click method unchanged.
     */
    public ScanAppUninstallClickListener1(ScanAppUninstallActivity_ViewBinding scanAppUninstallActivity_ViewBinding, ScanAppUninstallActivity scanAppUninstallActivity) {
        this.activity = scanAppUninstallActivity;
    }

    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
