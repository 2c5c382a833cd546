/*
 * Opens the private "app_lock" preferences file and offers one shared instance, built from
 * LitePal's application context on first use.
 */
package core.app.base.shared.lock.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.litepal.LitePalApplication;

/**
 * The app lock's preferences ("is_lock", "AutoRecordPic", "lock_curr_milliseconds",
 * "last_load_package_name", "app_lock_state"). preferences and sharedPreferences are one instance.
 */
public class SpUtil {
    public static final String FILE_NAME = "app_lock";

    public static SpUtil instance;

    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    public SpUtil(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences = preferences;
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance; the public
     * constructor can still make others.
     */
    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil(LitePalApplication.getContext());
        }
        return instance;
    }
}
