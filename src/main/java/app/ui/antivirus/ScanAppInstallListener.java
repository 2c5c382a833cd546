package app.ui.antivirus;

import android.os.Handler;

import app.clipboard.model.AppItem;
import app.clipboard.scan.ScanListener;
import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity;

import java.util.List;

public class ScanAppInstallListener implements ScanListener {
    public final ScanAppInstallActivity activity;

    public ScanAppInstallListener(ScanAppInstallActivity scanAppInstallActivity) {
        this.activity = scanAppInstallActivity;
    }

    @Override
    public void updateProgress(String str, String str2, String str3, String str4) {
    }

    @Override
    public void onScanFinished(List<AppItem> arrayList, List<AppItem> list) {
        // Only the virus list (the first) goes to the result task. new Handler() posts to the
        // calling thread's looper.
        new Handler().postDelayed(new ScanAppInstallResultTask(this, arrayList), 2000L);
    }
}
