package app.lock.util;

import android.content.SharedPreferences;

import core.app.base.shared.lock.utils.SpUtil;

/**
 * The app lock's preferences under another name: the same store as SpUtil.
 */
public class PreferenceStore {
    public static PreferenceStore instance;

    public SharedPreferences preferences;

    public PreferenceStore() {
        preferences = SpUtil.getInstance().preferences;
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }
}
