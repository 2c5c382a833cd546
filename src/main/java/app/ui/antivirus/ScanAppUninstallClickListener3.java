package app.ui.antivirus;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity_ViewBinding;

public class ScanAppUninstallClickListener3 extends b_2 {
    public final ScanAppUninstallActivity activity;

    /**
     * Holds only the activity; every view handed to a() is forwarded unchanged to its click
     * method.
     */
    public ScanAppUninstallClickListener3(ScanAppUninstallActivity_ViewBinding scanAppUninstallActivity_ViewBinding, ScanAppUninstallActivity scanAppUninstallActivity) {
        this.activity = scanAppUninstallActivity;
    }

    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
