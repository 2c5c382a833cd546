/*
 * Robolectric tests drive the junk cleaner from MainActivity into AllaTixActivity over files
 * written to external storage and one fake app cache. The @Before hook grants permissions and
 * usage access and swaps the AsyncTask executor for a list. Scan and clean bodies therefore wait
 * in tasks until runTasksInBackground runs them on real worker threads, and their main-thread
 * results wait for idle. Tests call fillDevice before open or scanned, then check the five result
 * groups, the totals text, the clean button and the result screen that is started.
 */
package com.zenlato.charge.czk.screen.allatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.AdActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.model.JunkItem;
import app.util.AppPrefs;
import app.util.Functions;

/** Junk clean from the main screen: scan, choose, clean, leave; files in external storage. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    /**
     * One MiB; every size below is a multiple of it, so expected totals are simple sums.
     */
    private static final long MB = 1L << 20;
    private static final String CHAT = "com.example.chat";

    /**
     * AsyncTask bodies collected by the executor override on the main thread and drained in FIFO
     * order by runTasksInBackground.
     */
    private final List<Runnable> tasks = new ArrayList<>();
    /**
     * External storage root, read in setup so each test uses the current environment's directory.
     */
    private File root;
    /**
     * The screen under test, set by open and read by every test afterwards.
     */
    private AllaTixActivity junk;

    @Before
    public void grantGatesAndHoldTasks() throws Exception {
        // ButterKnife's click debounce is static; a test that ended before it re-armed leaves it off.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, so the receiver is null; true turns click handling back on before
        // each test.
        debounce.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Tasks are held rather than run, so nothing on the background path happens until
        // runTasksInBackground; this lets tests inspect the screen mid-scan.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        root = Environment.getExternalStorageDirectory();
    }

    private static File file(File dir, String path, long size) throws IOException {
        File file = new File(dir, path);
        // Creates missing parent folders so nested paths such as Android/data/... can be written.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file exactly size bytes without writing its contents.
            out.setLength(size);
        }
        return file;
    }

    /** An installed launcher app whose cache holds the given bytes. */
    private static void installApp(String pkg, String label, long cache) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The activity and its MAIN/LAUNCHER filter make the package show up as a launcher app;
        // its cache bytes are registered for the default volume and the current user.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = cache;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the held background tasks on a worker thread; their results wait in the main looper. */
    private void runTasksInBackground() throws InterruptedException {
        // Checks the list again each round because a task may queue further tasks; remove(0) keeps
        // queue order.
        while (!tasks.isEmpty()) {
            Thread worker = new Thread(tasks.remove(0));
            worker.start();
            // join runs the tasks one at a time and returns only after each body ends, so anything
            // it posted is already in the main looper.
            worker.join();
        }
    }

    /** Main screen → openScreenFunction(JUNK_FILES) → the junk screen it starts. */
    private AllaTixActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // getNextStartedActivity pops one entry per call, so the empty loop drains the queue until
        // it returns null.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Drop what the main screen started on its own.
        }
        main.openScreenFunction(Functions.Function.JUNK_FILES);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AllaTixActivity.class.getName(), next.getComponent().getClassName());
        // Stored in the field so scanned and the tests reach the same instance.
        junk = Robolectric.buildActivity(AllaTixActivity.class, next).setup().get();
        return junk;
    }

    private AllaTixActivity scanned() throws InterruptedException {
        open();
        // The scan body runs here, then idle delivers its results, leaving a finished scan.
        runTasksInBackground();
        idle();
        return junk;
    }

    private void fillDevice() throws IOException {
        // Sizes used in the tests: cache 3 MB, APK 2 MB, download 5 MB, large 12 MB and residue 1
        // MB, 23 MB found in all; small.mkv adds nothing to that total. The default choice is
        // cache, APK and residue: 3 + 2 + 1 = 6 MB.
        installApp(CHAT, "Chat", 3 * MB);
        file(root, "Bluetooth/setup.apk", 2 * MB);
        file(downloads(), "song.mp3", 5 * MB);
        file(root, "Movies/big.mkv", 12 * MB);
        file(root, "Movies/small.mkv", MB);
        file(root, "Android/data/com.removed.app/files/a.dat", MB);
    }

    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Expected size texts go through Formatter.formatFileSize with the screen as context, so their
     * units follow the same locale.
     */
    private static String size(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    @Test
    public void scanFindsEachKindAndFillsTheList() throws Exception {
        fillDevice();
        // Tasks are still held, so this checks the mid-scan state: all five spinners on, the
        // loading view shown, the clean button off.
        open();
        for (int i = 0; i < 5; i++) {
            assertTrue(junk.spinners()[i].isStart());
        }
        assertEquals(View.VISIBLE, junk.mViewLoading.getVisibility());
        assertFalse(junk.mBtnCleanUp.isEnabled());

        runTasksInBackground();
        // runOneTask delivers only the first queued message, so the progress state is seen before
        // the rest of the results arrive.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The first package in progress shows with the total found so far.
        assertTrue(junk.tvPkgName.getText().toString().startsWith("com."));
        // 23 MB = 3 + 2 + 5 + 12 + 1; the first progress message already carries the whole total.
        assertEquals(size(junk, 23 * MB), junk.mTvTotalCache.getText().toString());
        idle();

        assertEquals(1, junk.groups.get(AllaTixActivity.GROUP_CACHE).items.size());
        JunkItem cache = junk.groups.get(AllaTixActivity.GROUP_CACHE).items.get(0);
        assertEquals("Chat", cache.name);
        assertEquals(3 * MB, cache.size);
        assertEquals("setup.apk", junk.groups.get(AllaTixActivity.GROUP_APK).items.get(0).name);
        assertEquals(1, junk.groups.get(AllaTixActivity.GROUP_DOWNLOAD).items.size());
        assertEquals("song.mp3", junk.groups.get(AllaTixActivity.GROUP_DOWNLOAD).items.get(0).name);
        assertEquals(1, junk.groups.get(AllaTixActivity.GROUP_LARGE).items.size());
        assertEquals("big.mkv", junk.groups.get(AllaTixActivity.GROUP_LARGE).items.get(0).name);
        assertEquals("com.removed.app", junk.groups.get(AllaTixActivity.GROUP_RESIDUE).items.get(0).name);
        assertEquals(MB, junk.groups.get(AllaTixActivity.GROUP_RESIDUE).items.get(0).size);

        for (int i = 0; i < 5; i++) {
            assertFalse(junk.spinners()[i].isStart());
        }
        assertEquals(size(junk, 23 * MB), junk.mTvTotalCache.getText().toString());
        assertEquals(View.VISIBLE, junk.mListView.getVisibility());
        assertEquals(View.GONE, junk.mTvNoJunk.getVisibility());
        // Caches, APKs and residue start chosen; downloads and large files do not.
        assertEquals(junk.getString(R.string.junk_clean_up, size(junk, 6 * MB)), junk.mBtnCleanUp.getText().toString());
        assertTrue(junk.mBtnCleanUp.isEnabled());
    }

    @Test
    public void groupClicksExpandAndChecksChangeTheChoice() throws Exception {
        fillDevice();
        scanned();
        // A null convertView makes the adapter build a fresh header; clicking it toggles that
        // group's expansion.
        View header = junk.adapter.getGroupView(AllaTixActivity.GROUP_APK, false, null, junk.mListView);
        header.performClick();
        assertTrue(junk.mListView.isGroupExpanded(AllaTixActivity.GROUP_APK));
        // A recycled header acts on the group it now shows.
        header = junk.adapter.getGroupView(AllaTixActivity.GROUP_LARGE, false, header, junk.mListView);
        header.performClick();
        assertTrue(junk.mListView.isGroupExpanded(AllaTixActivity.GROUP_LARGE));
        // A second click on the same header collapses the group again.
        header.performClick();
        assertFalse(junk.mListView.isGroupExpanded(AllaTixActivity.GROUP_LARGE));

        ((CheckBox) header.findViewById(R.id.ckHeader)).performClick();
        assertTrue(junk.groups.get(AllaTixActivity.GROUP_LARGE).items.get(0).checked);
        // Checking the large group adds its 12 MB: 6 + 12 = 18 MB.
        assertEquals(junk.getString(R.string.junk_clean_up, size(junk, 18 * MB)), junk.mBtnCleanUp.getText().toString());

        View row = junk.adapter.getChildView(AllaTixActivity.GROUP_CACHE, 0, true, null, junk.mListView);
        ((CheckBox) row.findViewById(R.id.ckItem)).performClick();
        // Unchecking the only cache item clears the group's check as well.
        assertFalse(junk.groups.get(AllaTixActivity.GROUP_CACHE).items.get(0).checked);
        assertFalse(junk.groups.get(AllaTixActivity.GROUP_CACHE).checked);
        // 18 − 3 = 15 MB is left chosen.
        assertEquals(junk.getString(R.string.junk_can_clear, size(junk, 15 * MB)), junk.tvCanClearStorageSpace.getText().toString());

        // Nothing chosen: the clean button is off.
        for (int group = 0; group < 5; group++) {
            // Static helper that changes the choice on the given screen; groups 0 to 4 cover all
            // five.
            AllaTixActivity.setGroupChecked(junk, group, false);
        }
        assertFalse(junk.mBtnCleanUp.isEnabled());
    }

    @Test
    public void cleanDeletesTheChosenAndOpensTheResult() throws Exception {
        fillDevice();
        scanned();
        // The default 6 MB choice is cleaned; the animation shows before any clean task runs
        // because tasks are held.
        junk.mBtnCleanUp.performClick();
        assertEquals(View.VISIBLE, junk.mCleanAllaTixView.getVisibility());
        assertTrue(junk.mCleanAllaTixView.isRunning());
        assertEquals(View.VISIBLE, junk.tvClearHint.getVisibility());

        // Runs the clean body and delivers its result.
        runTasksInBackground();
        idle();
        // The chosen APK and residue folder are gone, the unchosen download and large file stay,
        // and the recorded total includes the 3 MB cache: 6 MB.
        assertFalse(new File(root, "Bluetooth/setup.apk").exists());
        assertFalse(new File(root, "Android/data/com.removed.app").exists());
        assertTrue(new File(downloads(), "song.mp3").exists());
        assertTrue(new File(root, "Movies/big.mkv").exists());
        assertEquals(6 * MB, AppPrefs.getTotalCleanedSize());
        Intent result = shadowOf(junk).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the function's value under the "data open result screen" extra.
        assertEquals(Functions.Function.JUNK_FILES.value, result.getIntExtra("data open result screen", -1));
        assertTrue(junk.isFinishing());
    }

    @Test
    public void leavingDuringTheScanAsksFirst() throws Exception {
        fillDevice();
        // Scan tasks stay held, so the back press happens while the scan is still running.
        open();
        junk.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button keeps the screen open; the positive one below finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(junk.isFinishing());

        junk.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(junk.isFinishing());
    }

    @Test
    public void anEmptyDeviceShowsNoJunk() throws Exception {
        // With no files and no apps nothing is found, so the empty view replaces the list and the
        // total reads as a formatted 0.
        scanned();
        for (int i = 0; i < 5; i++) {
            assertTrue(junk.groups.get(i).items.isEmpty());
        }
        assertEquals(View.VISIBLE, junk.mTvNoJunk.getVisibility());
        assertEquals(View.GONE, junk.mListView.getVisibility());
        assertFalse(junk.mBtnCleanUp.isEnabled());
        assertEquals(size(junk, 0), junk.mTvTotalCache.getText().toString());
    }
}
