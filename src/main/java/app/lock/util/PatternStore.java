package app.lock.util;

import android.content.Context;
import android.content.SharedPreferences;

import core.app.base.shared.lock.utils.SpUtil;
import lib.cleaner.app.core.lock.pattern.LockManager;

import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.util.List;

/**
 * Saves and checks the app-lock pattern (apart from the private-space one of LockManager). Only
 * a SHA-1 digest of the pattern is stored.
 */
public class PatternStore {
    public static final String PREFS_NAME = "app_lock_pattern";
    public static final String KEY_PATTERN = "app_lock_pattern_sha1";

    public final SharedPreferences preferences;

    public PatternStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Also clears "is_lock", so the app-lock splash asks for this pattern from now on instead of
     * creating one.
     */
    public void savePattern(List<LockPatternView.PatternCell> pattern) {
        preferences.edit().putString(KEY_PATTERN, LockManager.patternToHash(pattern)).apply();
        SpUtil.getInstance().preferences.edit().putBoolean("is_lock", false).apply();
    }

    public boolean checkPattern(List<LockPatternView.PatternCell> pattern) {
        String saved = preferences.getString(KEY_PATTERN, null);
        return saved != null && pattern != null && !pattern.isEmpty()
                && saved.equals(LockManager.patternToHash(pattern));
    }
}
