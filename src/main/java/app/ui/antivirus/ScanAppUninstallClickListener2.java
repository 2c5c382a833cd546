package app.ui.antivirus;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppUninstallActivity_ViewBinding;

public class ScanAppUninstallClickListener2 extends b_2 {
    public final ScanAppUninstallActivity activity;

    /**
     * The binding argument is dropped; each view given to a() is passed unchanged to the
     * activity's click method.
     */
    public ScanAppUninstallClickListener2(ScanAppUninstallActivity_ViewBinding scanAppUninstallActivity_ViewBinding, ScanAppUninstallActivity scanAppUninstallActivity) {
        this.activity = scanAppUninstallActivity;
    }

    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
