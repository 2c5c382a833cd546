/*
 * Robolectric tests that reach the game booster through the main screen's Tools tab and check its
 * game list, memory readout, boost, shortcut dialog and notification hiding. setUp installs two
 * launchable packages, one in the game category and one not, and fixes the memory shadow at 4 GB
 * total with 1 GB free, so every test sees the same list and figures. AsyncTask work runs inline
 * on the caller, and the click and open helpers drain the main looper so posted work is done
 * before any assertion. The last test also builds the notification listener and feeds it a
 * foreground usage event and a posted notification from the non-game app.
 */
package com.zenlato.charge.czk.screen.gameboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.charger.app.core.notification.NotificationRefreshTask;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.service.NotificationListener;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.util.AppPrefs;

/** Game boost: the game list and memory, a boost, the shortcut, hiding notifications while playing. */
@RunWith(RobolectricTestRunner.class)
public class GameBoostTest {
    /**
     * 2^30 bytes; the memory shadow values and the expected size strings are both built from
     * multiples of it.
     */
    private static final long GB = 1L << 30;
    private static final String GAME = "org.example.racing";
    private static final String OTHER = "org.example.notes";

    private Application app;
    private ActivityManager am;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Replacing the AsyncTask executor with Runnable::run makes each task's background work
        // run synchronously on the calling thread, so its results are ready once the main looper
        // is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Only GAME gets CATEGORY_GAME; the first test expects it to be the single listed game, so
        // OTHER both checks that non-games are left out and serves as the app a boost stops.
        install(GAME, ApplicationInfo.CATEGORY_GAME);
        install(OTHER, ApplicationInfo.CATEGORY_PRODUCTIVITY);
        am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GB total with 1 GB available means 3 GB in use, which the first test expects as 0.75
        // of the progress bar and as "3 GB of 4 GB" text.
        memory.totalMem = 4 * GB;
        memory.availMem = GB;
        shadowOf(am).setMemoryInfo(memory);
    }

    /** An installed user app with a launcher entry. */
    private void install(String pkg, int category) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.category = category;
        // A non-localized label lets the package manager return a label without string resources;
        // it is simply the package name here.
        info.applicationInfo.nonLocalizedLabel = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo entry = new ResolveInfo();
        entry.activityInfo = new ActivityInfo();
        entry.activityInfo.packageName = pkg;
        entry.activityInfo.name = pkg + ".Main";
        entry.activityInfo.applicationInfo = info.applicationInfo;
        // The same entry is registered for the plain launcher query and for a copy scoped to the
        // package, so launcher lookups find the activity with or without a package set on the
        // intent.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, entry);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(launcher).setPackage(pkg), entry);
    }

    private static void click(View view) {
        // Draining the main looper right after the click lets handlers and messages the click
        // posted run before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Main → Tools → game booster, as the user reaches it. */
    private GameBoostActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the Tools tab and idling is needed so the tool fragment and its list exist
        // before a row is clicked.
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        shadowOf(Looper.getMainLooper()).idle();
        // The fifth row of the tools list is taken to be the game booster; if the tool order
        // changes, this opens a different screen.
        main.toolFragment.rvApplicationClear.getChildAt(4).performClick();
        // Building the booster from the intent the tool actually started keeps any extras the app
        // passes along.
        Intent intent = shadowOf(main).getNextStartedActivity();
        GameBoostActivity activity = Robolectric.buildActivity(GameBoostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensWithTheGamesAndTheMemoryInUse() {
        GameBoostActivity activity = open();
        assertEquals(1, activity.rcvGameBoost.getAdapter().getItemCount());
        assertEquals(GAME, activity.games.get(0).appInfo.packageName);
        // 3 GB used over 4 GB total gives 0.75; the 1e-9 tolerance covers floating-point division.
        assertEquals(0.75, activity.prgRamUsed.progress / activity.prgRamUsed.maxProgress, 1e-9);
        assertEquals(activity.getString(R.string.game_ram_used, Formatter.formatFileSize(activity, 3 * GB),
                Formatter.formatFileSize(activity, 4 * GB)), activity.tvRamUsed.getText().toString());
    }

    @Test
    public void tapOnAGameStopsTheOthersThenStartsIt() {
        // OTHER is the only running process, with pid 1000, so exactly one app is expected to be
        // stopped.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(OTHER, 1000, new String[]{OTHER});
        shadowOf(am).setProcesses(Collections.singletonList(process));
        GameBoostActivity activity = open();
        click(activity.rcvGameBoost.getChildAt(0));
        // The activity manager shadow records the package last passed to killBackgroundProcesses,
        // so this confirms OTHER was stopped rather than the game.
        assertEquals(OTHER, shadowOf(am).getBackgroundPackage());
        assertEquals(activity.getString(R.string.game_apps_stopped, 1), activity.tvNumberApp.getText().toString());
        // Advancing the paused looper clock by one second runs the work delayed behind the boost
        // animation; after it the animation is hidden and the game's launch intent has been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.llAnimationBoost.getVisibility());
        assertEquals(GAME, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void shortcutDialogPinsTheShortcutOrOpensTheAppSettings() {
        GameBoostActivity activity = open();
        // The first dialog checks the positive button: it pins a shortcut whose id and target
        // component are both the booster class name.
        click(activity.findViewById(R.id.tv_create_shortcut));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        assertEquals(GameBoostActivity.class.getName(), shortcuts.getPinnedShortcuts().get(0).getId());
        assertEquals(GameBoostActivity.class.getName(), shortcuts.getPinnedShortcuts().get(0).getIntent().getComponent().getClassName());

        // A second dialog is opened because the first was dismissed; its neutral button opens this
        // app's details page in system settings.
        click(activity.findViewById(R.id.tv_create_shortcut));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void hideNotificationsRemovesOtherAppsNotificationsWhileAGameIsInFront() {
        GameBoostActivity activity = open();
        // Ticking the checkbox stores the "hide notification" flag and saves the current game list
        // as the hidden packages; the false default makes the check fail if the key was never
        // written.
        click(activity.findViewById(R.id.view_checkbox));
        assertTrue(activity.cbHideNotification.isChecked());
        assertTrue(AppPrefs.prefs.getBoolean("hide notification", false));
        assertEquals(Collections.singletonList(GAME), AppPrefs.getHiddenPackages());

        // The game comes to the front; the listener's refresh finds it, then another app posts.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(GAME, System.currentTimeMillis(),
                UsageEvents.Event.MOVE_TO_FOREGROUND);
        // The listener is only created, not bound; the refresh task is run directly so it
        // completes before the notification is posted.
        ServiceController<NotificationListener> service = Robolectric.buildService(NotificationListener.class).create();
        NotificationListener listener = service.get();
        new NotificationRefreshTask(listener).run();
        Notification notification = new Notification.Builder(app, "c").setSmallIcon(R.drawable.ic_core_notification).build();
        // The notification is first added to the shadow's active list, then handed to
        // onNotificationPosted as the same status bar entry the system would pass.
        shadowOf(listener).addActiveNotification(OTHER, 1, notification);
        listener.onNotificationPosted(listener.getActiveNotifications()[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty active list means the listener cancelled OTHER's notification because a hidden
        // game was in front.
        assertEquals(0, listener.getActiveNotifications().length);
        // Destroying the listener keeps it from outliving this test.
        service.destroy();

        click(activity.findViewById(R.id.view_checkbox));
        // A true default means this passes only if a second tap actually stored false, not merely
        // removed the key.
        assertFalse(AppPrefs.prefs.getBoolean("hide notification", true));
    }
}
