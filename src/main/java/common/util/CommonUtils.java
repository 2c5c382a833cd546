/*
 * Static helpers that resolve a colour resource and apply it to a view, write a boolean
 * preference, or start a StringBuilder. saveBoolean and newBuilder just call putBoolean and
 * createStringBuilder.
 */
package common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Small view and preference helpers.
 */
public class CommonUtils {

    /** An ImageView gets the colour as a filter, a TextView as its text colour. */
    public static void applyColor(Context context, @ColorRes int colorRes, View view) {
        int color = ContextCompat.getColor(context, colorRes);
        // ImageView is tested first, and SRC_IN keeps the image's shape while replacing its
        // colours. A view of neither type is left unchanged.
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    public static void setTextColor(Context context, @ColorRes int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting failure.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(SharedPreferences prefs, String key, boolean value) {
        putBoolean(prefs, key, value);
    }

    public static StringBuilder createStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return createStringBuilder(start);
    }
}
