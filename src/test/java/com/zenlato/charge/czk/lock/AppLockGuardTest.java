/*
 * Drives the app-lock guard and the screens behind it under Robolectric, starting from the state
 * the AppLockSetupTest helpers build: two user apps installed, the first pattern 0-1-2-5 saved,
 * the first row of the user tab switched on and LockService started. The guard is fed through
 * usage-stats MOVE_TO_FOREGROUND events on the test clock, and each test checks which
 * GestureUnlockLockActivity starts it records. The unlock, self-unlock and create screens are
 * driven by passing cell lists straight to their patternListener, so no touch input is involved.
 * Each started() call drains the app-wide start queue, so every check sees only the starts made
 * since the previous one.
 */
package com.zenlato.charge.czk.lock;

import static com.zenlato.charge.czk.lock.AppLockSetupTest.APP;
import static com.zenlato.charge.czk.lock.AppLockSetupTest.cells;
import static com.zenlato.charge.czk.lock.AppLockSetupTest.enter;
import static com.zenlato.charge.czk.lock.AppLockSetupTest.idle;
import static com.zenlato.charge.czk.lock.AppLockSetupTest.install;
import static com.zenlato.charge.czk.lock.AppLockSetupTest.next;
import static com.zenlato.charge.czk.lock.AppLockSetupTest.page;
import static com.zenlato.charge.czk.lock.AppLockSetupTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lock.util.PatternStore;
import app.lock.util.PreferenceStore;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.activities.lock.GestureCreateLockActivity;
import com.zenlato.charge.czk.lock.activities.lock.GestureSelfUnlockLockActivity;
import com.zenlato.charge.czk.lock.activities.lock.GestureUnlockLockActivity;
import com.zenlato.charge.czk.lock.activities.main.MainLockActivity;
import com.zenlato.charge.czk.lock.activities.main.SplashLockActivity;
import com.zenlato.charge.czk.lock.activities.setting.LockSettingLockActivity;
import com.zenlato.charge.czk.lock.services.LockService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

/**
 * App lock, part 2: the guard, the unlock screens, changing the pattern, the lock settings. The
 * guard and the unlock listener read the wall clock: instrumented, it follows the test's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenlato.charge.czk.lock.services", "core.app.base.shared.lock.activities.gesture"})
public class AppLockGuardTest {

    // Installed as non-system apps, so both appear on the user tab; setUp locks MAIL and leaves
    // MAPS unlocked.
    static final String MAIL = "com.example.mail";
    static final String MAPS = "com.example.maps";

    MainLockActivity list;
    // The started guard; tests read its lastUnlockedApp to see that an unlock reached it.
    LockService service;

    /** Set up as a user does: first pattern 0-1-2-5, the lock on, Mail locked; the guard running. */
    /** Lets a debounced click switch clicks back on before the next test. */
    @After
    public void idleLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws InterruptedException {
        // freshApplication is an instance method of the other test class, and JUnit runs its
        // @Before only there, so it is called by hand to reset APP and the preference singletons
        // for this class.
        new AppLockSetupTest().freshApplication();
        // Installed before setUp so that the app-list load stores both packages.
        install(MAIL, "Mail", false);
        install(MAPS, "Maps", false);
        list = AppLockSetupTest.setUp();
        // Row 0 of tab 1 holds Mail here, since AppLockSetupTest finds Maps at row 1 of the same
        // tab.
        AppLockSetupTest.lockSwitch(page(list, 1), 0).performClick();
        // Built from the latest LockService start the setup recorded, and given a single start
        // command with flags 0 and start id 1.
        service = Robolectric.buildService(LockService.class, started(LockService.class, true)).create()
                .startCommand(0, 1).get();
    }

    /** The package comes to the front; returns the lock screen the guard opened for it, or null. */
    GestureUnlockLockActivity front(String pkg) {
        // Moving the clock 100 ms first gives each event a later timestamp than the one before it.
        idle(100);
        shadowOf((UsageStatsManager) APP.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(pkg,
                ShadowSystem.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        // Gives the guard 600 ms of test time to read the event and start a lock screen.
        idle(600);
        Intent intent = started(GestureUnlockLockActivity.class, false);
        if (intent == null) {
            return null;
        }
        // The lock screen must name the package it guards, or the test fails here.
        assertEquals(pkg, intent.getStringExtra("lock_package_name"));
        return AppLockSetupTest.open(GestureUnlockLockActivity.class, intent);
    }

    void unlock(String pkg) {
        GestureUnlockLockActivity lock = front(pkg);
        lock.patternListener.onPatternDetected(cells(0, 1, 2, 5));
        assertTrue(lock.isFinishing());
        // Reports this app's own package in front, the package the lock screen runs in, so the
        // next front call is compared against it rather than against pkg.
        front(APP.getPackageName());
    }

    @Test
    public void guardLocksLockedAppsUntilUnlockedAndAgainWhenLeft() {
        // Maps was never locked, so no lock screen starts for it.
        assertNull(front(MAPS));
        unlock(MAIL);
        // Right after the unlock Mail opens freely, and switching to Maps opens nothing either.
        assertNull(front(MAIL));
        assertNull(front(MAPS));
        // Relock time "immediately": leaving the app ends its unlock.
        assertTrue(front(MAIL) != null);
    }

    @Test
    public void unlockScreenBlursTheIconCountsFailuresAndRecordsTheUnlock() {
        GestureUnlockLockActivity lock = front(MAIL);
        // Runs the pre-draw listener by hand, since no real draw pass happens under Robolectric;
        // that listener is where the background bitmap is set.
        lock.backgroundView.getViewTreeObserver().dispatchOnPreDraw();
        assertTrue(lock.backgroundView.getBackground() instanceof BitmapDrawable);

        // Four cells, but the wrong last one, so it counts as one failure.
        lock.patternListener.onPatternDetected(cells(0, 1, 2, 4));
        assertEquals(1, lock.failedCount);
        assertEquals(lock.getString(R.string.password_error_count), lock.hintView.getText().toString());
        // Two cells are too short to be checked, so the failure count stays at 1 and the screen
        // stays open.
        lock.patternListener.onPatternDetected(cells(0, 1));
        assertEquals(1, lock.failedCount);
        assertFalse(lock.isFinishing());

        lock.patternListener.onPatternDetected(cells(0, 1, 2, 5));
        assertTrue(lock.isFinishing());
        assertEquals(MAIL, PreferenceStore.getInstance().preferences.getString("last_load_package_name", null));
        // The unlock reaches the service through the main looper, so it is idled before
        // lastUnlockedApp is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MAIL, service.lastUnlockedApp);
    }

    @Test
    public void selfUnlockOpensTheListOnlyForTheRightPattern() {
        SplashLockActivity splash = enter();
        // The pattern is already saved, so after 600 ms the splash starts the self-unlock screen
        // instead of the create screen.
        idle(600);
        GestureSelfUnlockLockActivity self = next(splash, GestureSelfUnlockLockActivity.class);
        self.patternListener.onPatternDetected(cells(0, 1, 2, 4));
        assertFalse(self.isFinishing());
        assertNull(started(MainLockActivity.class, false));
        self.patternListener.onPatternDetected(cells(0, 1, 2, 5));
        assertTrue(self.isFinishing());
        next(self, MainLockActivity.class);
    }

    @Test
    public void changePatternReplacesTheSavedOne() {
        list.settingButton.performClick();
        LockSettingLockActivity settings = next(list, LockSettingLockActivity.class);
        settings.changePatternButton.performClick();
        GestureCreateLockActivity create = next(settings, GestureCreateLockActivity.class);
        // The first drawing only asks for a confirmation; a mismatching second one shows the
        // wrong-confirm hint and keeps the first drawing.
        create.patternListener.onPatternDetected(cells(6, 7, 8, 5));
        assertEquals(create.getString(R.string.lock_need_to_confirm), create.hintView.getText().toString());
        create.patternListener.onPatternDetected(cells(6, 7, 8, 4));
        assertEquals(create.getString(R.string.lock_need_to_confirm_wrong), create.hintView.getText().toString());
        create.patternListener.onPatternDetected(cells(6, 7, 8, 5));
        assertEquals(create.getString(R.string.lock_pattern_changed), ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        // The new pattern passes the check and the old one no longer does.
        assertTrue(new PatternStore(APP).checkPattern(cells(6, 7, 8, 5)));
        assertFalse(new PatternStore(APP).checkPattern(cells(0, 1, 2, 5)));
    }

    @Test
    public void settingsTurnTheLockOffAndSetTheRelockTime() {
        list.settingButton.performClick();
        LockSettingLockActivity settings = next(list, LockSettingLockActivity.class);
        assertTrue(settings.lockSwitch.isChecked());
        RecyclerView times = settings.timeList;
        // Measured and laid out so the list binds view holders; without this,
        // findViewHolderForAdapterPosition finds none.
        times.measure(0, 0);
        times.layout(0, 0, 1000, 2000);
        // Position 2 is the one labelled "After 1 minute", as the title check below shows.
        times.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(settings.getString(R.string.lock_relock_time, "After 1 minute"), settings.timeTitle.getText().toString());

        // Unlocked Mail stays open for a minute, whatever comes to the front meanwhile.
        unlock(MAIL);
        assertNull(front(MAPS));
        assertNull(front(MAIL));
        assertNull(front(MAPS));
        // 61000 ms is past the one-minute window, so after a switch to Maps, unlock finds Mail
        // locked again; unlock fails if no lock screen opens.
        idle(61000);
        front(MAPS);
        unlock(MAIL);

        // The last choice keeps it open until the screen turns off.
        times.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertNull(front(MAPS));
        idle(61000);
        assertNull(front(MAIL));
        // The screen-off broadcast ends the unlock, so Mail is locked once something else has come
        // to the front.
        APP.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(front(MAPS));
        assertTrue(front(MAIL) != null);

        settings.lockSwitch.performClick();
        // Read with a default of true, so the assertion passes only if false was actually stored.
        assertFalse(PreferenceStore.getInstance().preferences.getBoolean("app_lock_state", true));
        assertEquals(LockService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        // With the guard stopped, neither app brings up a lock screen.
        assertNull(front(MAPS));
        assertNull(front(MAIL));
    }
}
