package app.lock.ui.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Per-app lock store, kept in SharedPreferences: the user's lock choice for each package
 * ("locked_" + package) and the lock/unlock flags of the lock screens.
 */
public class LockInfoDao {
    public static final String PREFS_NAME = "app_lock_info";
    public static final String PREFIX_LOCKED = "locked_";
    public static final String PREFIX_LOCK_FLAG = "lock_flag_";
    public static final String PREFIX_UNLOCK_FLAG = "unlock_flag_";

    public final SharedPreferences preferences;

    public LockInfoDao(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void updateLockState(String packageName, boolean locked) {
        preferences.edit().putBoolean(PREFIX_LOCKED + packageName, locked).apply();
    }

    public boolean isLocked(String packageName) {
        return preferences.getBoolean(PREFIX_LOCKED + packageName, false);
    }

    public boolean contains(String packageName) {
        return preferences.contains(PREFIX_LOCKED + packageName);
    }

    public void remove(String packageName) {
        preferences.edit().remove(PREFIX_LOCKED + packageName).remove(PREFIX_LOCK_FLAG + packageName)
                .remove(PREFIX_UNLOCK_FLAG + packageName).apply();
    }

    /**
     * Every package that has a stored entry, locked or not.
     */
    public Set<String> getPackages() {
        Set<String> packages = new HashSet<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(PREFIX_LOCKED)) {
                packages.add(entry.getKey().substring(PREFIX_LOCKED.length()));
            }
        }
        return packages;
    }

    /**
     * True while the lock screen of the package is up (set by LockService, cleared on unlock).
     */
    public void setLockFlag(String packageName, boolean flag) {
        preferences.edit().putBoolean(PREFIX_LOCK_FLAG + packageName, flag).apply();
    }

    public void setUnlockFlag(String packageName, boolean flag) {
        preferences.edit().putBoolean(PREFIX_UNLOCK_FLAG + packageName, flag).apply();
    }

}
