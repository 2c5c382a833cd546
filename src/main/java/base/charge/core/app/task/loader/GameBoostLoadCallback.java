package base.charge.core.app.task.loader;

import app.clipboard.model.AppItem;

import java.util.List;

/**
 * Reports the installed games found for the game boost screen.
 */
public interface GameBoostLoadCallback {
    void onError(String message);

    void onListLoaded(List<AppItem> list);
}
