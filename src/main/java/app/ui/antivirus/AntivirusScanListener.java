/*
 * Receives antivirus scan callbacks and applies them to the AntivirusActivity. Progress updates
 * drive its scan view. When the scan finishes, the activity's virus and dangerous lists are
 * replaced, the result view is prepared and the finished flag is set. Two seconds later the result
 * screen opens and the activity finishes.
 */
package app.ui.antivirus;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;

import app.clipboard.model.AppItem;
import app.clipboard.scan.ScanListener;
import app.util.Functions;

import java.util.List;

public class AntivirusScanListener implements ScanListener {
    public final AntivirusActivity activity;

    public AntivirusScanListener(AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    @Override
    public void updateProgress(String str, String str2, String str3, String str4) {
        this.activity.mAntivirusScanView.setContent(str);
        // str4 must parse as a decimal integer, or parseInt throws NumberFormatException.
        this.activity.mAntivirusScanView.setProgress(Integer.parseInt(str4));
        // A non-empty virus string takes precedence, so the dangerous state is shown only when no
        // virus is reported. A dangerous value of "0" shows neither state.
        if (str2 != null && !str2.isEmpty()) {
            this.activity.mAntivirusScanView.showVirus();
        } else if (str3 != null && !str3.isEmpty() && Integer.parseInt(str3) != 0) {
            this.activity.mAntivirusScanView.showDangerous();
        }
    }

    @Override
    public void onScanFinished(List<AppItem> list, List<AppItem> list2) {
        YoYo.with(Techniques.FadeOut).duration(1000L).playOn(this.activity.mAntivirusScanView);
        // Clearing before addAll replaces any earlier results instead of appending to them.
        AntivirusActivity.getVirusList(this.activity).clear();
        AntivirusActivity.getVirusList(this.activity).addAll(list);
        AntivirusActivity.getDangerousList(this.activity).clear();
        AntivirusActivity.getDangerousList(this.activity).addAll(list2);
        this.activity.prepareResultView();
        this.activity.tvToolbar.setVisibility(View.INVISIBLE);
        AntivirusActivity.setScanFinished(this.activity, true);
        this.activity.mAntivirusScanView.finishScan();
        // This runs 2000 ms later, after the 1000 ms fade-out has ended, and it posts to the
        // activity's own handler.
        AntivirusActivity.getHandler(this.activity).postDelayed(() -> {
            this.activity.openResultScreen(Functions.Function.ANTIVIRUS);
            this.activity.finish();
        }, 2000L);
    }
}
