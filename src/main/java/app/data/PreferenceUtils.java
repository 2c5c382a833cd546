package app.data;

import android.content.SharedPreferences;

import app.util.AppPrefs;

/**
 * The app preferences under the name the app pickers use: the same instance as AppPrefs.prefs,
 * which CleanMasterApp sets before any screen opens.
 */
public class PreferenceUtils {
    public static SharedPreferences preferences = AppPrefs.prefs;
}
