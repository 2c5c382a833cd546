/*
 * The task takes the game list and the screen. In the background it sorts that same list in place
 * and fills memory. Back on the main thread it hands both to the activity, unless the screen is
 * closing or its list view is missing.
 */
package base.charge.core.app.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import app.clipboard.model.AppItem;

import com.zenlato.charge.czk.screen.gameboost.GameBoostActivity;

import java.util.Collections;
import java.util.List;

/**
 * Sorts the loaded games by name and reads the memory in use, then shows both on the screen.
 */
public class GameBoostLoadTask extends AsyncTask<Void, Void, List<AppItem>> {
    public final GameBoostActivity activity;
    public final List<AppItem> games;
    /**
     * Filled in the background and read in onPostExecute.
     */
    public final ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();

    public GameBoostLoadTask(GameBoostActivity activity, List<AppItem> games) {
        this.activity = activity;
        this.games = games;
    }

    @Override
    protected List<AppItem> doInBackground(Void... voids) {
        // Sorts by name ignoring case, so "angry" comes before "Bubble". The caller's list itself
        // is reordered.
        Collections.sort(games, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(memory);
        }
        return games;
    }

    @Override
    protected void onPostExecute(List<AppItem> list) {
        if (!activity.isFinishing() && activity.rcvGameBoost != null) {
            activity.showGames(list);
            activity.showMemory(memory);
        }
    }
}
