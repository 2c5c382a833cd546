package app.base.core.common.tasks.scan;

import app.clipboard.model.AppItem;

import java.util.List;

/**
 * Reports the running-app scan of the phone boost screen.
 */
public interface ProcessScanCallback {
    /**
     * Called on the main thread with the apps found; may be null when the scan failed.
     */
    void onLoaded(List<AppItem> processes);

    /**
     * Called on the main thread with the package being looked at.
     */
    void onProgress(String process);
}
