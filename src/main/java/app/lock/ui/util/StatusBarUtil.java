package app.lock.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.common.AlarmHelper;

/**
 * Status bar helpers for the lock screens, whose content reaches under the status bar.
 */
public final class StatusBarUtil {
    /**
     * Alpha of the black overlay drawn over the status bar.
     */
    public static float defaultAlpha = 0.2F;

    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        return AlarmHelper.getStatusBarHeight(context);
    }

    /**
     * Moves the toolbar's content below the status bar: the bar height is added to its top padding
     * and, for a fixed height, to its height.
     */
    public static void adjustToolbarPadding(Activity activity, Toolbar toolbar) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }
}
