/*
 * Turns a pattern into a string of cell digits and stores only that string's SHA-1 hex digest in
 * private preferences. checkPattern hashes the attempt the same way and compares digests, so the
 * stored value is never turned back into cells.
 */
package lib.cleaner.app.core.lock.pattern;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlato.charge.czk.lock.widget.LockPatternView;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves and checks the private-space pattern. Only a SHA-1 digest of the pattern is stored.
 */
public class LockManager {
    public static final String PREFS_NAME = "private_space_lock";
    public static final String KEY_PATTERN = "private_pattern_sha1";

    public final SharedPreferences preferences;

    public LockManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Cells as digits 0-8, row by row: the top row left to right is "012".
     */
    public static String patternToString(List<LockPatternView.PatternCell> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(pattern.size());
        for (LockPatternView.PatternCell cell : pattern) {
            builder.append(cell.getIndex());
        }
        return builder.toString();
    }

    /**
     * Inverse of patternToString: digit d becomes row d / 3, column d % 3, so "5" is row 1, column
     * 2. Characters outside 0-8 are skipped, and null gives an empty list.
     */
    public static List<LockPatternView.PatternCell> stringToPattern(String string) {
        List<LockPatternView.PatternCell> result = new ArrayList<>();
        if (string == null) {
            return result;
        }
        for (int i = 0; i < string.length(); i++) {
            int index = string.charAt(i) - '0';
            if (index >= 0 && index <= 8) {
                result.add(LockPatternView.PatternCell.of(index / 3, index % 3));
            }
        }
        return result;
    }

    public static String patternToHash(List<LockPatternView.PatternCell> pattern) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // Hashes the UTF-8 bytes of the digit string. The 20-byte digest is written out as 40
            // lower-case hex characters.
            byte[] bytes = digest.digest(patternToString(pattern).getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-1 is a digest every Java platform must provide, so this exception is wrapped as
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    public void savePattern(List<LockPatternView.PatternCell> pattern) {
        // apply() writes in the background, and a later save overwrites the earlier one under the
        // same key.
        preferences.edit().putString(KEY_PATTERN, patternToHash(pattern)).apply();
    }

    /**
     * False when no pattern was saved or the pattern is empty.
     */
    public boolean checkPattern(List<LockPatternView.PatternCell> pattern) {
        String saved = preferences.getString(KEY_PATTERN, null);
        return saved != null && pattern != null && !pattern.isEmpty() && saved.equals(patternToHash(pattern));
    }
}
