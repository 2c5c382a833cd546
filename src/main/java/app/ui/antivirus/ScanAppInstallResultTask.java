/*
 * Runs after a delay once a single-app scan ends. It stops the scan animation and swaps the scan
 * layout for the content layout. It then stores the virus name found in the result list on the
 * activity. A null name shows the safe message; otherwise it shows a warning, the virus name, and
 * an uninstall label, all in warning colours.
 */
package app.ui.antivirus;

import android.view.View;

import common.util.CommonUtils;

import app.clipboard.model.AppItem;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.antivirus.ScanAppInstallActivity;

import java.util.List;

/**
 * Shows the scan outcome for the installed app, with the result list taken from the scan's first
 * (virus) list argument.
 */
public class ScanAppInstallResultTask implements Runnable {
    public final ScanAppInstallListener manager;
    public final List<AppItem> result;

    public ScanAppInstallResultTask(ScanAppInstallListener mScanAppInstallListener, List<AppItem> list) {
        this.manager = mScanAppInstallListener;
        this.result = list;
    }

    @Override
    public void run() {
        this.manager.activity.avScanView.cancelAnimation();
        this.manager.activity.llContent.setVisibility(View.VISIBLE);
        // INVISIBLE hides the scan layout but keeps its space in the layout.
        this.manager.activity.llScan.setVisibility(View.INVISIBLE);
        ScanAppInstallActivity.setVirusName(this.manager.activity, this.manager.activity.findVirusName(this.result));
        // A null name returns early, so the virus-name view and the action label keep their
        // previous state.
        if (ScanAppInstallActivity.getVirusName(this.manager.activity) == null) {
            this.manager.activity.tvContent.setText(this.manager.activity.getString(R.string.app_safe));
            return;
        }
        this.manager.activity.tvContent.setText(this.manager.activity.getString(R.string.app_virus_contain));
        // This branch also recolours both the message and the action button, which the safe branch
        // leaves unchanged.
        CommonUtils.setTextColor(this.manager.activity, R.color.color_D2221, this.manager.activity.tvContent);
        this.manager.activity.tvVirusName.setVisibility(View.VISIBLE);
        this.manager.activity.tvVirusName.setText(ScanAppInstallActivity.getVirusName(this.manager.activity));
        this.manager.activity.tvUseNow.setText(this.manager.activity.getString(R.string.uninstall));
        CommonUtils.setTextColor(this.manager.activity, R.color.color_f62c2a, this.manager.activity.tvUseNow);
    }
}
