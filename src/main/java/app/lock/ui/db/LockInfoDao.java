/*
 * SQLite helper for the lock_info table, with at most one row per package name. insert and remove
 * add and delete rows, while update writes one of the three 0/1 columns of an existing row.
 * getLockInfos joins the rows with PackageManager data and leaves out packages that are no longer
 * installed.
 */
package app.lock.ui.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenlato.charge.czk.lock.model.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-app lock records (table lock_info): the user's lock choice for each launchable app and the
 * lock/unlock flags of the lock screens. Filled by LoadAppListService.
 */
public class LockInfoDao extends SQLiteOpenHelper {
    public static final String DB_NAME = "app_lock.db";
    public static final String TABLE = "lock_info";

    public final Context context;

    public LockInfoDao(Context context) {
        // The application context is used so the helper holds no Activity; the schema version is
        // 1.
        super(context.getApplicationContext(), DB_NAME, null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // package_name is the primary key, so a package has at most one row; locked and both flags
        // start at 0.
        db.execSQL("CREATE TABLE " + TABLE + " (package_name TEXT PRIMARY KEY, locked INTEGER NOT NULL DEFAULT 0,"
                + " lock_flag INTEGER NOT NULL DEFAULT 0, unlock_flag INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds an unlocked record for the package unless it has one.
     */
    public void insert(String packageName) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        // CONFLICT_IGNORE keeps an existing row and its locked value rather than failing on the
        // primary key; a new row gets the column defaults.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void remove(String packageName) {
        getWritableDatabase().delete(TABLE, "package_name = ?", new String[]{packageName});
    }

    public List<String> getPackages() {
        List<String> packages = new ArrayList<>();
        // No order is requested, so the packages come in whatever order the table returns;
        // try-with-resources closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"package_name"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                packages.add(cursor.getString(0));
            }
        }
        return packages;
    }

    /**
     * The records of the apps still installed, by package name, each with its ApplicationInfo.
     */
    public ArrayList<CommLockInfo> getLockInfos() {
        PackageManager pm = context.getPackageManager();
        ArrayList<CommLockInfo> list = new ArrayList<>();
        // Ordered by package_name, so the list is alphabetical by package, not by app label.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"package_name", "locked"}, null, null,
                null, null, "package_name")) {
            while (cursor.moveToNext()) {
                try {
                    // A package that is no longer installed throws NameNotFoundException; its row
                    // is skipped but stays in the table.
                    ApplicationInfo appInfo = pm.getApplicationInfo(cursor.getString(0), 0);
                    // sysApp is true when FLAG_SYSTEM is set in the app's flags.
                    boolean sysApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    list.add(new CommLockInfo(cursor.getString(0), cursor.getInt(1) != 0, sysApp, appInfo));
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        return list;
    }

    public void updateLockState(String packageName, boolean locked) {
        update(packageName, "locked", locked);
    }

    public boolean isLocked(String packageName) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"locked"}, "package_name = ?",
                new String[]{packageName}, null, null, null)) {
            // A package with no row reads as unlocked.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
    }

    /**
     * True while the lock screen of the package is up (set by LockService, cleared on unlock).
     */
    public void setLockFlag(String packageName, boolean flag) {
        update(packageName, "lock_flag", flag);
    }

    public void setUnlockFlag(String packageName, boolean flag) {
        update(packageName, "unlock_flag", flag);
    }

    /**
     * Booleans are stored as 1 or 0; for a package without a row the update matches nothing and
     * inserts nothing.
     */
    private void update(String packageName, String column, boolean value) {
        ContentValues values = new ContentValues();
        values.put(column, value ? 1 : 0);
        getWritableDatabase().update(TABLE, values, "package_name = ?", new String[]{packageName});
    }
}
