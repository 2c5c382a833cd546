package app.lock.util;

import android.content.Context;

import app.common.AlarmHelper;

/**
 * Usage access, which the app lock needs to see the app in front.
 */
public final class UsagePermissionUtil {

    private UsagePermissionUtil() {
    }

    public static boolean hasUsagePermission(Context context) {
        return AlarmHelper.isUsageAccessEnabled(context);
    }
}
