/*
 * Tests of the first part of the app lock, plus the static helpers that AppLockGuardTest also
 * imports. enter grants usage access, opens the app-lock function from MainActivity and opens the
 * SplashLockActivity it starts; loadApps runs LoadAppListService with the splash's own start
 * intent until it stops itself; after 600 ms of test time the splash starts the next screen.
 * Screens are driven one after another by taking their latest recorded start (started, next,
 * open), and patterns are fed straight to each screen's patternListener as grid cells. The tests
 * share one state: APP and the preference singletons that freshApplication resets, and the start
 * queues that every started call drains.
 */
package com.zenlato.charge.czk.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.ui.db.LockInfoDao;
import core.app.base.shared.lock.utils.SpUtil;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.zenlato.charge.czk.lock.activities.main.MainLockActivity;
import com.zenlato.charge.czk.lock.activities.main.SplashLockActivity;
import com.zenlato.charge.czk.lock.activities.pwd.CreatePwdLockActivity;
import com.zenlato.charge.czk.lock.activities.setting.LockSettingLockActivity;
import com.zenlato.charge.czk.lock.activities.setting.SecuritySettingActivity;
import com.zenlato.charge.czk.lock.services.LoadAppListService;
import com.zenlato.charge.czk.lock.services.LockService;
import com.zenlato.charge.czk.lock.widget.LockPatternView;
import com.zenlato.charge.czk.screen.guildPermission.GuildPermissionActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.util.Functions;

/** App lock, part 1: entry, first pattern, the app list with its lock switches, search. */
@RunWith(RobolectricTestRunner.class)
public class AppLockSetupTest {

    /**
     * Set by freshApplication before each test; static so the static helpers and AppLockGuardTest
     * share one application.
     */
    static Context APP;

    /** The app-lock preference singletons outlive a test's application: start each test afresh. */
    /** Lets a debounced click switch clicks back on before the next test. */
    @After
    public void idleLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void freshApplication() {
        APP = RuntimeEnvironment.getApplication();
        // Clearing the cached instances makes the next getInstance build them again against this
        // application's preferences, rather than keep a previous test's values.
        SpUtil.instance = null;
        app.lock.util.PreferenceStore.instance = null;
    }

    /** A launchable app, installed through the package-manager shadow. */
    static void install(String pkg, String label, boolean system) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.name = label;
        app.nonLocalizedLabel = label;
        // The system flag decides the tab: Phone, installed with it, is counted under "System Apps
        // (1)".
        app.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        shadowOf(APP.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // A main activity with a MAIN/LAUNCHER filter, so that queries for launcher activities
        // return the package.
        shadowOf(APP.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(APP.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    static void usageAccess(boolean granted) {
        // Sets the usage-stats app-op for this app's uid; a denial is modelled as MODE_IGNORED.
        shadowOf((AppOpsManager) APP.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), APP.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task that falls
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for a background load to post its result to the main thread. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with a real 10 ms sleep, about 5 s in all, idling the main
        // looper each round so that results posted from background threads run; the final
        // assertion fails if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The starts recorded since the last call (they are recorded app-wide). */
    static List<Intent> starts(boolean service) {
        List<Intent> list = new ArrayList<>();
        // Each getNext call removes one recorded start and returns null once the queue is empty,
        // so the loop drains the service or the activity queue fully.
        for (Intent intent; (intent = service ? shadowOf((android.app.Application) APP).getNextStartedService()
                : shadowOf((android.app.Application) APP).getNextStartedActivity()) != null; ) {
            list.add(intent);
        }
        return list;
    }

    /** The latest start of the given component, or null. */
    static Intent started(Class<?> type, boolean service) {
        // Keeps overwriting found, so the last matching start wins; intents without an explicit
        // component are skipped. Every other start is drained and lost, so callers ask in the
        // order the screens open.
        Intent found = null;
        for (Intent intent : starts(service)) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                found = intent;
            }
        }
        return found;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Opens the screen of the given type from its latest recorded start, which is how one
        // screen leads to the next in these tests.
        return open(type, started(type, false));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible; the idle then runs
        // what those callbacks posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<LockPatternView.PatternCell> cells(int... indexes) {
        List<LockPatternView.PatternCell> list = new ArrayList<>();
        for (int i : indexes) {
            // Index i maps to row i / 3 and column i % 3 on the 3×3 grid: 5 becomes row 1, column
            // 2, so 0-1-2-5 is the top row and then the middle right cell.
            list.add(LockPatternView.PatternCell.of(i / 3, i % 3));
        }
        return list;
    }

    /** Tools → app lock with usage access granted, up to the app-lock splash. */
    static SplashLockActivity enter() {
        return open(SplashLockActivity.class, openAppLock());
    }

    static Intent openAppLock() {
        usageAccess(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same entry point the tools list uses; it records the splash start returned below, or
        // null if none was made.
        main.openScreenFunction(Functions.Function.APP_LOCK);
        return started(SplashLockActivity.class, false);
    }

    /** Runs LoadAppListService as the splash started it, until it stops itself. */
    static void loadApps(SplashLockActivity splash) throws InterruptedException {
        Intent intent = started(LoadAppListService.class, true);
        // Created and given one start command with flags 0 and start id 1, as the system would run
        // it.
        ServiceController<LoadAppListService> service = Robolectric.buildService(LoadAppListService.class, intent).create()
                .startCommand(0, 1);
        // The service stops itself once its load is done, so that stop is the signal to wait for.
        await(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    /** A first pattern drawn and confirmed; returns the list screen it leads to. */
    static MainLockActivity setUp() throws InterruptedException {
        SplashLockActivity splash = enter();
        loadApps(splash);
        idle(600);
        CreatePwdLockActivity create = next(splash, CreatePwdLockActivity.class);
        // Drawn twice: the first drawing is recorded and the second confirms it.
        create.patternListener.onPatternDetected(cells(0, 1, 2, 5));
        create.patternListener.onPatternDetected(cells(0, 1, 2, 5));
        SecuritySettingActivity security = next(create, SecuritySettingActivity.class);
        security.doneButton.performClick();
        MainLockActivity list = next(security, MainLockActivity.class);
        // The pager adapter is set only once the list's background load has posted its result.
        await(() -> list.pagerAdapter != null);
        return list;
    }

    static RecyclerView page(MainLockActivity list, int tab) {
        list.viewPager.setCurrentItem(tab);
        // Idled so the selected tab's fragment creates its view before the rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.tabFragments.get(tab).getView().findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        // Measured and laid out at 1000×2000 so view holders are bound; otherwise
        // findViewHolderForAdapterPosition returns null.
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    static SwitchCompat lockSwitch(RecyclerView rows, int row) {
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.switch_compat);
    }

    static ResolveInfo settings() {
        // A resolve entry that makes the usage-access settings intent resolvable under the
        // package-manager shadow.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "com.android.settings.UsageAccess";
        return info;
    }

    @Test
    public void enterFillsTheLockStoreAndAsksForANewPatternFirst() throws InterruptedException {
        install("com.example.mail", "Mail", false);
        install("com.android.dialer", "Phone", true);
        SplashLockActivity splash = enter();
        // app_lock_state is off: the lock service is not started.
        assertNull(started(LockService.class, true));
        loadApps(splash);
        // Both installed apps, the system one included, are stored, and newly stored apps start
        // out unlocked.
        assertEquals(2, new LockInfoDao(APP).getLockInfos().size());
        assertFalse(new LockInfoDao(APP).isLocked("com.example.mail"));

        idle(600);
        next(splash, CreatePwdLockActivity.class);
        assertTrue(splash.isFinishing());

        // Left within the fade: nothing opens after it.
        ShadowChoreographer.setPaused(true); // the fade waits at its start
        // A second splash is taken through pause, stop and destroy while the choreographer is
        // paused; the 600 ms idle afterwards shows that its delayed start never fires.
        Robolectric.buildActivity(SplashLockActivity.class, openAppLock()).setup().pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        idle(600);
        assertNull(started(CreatePwdLockActivity.class, false));
    }

    @Test
    public void withoutUsageAccessTheSplashAsksAndADenialCloses() {
        // Access withdrawn after the tools list let the user in.
        Intent toSplash = openAppLock();
        // Revoked only after openAppLock has passed the tools list's check, so the splash itself
        // finds access missing.
        usageAccess(false);
        shadowOf(APP.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                settings());
        SplashLockActivity splash = open(SplashLockActivity.class, toSplash);
        idle(600);
        // Accepting the dialog records two starts in order: the guide screen first, then the
        // usage-access settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_action_1).performClick();
        List<Intent> opened = starts(false);
        assertEquals(GuildPermissionActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, opened.get(1).getAction());

        // A cancelled result from settings shows the denial toast, closes the splash and leads to
        // no create screen.
        shadowOf(splash).receiveResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), Activity.RESULT_CANCELED, null);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(started(CreatePwdLockActivity.class, false));
    }

    @Test
    public void firstPatternGoesThroughItsStagesAndIsSaved() throws InterruptedException {
        SplashLockActivity splash = enter();
        idle(600);
        CreatePwdLockActivity create = next(splash, CreatePwdLockActivity.class);
        // Too short: hint and the wrong pattern cleared after 500 ms.
        create.patternListener.onPatternDetected(cells(0, 1, 2));
        // Three cells are below the minimum length, so only the too-short hint appears.
        assertEquals(create.getString(R.string.lock_recording_incorrect_too_short), create.tipText.getText().toString());
        // A valid first drawing leads to the confirm stage; a different second drawing shows the
        // wrong-confirm hint.
        create.patternListener.onPatternDetected(cells(0, 4, 8, 7));
        assertEquals(create.getString(R.string.lock_need_to_confirm), create.tipText.getText().toString());
        create.patternListener.onPatternDetected(cells(0, 4, 8, 6));
        assertEquals(create.getString(R.string.lock_need_to_confirm_wrong), create.tipText.getText().toString());
        // Reset starts over: the first drawing is forgotten.
        create.resetButton.performClick();
        assertEquals(create.getString(R.string.lock_recording_intro_header), create.tipText.getText().toString());
        create.patternListener.onPatternDetected(cells(2, 4, 6, 7));
        // After the reset, the same drawing twice saves it and moves on to the security settings
        // in first-setup mode.
        create.patternListener.onPatternDetected(cells(2, 4, 6, 7));

        SecuritySettingActivity security = next(create, SecuritySettingActivity.class);
        assertEquals(SecuritySettingActivity.Mode.FIRST_SETUP, security.mode);
        assertTrue(create.isFinishing());
        // The next entry asks for the saved pattern.
        assertFalse(SpUtil.getInstance().preferences.getBoolean("is_lock", true));
        SplashLockActivity again = enter();
        idle(600);
        // A second entry finds a saved pattern and asks for it with the self-unlock screen.
        next(again, GestureSelfUnlockLockActivity.class);
    }

    @Test
    public void theListShowsTwoTabsAndItsSwitchesStoreTheLock() throws InterruptedException {
        install("com.example.mail", "Mail", false);
        install("com.example.maps", "Maps", false);
        install("com.android.dialer", "Phone", true);
        MainLockActivity list = setUp();
        assertEquals(View.GONE, list.progressLayout.getVisibility());
        // Tab titles carry the counts: one system app, and two user apps.
        assertEquals("System Apps (1)", list.tabLayout.getTabAt(0).getText().toString());
        assertEquals("User Apps (2)", list.tabLayout.getTabAt(1).getText().toString());

        RecyclerView users = page(list, 1);
        assertEquals(2, users.getAdapter().getItemCount());
        // Row 1 of the user tab is Maps; only its lock changes, and a second click clears it
        // again.
        lockSwitch(users, 1).performClick();
        assertTrue(new LockInfoDao(APP).isLocked("com.example.maps"));
        assertFalse(new LockInfoDao(APP).isLocked("com.example.mail"));
        lockSwitch(users, 1).performClick();
        assertFalse(new LockInfoDao(APP).isLocked("com.example.maps"));
        assertEquals(1, page(list, 0).getAdapter().getItemCount());
    }

    @Test
    public void searchFindsAppsByNameAndTheListReloadsOnDismiss() throws InterruptedException {
        install("com.example.mail", "Mail", false);
        install("com.example.maps", "Maps", false);
        MainLockActivity list = setUp();
        list.searchText.performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.search_edit)).setText("MAP");
        RecyclerView found = search.findViewById(R.id.search_list);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        assertEquals(1, found.getAdapter().getItemCount());
        lockSwitch(found, 0).performClick();
        assertTrue(new LockInfoDao(APP).isLocked("com.example.maps"));

        search.dismiss();
        // Dismissing the search reloads the list, and the wait lasts until the reloaded user tab
        // shows Maps' switch on.
        await(() -> list.pagerAdapter != null && list.tabFragments.get(1).getView() != null
                && lockSwitch(page(list, 1), 1).isChecked());
    }

    @Test
    public void settingsButtonOpensTheLockSettings() throws InterruptedException {
        MainLockActivity list = setUp();
        // Creating the first pattern also started the lock service.
        assertTrue(started(LockService.class, true) != null);
        list.settingButton.performClick();
        next(list, LockSettingLockActivity.class);
    }
}
