package app.base.scan;

import java.io.File;

import com.zenlato.charge.czk.screen.wechat.WeChartClearActivity;

/**
 * Scans the media and data directories of WeChat or QQ off the UI thread, saves the lists, then
 * shows the results with the clean button's total and ends the scan state on the UI thread.
 */
public class ScanTask extends Thread {
    public final WeChartClearActivity activity;
    public final File mediaDir;
    public final File dataDir;

    public ScanTask(WeChartClearActivity activity, File mediaDir, File dataDir) {
        this.activity = activity;
        this.mediaDir = mediaDir;
        this.dataDir = dataDir;
    }

    @Override
    public void run() {
        activity.scanDirectory(mediaDir);
        activity.scanDirectory(dataDir);
        WeChartClearActivity.callSaveScanResults(activity);
        WeChartClearActivity.getHandler(activity).post(() -> {
            WeChartClearActivity.callShowScanResults(activity);
            activity.updateCleanButton();
            WeChartClearActivity.setScanFinished(activity, true);
        });
    }
}
