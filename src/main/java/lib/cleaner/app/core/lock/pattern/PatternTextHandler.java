package lib.cleaner.app.core.lock.pattern;

import android.util.Log;

/**
 * Receives the stage text of the private-pattern screen; it only logs it.
 */
public final class PatternTextHandler {
    public static final String TAG = "PatternTextHandler";

    private PatternTextHandler() {
    }

    public static void handle(String text) {
        Log.d(TAG, "stage text: " + text);
    }
}
