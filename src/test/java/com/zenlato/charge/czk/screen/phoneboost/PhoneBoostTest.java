/*
 * Robolectric tests for the boost screen shared by phone boost, CPU cooler and power saving, each
 * reached through the main activity's openScreenFunction. Setup grants usage-stats access,
 * installs two user apps and one system-flagged app, and reports four running processes that
 * include this app itself, so the scan is expected to list just the two user apps. AsyncTask work
 * is queued in tasks instead of run, so a test can inspect the screen before the scan and then run
 * each task on its own worker thread, idling the main looper afterwards. The tests cover name
 * order and checking, select-all, stopping the chosen apps, the ignore list, and the per-function
 * hold after a completed run.
 */
package com.zenlato.charge.czk.screen.phoneboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.AdActivity;
import com.zenlato.charge.czk.screen.listAppSelect.AppSelectActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.clipboard.model.AppItem;
import app.util.AppPrefs;
import app.util.Functions;

/** Phone boost, CPU cooler and power saving from the main screen, with running apps set on the shadows. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBoostTest {

    /**
     * Three package names: two user apps the scan should list and one installed with FLAG_SYSTEM
     * that it should skip.
     */
    private static final String APPLE = "com.example.apple";
    private static final String BANANA = "com.example.banana";
    private static final String SYSTEM = "com.example.system";

    /**
     * AsyncTask runnables captured by the overridden executor, drained first-in first-out by
     * runTasksInBackground.
     */
    private final List<Runnable> tasks = new ArrayList<>();
    private MainActivity main;

    @Before
    public void runningAppsAndUsageAccess() throws Exception {
        // ButterKnife's click debounce is static; a test that ended before it re-armed leaves it off.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The flag is not reachable from this package, hence reflection; the null target works
        // because the field is static.
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        // Allowing GET_USAGE_STATS for this app's own uid and package lets its usage-access check
        // pass, so the screen scans rather than asking for access.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // BANANA is installed first, with a lower-case label, so the "Apple", "banana" order the
        // scan test expects cannot come from install or process order.
        install(BANANA, "banana", 0);
        install(APPLE, "Apple", 0);
        install(SYSTEM, "System UI", ApplicationInfo.FLAG_SYSTEM);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // BANANA is the first process, so the scan's first progress message names it; pids run
        // 1000 to 1003 because each uses the list size before adding.
        for (String pkg : new String[]{BANANA, app.getPackageName(), SYSTEM, APPLE}) {
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, 1000 + processes.size(), new String[]{pkg}));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        // The main activity is built once per test and reused by openFromMain; idling lets its
        // startup messages finish first.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What openScreenFunction(function) starts next. */
    private Intent openFromMain(Functions.Function function) {
        // Each getNextStartedActivity call pops one queued intent, so this empty loop empties the
        // queue and whatever is returned next came from this call; that result may be null if
        // nothing started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Drop what was started before.
        }
        main.openScreenFunction(function);
        return shadowOf(main).getNextStartedActivity();
    }

    private PhoneBoostActivity open(Functions.Function function) {
        Intent next = openFromMain(function);
        assertEquals(PhoneBoostActivity.class.getName(), next.getComponent().getClassName());
        // setup() creates, starts and resumes the screen; its scan task is only queued in tasks,
        // not run.
        return Robolectric.buildActivity(PhoneBoostActivity.class, next).setup().get();
    }

    private void runTasksInBackground() throws InterruptedException {
        while (!tasks.isEmpty()) {
            // Each task runs on a real thread that is joined before the next, so background code
            // runs off the main thread as on a device; tasks added meanwhile are also run because
            // the emptiness check repeats.
            Thread worker = new Thread(tasks.remove(0));
            worker.start();
            worker.join();
        }
    }

    private PhoneBoostActivity scanned(Functions.Function function) throws InterruptedException {
        PhoneBoostActivity boost = open(function);
        runTasksInBackground();
        idle();
        return boost;
    }

    /**
     * Collects the display names in list order so tests can compare order and membership with one
     * assertion.
     */
    private static List<String> names(List<AppItem> items) {
        List<String> names = new ArrayList<>();
        for (AppItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void scanListsTheRunningUserAppsByNameAllChecked() throws Exception {
        PhoneBoostActivity boost = open(Functions.Function.PHONE_BOOST);
        // Before any queued task has run, the rocket scan view shows and the boost button stays
        // disabled.
        assertEquals(View.VISIBLE, boost.mRocketScanView.getVisibility());
        assertFalse(boost.tvBoost.isEnabled());

        runTasksInBackground();
        // runOneTask runs only the first posted main-thread message, expected to be the progress
        // update for the first process, BANANA; a full idle would skip straight to the finished
        // state.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(boost.getString(R.string.scaning) + BANANA, boost.mRocketScanView.tvContent.getText().toString());
        idle();

        // This app's own process and the system app are expected to be dropped, and the rest
        // sorted by name with every item checked.
        assertEquals(Arrays.asList("Apple", "banana"), names(boost.appList));
        assertTrue(boost.appList.get(0).checked && boost.appList.get(1).checked);
        assertTrue(boost.cbSelectAll.isChecked());
        assertEquals("2", boost.tvNumberAppKill.getText().toString());
        assertEquals(View.GONE, boost.mRocketScanView.getVisibility());
        assertEquals(View.VISIBLE, boost.rcvAppRunning.getVisibility());
        assertTrue(boost.tvBoost.isEnabled());
    }

    @Test
    public void eachFunctionShowsItsOwnScanView() {
        PhoneBoostActivity cooler = open(Functions.Function.CPU_COOLER);
        assertEquals(cooler.getString(R.string.function_cpu_cooler), cooler.tvToolbar.getText().toString());
        assertEquals(View.VISIBLE, cooler.mCpuScanView.getVisibility());
        assertEquals(View.GONE, cooler.mRocketScanView.getVisibility());
        PhoneBoostActivity saver = open(Functions.Function.POWER_SAVING);
        assertEquals(View.VISIBLE, saver.mPowerScanView.getVisibility());
        assertEquals(View.GONE, saver.mCpuScanView.getVisibility());
    }

    @Test
    public void selectAllAndEachRowChangeTheChoice() throws Exception {
        PhoneBoostActivity boost = scanned(Functions.Function.PHONE_BOOST);
        // Select-all is checked after the scan, so this click clears every item and disables the
        // boost button.
        boost.cbSelectAll.performClick();
        idle();
        assertFalse(boost.appList.get(0).checked || boost.appList.get(1).checked);
        assertFalse(boost.tvBoost.isEnabled());

        // Measuring and laying out at 480 by 800 makes the RecyclerView bind its rows; without a
        // layout pass findViewHolderForAdapterPosition finds no holder.
        boost.rcvAppRunning.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        boost.rcvAppRunning.layout(0, 0, 480, 800);
        // Row 1 is banana; checking it alone leaves one of two checked, so select-all turns off
        // while the boost button turns on.
        boost.rcvAppRunning.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_app_select).performClick();
        assertTrue(boost.appList.get(1).checked);
        assertFalse(boost.cbSelectAll.isChecked());
        assertTrue(boost.tvBoost.isEnabled());

        // Select-all is unchecked at this point, so this click checks every item again.
        boost.cbSelectAll.performClick();
        idle();
        assertTrue(boost.appList.get(0).checked && boost.appList.get(1).checked);
    }

    @Test
    public void boostStopsTheChosenAppsAndOpensTheResult() throws Exception {
        PhoneBoostActivity boost = scanned(Functions.Function.PHONE_BOOST);
        // Unchecking banana directly in the model leaves only APPLE chosen, which is the package
        // the shadow then reports as the last one stopped.
        boost.appList.get(1).checked = false;
        boost.findViewById(R.id.tv_boost).performClick();
        idle();

        ActivityManager am = (ActivityManager) boost.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals(APPLE, shadowOf(am).getBackgroundPackage());
        Intent result = shadowOf(boost).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), result.getComponent().getClassName());
        // The result screen learns which function finished from the int extra holding the
        // function's value.
        assertEquals(Functions.Function.PHONE_BOOST.value, result.getIntExtra("data open result screen", -1));
        assertTrue(boost.isFinishing());
        // One completed boost is expected to leave the "COUNT_PEEDUP" counter at 1.
        assertEquals(1, AppPrefs.prefs.getLong("COUNT_PEEDUP", 0));
    }

    @Test
    public void menuOpensTheIgnoreListWhoseAppsTheScanLeavesOut() throws Exception {
        // The ignore list is saved before the scan runs, so BANANA is excluded from the
        // power-saving scan as well.
        AppSelectActivity.savePackages(AppSelectActivity.SelectMode.IGNORE, Arrays.asList(BANANA));
        PhoneBoostActivity boost = scanned(Functions.Function.POWER_SAVING);
        assertEquals(Arrays.asList("Apple"), names(boost.appList));

        boost.imMenuToolbar.performClick();
        idle();
        Intent next = shadowOf(boost).getNextStartedActivity();
        assertEquals(AppSelectActivity.class.getName(), next.getComponent().getClassName());
        // The selection screen is opened in IGNORE mode, passed as the enum's ordinal.
        assertEquals(AppSelectActivity.SelectMode.IGNORE.ordinal(), next.getIntExtra(AppSelectActivity.EXTRA_MODE, -1));
    }

    @Test
    public void aSecondRunWithinTheHoldGoesStraightToTheResult() throws Exception {
        scanned(Functions.Function.CPU_COOLER).findViewById(R.id.tv_boost).performClick();
        idle();

        // Opening the same function again right after a completed run skips the scan and goes
        // straight to the result screen.
        Intent again = openFromMain(Functions.Function.CPU_COOLER);
        assertEquals(AdActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(Functions.Function.CPU_COOLER.value, again.getIntExtra("data open result screen", -1));
        // The hold is per function and ends after its interval.
        assertEquals(PhoneBoostActivity.class.getName(), openFromMain(Functions.Function.PHONE_BOOST).getComponent().getClassName());
        // The completion key is KEY_FUNCTION_DONE plus the enum name; moving its stored value back
        // by FUNCTION_REST_TIME plus 1000 ms puts it just past the hold, so the next CPU cooler
        // open scans again.
        String done = AppPrefs.KEY_FUNCTION_DONE + Functions.Function.CPU_COOLER.name();
        AppPrefs.prefs.edit().putLong(done, AppPrefs.prefs.getLong(done, 0) - AppPrefs.FUNCTION_REST_TIME - 1000).apply();
        assertEquals(PhoneBoostActivity.class.getName(), openFromMain(Functions.Function.CPU_COOLER).getComponent().getClassName());
    }
}
