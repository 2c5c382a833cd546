package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.base.core.common.model.BlockedNumber;
import app.model.ClipEntry;

/**
 * The app's settings and small stored lists, all in the default SharedPreferences.
 * prefs, sharedPrefs and preferences are one instance; CleanMasterApp.onCreate sets them.
 */
public class AppPrefs {

    public static SharedPreferences prefs;
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences preferences;

    public static final String KEY_BLOCK_UNKNOWN_NUMBERS = "BLOCK_UNKNOWN_NUMBERS";
    public static final String KEY_BLOCK_KNOWN_NUMBERS = "BLOCK_KNOWN_NUMBERS";
    public static final String KEY_CALL_REMINDER = "callAssistantReminder";
    public static final String KEY_MARK_NOTIFI = "MARKNOTIFI";
    public static final String KEY_UNLOCK_VISIBLE = "swUnLockIsVisible";
    public static final String KEY_PSW_PROTECTION = "pswProtection";
    public static final String KEY_CHARGE_TIMES = "Charge_Times_Count";
    public static final String KEY_COUNT_SPEED_UP = "COUNT_PEEDUP";
    public static final String KEY_ALARM_PHONE_BOOST = "time alarm phone boost";
    public static final String KEY_ALARM_CPU_COOLER = "time alarm cpu cooller";
    public static final String KEY_ALARM_BATTERY_SAVE = "time alarm battery save";
    /** Room (private space) app list, a PackageList JSON {"packageNames":[...]}. */
    public static final String KEY_ROOM_PACKAGES = "list app room notification";

    public static final String KEY_CLIP_LIST = "clip list";
    public static final String KEY_BLACKLIST = "phone blacklist";
    public static final String KEY_WHITELIST = "phone whitelist";
    public static final String KEY_VIRUS_WHITELIST = "virus whitelist";
    /** Game list whose notifications of other apps are hidden while a game runs (PackageList JSON). */
    public static final String KEY_GAME_PACKAGES = "list app game boost";
    public static final String KEY_LISTENER_MODE = "notification clean enabled";
    public static final String KEY_FOREGROUND_NOTIFICATION = "foreground notification";
    public static final String KEY_SMART_CHARGE = "smart charge enabled";
    public static final String KEY_CHARGE_BOOST = "charge boost enabled";
    public static final String KEY_LAST_ALARM = "time alarm last run";
    public static final String KEY_JUNK_INTERVAL = "junk reminder interval";
    public static final String KEY_TOTAL_CLEANED = "total cleaned size";
    public static final String KEY_FUNCTION_DONE = "time function done ";
    public static final String KEY_GUIDE_SHOWN = "guide shown ";
    public static final String KEY_DND_ENABLED = "dnd enabled";
    /** Minutes after midnight. */
    public static final String KEY_DND_START = "dnd start";
    public static final String KEY_DND_STOP = "dnd stop";

    /** A boost-type function counts as done for this long after it ran. */
    public static final long FUNCTION_REST_TIME = 5 * 60 * 1000L;
    public static final long DEFAULT_JUNK_INTERVAL = 24 * 60 * 60 * 1000L;

    public static Gson gson = new Gson();

    /**
     * Sets the three fields to the app's default SharedPreferences.
     */
    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPrefs = prefs;
        preferences = prefs;
    }

    // ---- functions ----

    /**
     * False for a short while after the function ran (setFunctionDone), so the result screen
     * opens instead of running it again.
     */
    public static boolean isFunctionEnabled(Functions.Function function) {
        long done = prefs.getLong(KEY_FUNCTION_DONE + function.name(), 0L);
        return System.currentTimeMillis() - done > FUNCTION_REST_TIME;
    }

    public static void setFunctionDone(Functions.Function function) {
        prefs.edit().putLong(KEY_FUNCTION_DONE + function.name(), System.currentTimeMillis()).apply();
    }

    /** True until setGuideShown is called for this function. */
    public static boolean shouldShowGuide(Functions.Function function) {
        return !prefs.getBoolean(KEY_GUIDE_SHOWN + function.name(), false);
    }

    public static void setGuideShown(Functions.Function function) {
        prefs.edit().putBoolean(KEY_GUIDE_SHOWN + function.name(), true).apply();
    }

    // ---- private space ----

    /** Password protection of the private space (SpaceSettingActivity's switch). */
    public static boolean isLockEnabled() {
        return isPswProtection();
    }

    public static boolean isPswProtection() {
        return prefs.getBoolean(KEY_PSW_PROTECTION, false);
    }

    public static boolean isMarkNotifi() {
        return prefs.getBoolean(KEY_MARK_NOTIFI, false);
    }

    public static boolean isUnLockVisible() {
        return prefs.getBoolean(KEY_UNLOCK_VISIBLE, true);
    }

    // ---- clipboard ----

    public static List<ClipEntry> getSavedClipEntries() {
        Type type = new TypeToken<ArrayList<ClipEntry>>() {
        }.getType();
        return readList(KEY_CLIP_LIST, type);
    }

    public static void saveClipEntries(List<ClipEntry> entries) {
        writeList(KEY_CLIP_LIST, entries);
    }

    public static List<ClipEntry> getClipList() {
        return getSavedClipEntries();
    }

    public static void saveClipList(List<ClipEntry> entries) {
        saveClipEntries(entries);
    }

    // ---- call assistant ----

    /** A fresh mutable list on each call. */
    public static List<BlockedNumber> getBlacklist() {
        Type type = new TypeToken<ArrayList<BlockedNumber>>() {
        }.getType();
        return readList(KEY_BLACKLIST, type);
    }

    public static void saveBlacklist(List<BlockedNumber> list) {
        writeList(KEY_BLACKLIST, list);
    }

    public static List<BlockedNumber> getWhitelist() {
        Type type = new TypeToken<ArrayList<BlockedNumber>>() {
        }.getType();
        return readList(KEY_WHITELIST, type);
    }

    public static void saveWhitelist(List<BlockedNumber> list) {
        writeList(KEY_WHITELIST, list);
    }

    public static boolean isBlockUnknownNumbers() {
        return prefs.getBoolean(KEY_BLOCK_UNKNOWN_NUMBERS, false);
    }

    public static boolean isBlockKnownNumbers() {
        return prefs.getBoolean(KEY_BLOCK_KNOWN_NUMBERS, false);
    }

    public static boolean isCallReminder() {
        return prefs.getBoolean(KEY_CALL_REMINDER, true);
    }

    // ---- antivirus ----

    /** Package names the antivirus scan ignores. */
    public static List<String> getVirusWhitelist() {
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return readList(KEY_VIRUS_WHITELIST, type);
    }

    public static void saveVirusWhitelist(List<String> list) {
        writeList(KEY_VIRUS_WHITELIST, list);
    }

    // ---- alarms and service ----

    /** Time of the last reminder alarm run. */
    public static void saveAlarmTime(long time) {
        prefs.edit().putLong(KEY_LAST_ALARM, time).apply();
    }

    public static void setLastRun(long time) {
        saveAlarmTime(time);
    }

    public static void setPhoneBoostAlarm(long time) {
        prefs.edit().putLong(KEY_ALARM_PHONE_BOOST, time).apply();
    }

    public static void setCpuCoolerAlarm(long time) {
        prefs.edit().putLong(KEY_ALARM_CPU_COOLER, time).apply();
    }

    public static void setBatterySaveAlarm(long time) {
        prefs.edit().putLong(KEY_ALARM_BATTERY_SAVE, time).apply();
    }

    /** Junk-file reminder interval in ms; 0 turns the reminder off. */
    public static long getAllaTixAlarmInterval() {
        return prefs.getLong(KEY_JUNK_INTERVAL, DEFAULT_JUNK_INTERVAL);
    }

    public static boolean isForegroundNotificationEnabled() {
        return prefs.getBoolean(KEY_FOREGROUND_NOTIFICATION, true);
    }

    // ---- notification listener ----

    /** Whether the notification cleaner collects notifications of the monitored apps. */
    public static boolean isListenerModeEnabled() {
        return prefs.getBoolean(KEY_LISTENER_MODE, true);
    }

    public static void setListenerModeEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_LISTENER_MODE, enabled).apply();
    }

    /** Games: while one of them is in front, notifications of other apps are hidden. */
    public static List<String> getHiddenPackages() {
        return readPackageList(KEY_GAME_PACKAGES);
    }

    public static void setHiddenPackages(List<String> packages) {
        writePackageList(KEY_GAME_PACKAGES, packages);
    }

    /** The apps whose notifications the cleaner collects (the private-space list). */
    public static List<String> getMonitoredPackages() {
        return readPackageList(KEY_ROOM_PACKAGES);
    }

    public static void setMonitoredPackages(List<String> packages) {
        writePackageList(KEY_ROOM_PACKAGES, packages);
    }

    // ---- charging ----

    public static boolean isBoostRunning() {
        return prefs.getBoolean(KEY_CHARGE_BOOST, false);
    }

    public static void setBoostRunning(boolean running) {
        prefs.edit().putBoolean(KEY_CHARGE_BOOST, running).apply();
    }

    public static boolean isSmartChargeEnabled() {
        return prefs.getBoolean(KEY_SMART_CHARGE, false);
    }

    public static void setSmartChargeEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_SMART_CHARGE, enabled).apply();
    }

    /** How many times the phone was plugged in (SmartChargerReceiver counts it). */
    public static int getChargeTimes() {
        return prefs.getInt(KEY_CHARGE_TIMES, 0);
    }

    // ---- statistics ----

    public static long getTotalCleanedSize() {
        return prefs.getLong(KEY_TOTAL_CLEANED, 0L);
    }

    public static void addTotalCleanedSize(long bytes) {
        prefs.edit().putLong(KEY_TOTAL_CLEANED, getTotalCleanedSize() + bytes).apply();
    }

    /** One more boost run for the personal tab's counter. */
    public static void addSpeedUpCount() {
        prefs.edit().putLong(KEY_COUNT_SPEED_UP, prefs.getLong(KEY_COUNT_SPEED_UP, 0L) + 1).apply();
    }

    // ---- do not disturb ----

    public static boolean isDndEnabled() {
        return prefs.getBoolean(KEY_DND_ENABLED, false);
    }

    public static int getDndStart() {
        return prefs.getInt(KEY_DND_START, 22 * 60);
    }

    public static int getDndStop() {
        return prefs.getInt(KEY_DND_STOP, 7 * 60);
    }

    /** start and stop in minutes after midnight. */
    public static void setDnd(boolean enabled, int start, int stop) {
        prefs.edit().putBoolean(KEY_DND_ENABLED, enabled).putInt(KEY_DND_START, start)
                .putInt(KEY_DND_STOP, stop).apply();
    }

    // ---- storage helpers ----

    /** The stored list, or a new empty one; always a fresh mutable list. */
    public static <T> List<T> readList(String key, Type type) {
        String json = prefs.getString(key, null);
        List<T> list = json != null ? gson.<List<T>>fromJson(json, type) : null;
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    public static void writeList(String key, List<?> list) {
        prefs.edit().putString(key, gson.toJson(list != null ? list : new ArrayList<>())).apply();
    }

    /** Reads a PackageList JSON object {"packageNames":[...]} (AppListAddActivity's format). */
    public static List<String> readPackageList(String key) {
        List<String> packages = new ArrayList<>();
        String json = prefs.getString(key, "");
        if (json == null || json.isEmpty()) {
            return packages;
        }
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonElement names = object.get("packageNames");
        if (names != null && names.isJsonArray()) {
            for (JsonElement name : names.getAsJsonArray()) {
                packages.add(name.getAsString());
            }
        }
        return packages;
    }

    public static void writePackageList(String key, List<String> packages) {
        JsonObject object = new JsonObject();
        object.add("packageNames", gson.toJsonTree(packages != null ? packages : new ArrayList<String>()));
        prefs.edit().putString(key, object.toString()).apply();
    }
}
