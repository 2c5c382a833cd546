package app.util;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.zenlato.charge.czk.R;

/**
 * The app's functions. PermissionActivity.openScreenFunction dispatches on Function.ordinal(),
 * so the order of the constants decides which screen each one opens.
 */
public class Functions {

    public enum Function {
        JUNK_FILES(1, R.string.function_junk_files, R.drawable.ic_function_junk_files),
        PHONE_BOOST(2, R.string.function_phone_boost, R.drawable.ic_function_phone_boost),
        CPU_COOLER(3, R.string.function_cpu_cooler, R.drawable.ic_function_cpu_cooler),
        ANTIVIRUS(4, R.string.function_antivirus, R.drawable.ic_function_antivirus),
        POWER_SAVING(5, R.string.function_power_saving, R.drawable.ic_function_power_saving),
        GAME_BOOSTER(6, R.string.function_game_booster, R.drawable.ic_function_game_booster),
        APP_LOCK(7, R.string.function_app_lock, R.drawable.ic_function_app_lock),
        SMART_CHARGE(8, R.string.function_smart_charge, R.drawable.ic_function_smart_charge),
        DEEP_CLEAN(9, R.string.function_deep_clean, R.drawable.ic_function_deep_clean),
        APP_UNINSTALL(10, R.string.function_app_uninstall, R.drawable.ic_function_app_uninstall),
        GAME_BOOSTER_2(11, R.string.function_game_booster, R.drawable.ic_function_game_booster),
        NOTIFICATION_MANAGER(12, R.string.function_notification_manager, R.drawable.ic_function_notification_manager),
        PRIVATE_SPACE(13, R.string.function_private_space, R.drawable.ic_function_private_space),
        QQ_CLEAR(14, R.string.function_qq_clear, R.drawable.ic_function_qq_clear),
        WE_CHART_CLEAR(15, R.string.function_we_chart_clear, R.drawable.ic_function_we_chart_clear),
        PRIVATE_SPACE_APPS(16, R.string.function_private_space_apps, R.drawable.ic_function_private_space),
        CLIP_BOARD(17, R.string.function_clip_board, R.drawable.ic_function_clip_board),
        WIFI_SCAN(18, R.string.function_wifi_scan, R.drawable.ic_function_wifi_scan);

        /** Id passed in intent extras and read back by fromId; never 0 (0 means "no function"). */
        public final int value;
        /** The same id under the name ServiceManager uses. */
        public final int screen;
        @StringRes
        public final int title;
        @DrawableRes
        public final int icon;

        Function(int value, @StringRes int title, @DrawableRes int icon) {
            this.value = value;
            this.screen = value;
            this.title = title;
            this.icon = icon;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /** One row of an app's permission list: a title and a description. */
    public static class PermissionItem {
        public CharSequence title;
        public CharSequence content;

        public PermissionItem(CharSequence title, CharSequence content) {
            this.title = title;
            this.content = content;
        }
    }

    public static final Function[] CLEAN_BOOST = {Function.JUNK_FILES, Function.PHONE_BOOST,
            Function.CPU_COOLER, Function.POWER_SAVING, Function.DEEP_CLEAN};
    public static final Function[] SECURITY = {Function.ANTIVIRUS, Function.APP_LOCK,
            Function.NOTIFICATION_MANAGER, Function.WIFI_SCAN};
    public static final Function[] APP_CLEAR = {Function.WE_CHART_CLEAR, Function.QQ_CLEAR,
            Function.APP_UNINSTALL, Function.CLIP_BOARD, Function.GAME_BOOSTER, Function.SMART_CHARGE};

    /** The functions of the tools tab; MainActivity selects that tab for them. */
    public static final Function[] mainTools = concat(CLEAN_BOOST, SECURITY);
    public static final Function[] extraTools = APP_CLEAR;

    /** The function whose result screen is showing (AdActivity sets it from its extra). */
    public static int resultScreenData;

    /**
     * The function with this id, or null when none has it (0 included).
     */
    public static Function fromId(int id) {
        for (Function function : Function.values()) {
            if (function.value == id) {
                return function;
            }
        }
        return null;
    }

    public static void setResultScreenData(int data) {
        resultScreenData = data;
    }

    /** The function of the current result screen, or null. */
    public static Function getResultFunction() {
        return fromId(resultScreenData);
    }

    private static Function[] concat(Function[] first, Function[] second) {
        Function[] all = new Function[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }
}
