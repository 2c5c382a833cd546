package app.ui.antivirus;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity_ViewBinding;

public class ScanAppInstallClickListener1 extends b_2 {
    public final ScanAppInstallActivity activity;

    /**
     * Only the activity is stored; each view passed to a() is handed straight to its click method.
     */
    public ScanAppInstallClickListener1(ScanAppInstallActivity_ViewBinding scanAppInstallActivity_ViewBinding, ScanAppInstallActivity scanAppInstallActivity) {
        this.activity = scanAppInstallActivity;
    }

    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
