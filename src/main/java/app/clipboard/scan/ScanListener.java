package app.clipboard.scan;

import app.clipboard.model.AppItem;

import java.util.List;

/**
 * Progress and result of a virus scan.
 */
public interface ScanListener {
    /**
     * @param content   the package being scanned
     * @param virus     the label of the last app found infected, or empty
     * @param dangerous the number of dangerous apps found so far, as decimal text
     * @param percent   progress 0..100, as decimal text
     */
    void updateProgress(String content, String virus, String dangerous, String percent);

    void onScanFinished(List<AppItem> virusList, List<AppItem> dangerousList);
}
