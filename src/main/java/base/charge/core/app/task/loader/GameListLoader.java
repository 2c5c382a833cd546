/*
 * Runs a background query for every activity that answers the launcher intent, keeps one entry per
 * package whose application is marked as a game, and delivers the list on the main thread.
 * doInBackground builds the AppItem list with each app's loaded label. A RuntimeException during
 * the query is caught: its message is stored in error and null is returned, and onPostExecute uses
 * that null to choose onError over onListLoaded. The task has to go through AsyncTask execution so
 * that onPostExecute runs after doInBackground.
 */
package base.charge.core.app.task.loader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;

import app.clipboard.model.AppItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the launchable apps that declare themselves games.
 */
public class GameListLoader extends AsyncTask<Void, Void, List<AppItem>> {
    public final Context context;
    public final GameBoostLoadCallback callback;
    public String error;

    public GameListLoader(Context context, GameBoostLoadCallback callback) {
        // The application context is kept so the task holds no activity while the query runs.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @SuppressWarnings("deprecation")
    public static boolean isGame(ApplicationInfo info) {
        // The category field is read only from Android 8.0 on; the older flag is checked on
        // earlier versions and whenever the category is not a game.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && info.category == ApplicationInfo.CATEGORY_GAME) {
            return true;
        }
        return (info.flags & ApplicationInfo.FLAG_IS_GAME) != 0;
    }

    @Override
    protected List<AppItem> doInBackground(Void... voids) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Set<String> seen = new HashSet<>();
            List<AppItem> games = new ArrayList<>();
            for (ResolveInfo entry : pm.queryIntentActivities(launcher, 0)) {
                ApplicationInfo info = entry.activityInfo.applicationInfo;
                // An app with two launcher activities comes back as two entries, but the second
                // seen.add returns false, so the app is listed once.
                if (!seen.add(info.packageName) || !isGame(info)) {
                    continue;
                }
                games.add(new AppItem(info, String.valueOf(info.loadLabel(pm))));
            }
            return games;
        } catch (RuntimeException e) {
            // String.valueOf turns a null message into the text "null", so onError never receives
            // a null argument.
            error = String.valueOf(e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<AppItem> games) {
        // Null comes only from the catch branch; an empty list, meaning no games were found, still
        // goes to onListLoaded.
        if (games == null) {
            callback.onError(error);
        } else {
            callback.onListLoaded(games);
        }
    }
}
