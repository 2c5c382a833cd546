package com.cleaner.app.core.util;

import app.util.AppPrefs;

/**
 * Holds the smart charger's charging mode, kept in the app preferences so it outlives the process.
 */
public class ChargeManager {
    private static final String KEY_MODE = "smart charger mode";
    private static ChargeManager instance;

    public static synchronized ChargeManager getInstance() {
        if (instance == null) {
            instance = new ChargeManager();
        }
        return instance;
    }

    public int getMode() {
        return AppPrefs.prefs.getInt(KEY_MODE, 0);
    }

    public void setMode(int mode) {
        AppPrefs.prefs.edit().putInt(KEY_MODE, mode).apply();
    }
}
