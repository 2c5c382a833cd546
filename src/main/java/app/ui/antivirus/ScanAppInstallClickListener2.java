package app.ui.antivirus;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity;
import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity_ViewBinding;

public class ScanAppInstallClickListener2 extends b_2 {
    public final ScanAppInstallActivity activity;

    /**
     * The binding argument is not stored; every view given to a() is forwarded to the activity's
     * click method.
     */
    public ScanAppInstallClickListener2(ScanAppInstallActivity_ViewBinding scanAppInstallActivity_ViewBinding, ScanAppInstallActivity scanAppInstallActivity) {
        this.activity = scanAppInstallActivity;
    }

    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
