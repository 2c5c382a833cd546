/*
 * Bridges the game boost app-list loader to the screen: when the list of app items arrives, it
 * starts a GameBoostLoadTask for the activity with that list.
 */
package c.g.a.a.i.gameboost;

import base.charge.core.app.task.GameBoostLoadTask;
import base.charge.core.app.task.loader.GameBoostLoadCallback;
import app.clipboard.model.AppItem;

import com.zenlato.charge.czk.screen.gameboost.GameBoostActivity;

import java.util.List;

public class GameBoostLoadListener implements GameBoostLoadCallback {
    public final GameBoostActivity activity;

    public GameBoostLoadListener(GameBoostActivity gameBoostActivity) {
        this.activity = gameBoostActivity;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onListLoaded(List<AppItem> list) {
        // A new task is built for each loaded list and started with an empty Void argument array.
        new GameBoostLoadTask(activity, list).execute(new Void[0]);

    }
}
