/*
 * Drives the notification cleaner and the private space through Robolectric: a listener service
 * receives notifications posted through the shadowed NotificationManager, and screens are reached
 * from the tools tab. setUp installs two fake apps, one social and one uncategorised, clears the
 * listener singleton and revokes notification access. tearDown destroys any created service and
 * clears the singleton again, so no test sees another's listener. AsyncTask work runs inline and
 * most actions drain the main looper, so each assertion sees finished work.
 */
package com.zenlato.charge.czk.screen;

import static com.zenlato.charge.czk.screen.ClipBoardTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.dialog.DialogAskPermission;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanActivity;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanGuildActivity;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanSettingActivity;
import com.zenlato.charge.czk.screen.cleanNotification.SpaceSettingActivity;
import com.zenlato.charge.czk.screen.listAppAdd.AppListAddActivity;
import com.zenlato.charge.czk.screen.lock.CreatePrivateLockActivity;
import com.zenlato.charge.czk.screen.lock.LogInPrivateLockActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.personalSpace.PersonalActivity;
import com.zenlato.charge.czk.service.NotificationListener;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.ui.listener.NotificationSwipeCallback;
import app.util.AppPrefs;
import app.util.Functions.Function;

/** The notification cleaner and the private space, from the tools list on. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    /**
     * Two fake apps: CHAT is installed with the social category, NEWS with none, and the settings
     * screen sorts them into different lists.
     */
    private static final String CHAT = "com.example.chat";
    private static final String NEWS = "com.example.news";

    private Application app;
    private NotificationManager manager;
    private ServiceController<NotificationListener> service;
    private NotificationListener listener;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = app.getSystemService(NotificationManager.class);
        // Static singleton reset so a listener left by an earlier test is not seen.
        NotificationListener.instance = null;
        // AsyncTask work runs synchronously on the caller, so list loading finishes within the
        // action that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install(CHAT, ApplicationInfo.CATEGORY_SOCIAL);
        install(NEWS, ApplicationInfo.CATEGORY_UNDEFINED);
        // An empty listener setting means access stays revoked until grantAccess writes the
        // component in.
        setAccess("");
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        NotificationListener.instance = null;
    }

    /**
     * Registers the package and a launcher activity for it, so queries for installed apps and for
     * launchable apps both find it.
     */
    private void install(String pkg, int category) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        info.category = category;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = pkg;
        resolve.activityInfo.name = pkg + ".Main";
        resolve.activityInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper, which also lets the next debounced click through. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Notification access, which the user grants in the system settings. */
    private void setAccess(String listeners) {
        // A flattened ComponentName of the listener in this secure setting counts as access
        // granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listeners);
    }

    private void grantAccess() {
        setAccess(new ComponentName(app, NotificationListener.class).flattenToString());
    }

    /** The system binds the listener once access is granted. */
    private void connect() {
        // create() only builds the service; onListenerConnected is called by hand, as the system
        // would after binding.
        service = Robolectric.buildService(NotificationListener.class).create();
        listener = service.get();
        listener.onListenerConnected();
        idle();
    }

    /** Posts through the notification manager, then hands it to the listener as app pkg's. */
    private StatusBarNotification post(String pkg, int id, String title) {
        Notification n = new NotificationCompat.Builder(app, "c").setSmallIcon(R.drawable.ic_core_notification)
                .setContentTitle(title).setContentIntent(PendingIntent.getActivity(app, id,
                        new Intent(Intent.ACTION_VIEW, Uri.parse("chat://" + id)), 0)).build();
        manager.notify(id, n);
        // The shadow returns only a key; the loop finds the matching StatusBarNotification because
        // onNotificationPosted needs the full object, and throws AssertionError if none matches.
        String key = shadowOf(listener).addActiveNotification(pkg, id, shadowOf(manager).getNotification(id));
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                listener.onNotificationPosted(sbn);
                idle();
                return sbn;
            }
        }
        throw new AssertionError(key);
    }

    /** The main screen, tools tab, tapping the function. */
    private MainActivity tap(Function function) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        idle();
        // Calls the fragment's click handler directly instead of tapping a list row.
        main.toolFragment.onFunctionClick(function);
        idle();
        return main;
    }

    private NotificationCleanActivity cleaner() {
        // Marking the guide seen and granting access lets the tap go straight to the cleaner,
        // skipping the guide and permission steps.
        AppPrefs.setGuideShown(Function.NOTIFICATION_MANAGER);
        grantAccess();
        return next(tap(Function.NOTIFICATION_MANAGER), NotificationCleanActivity.class);
    }

    private void menu(NotificationCleanActivity cleaner, int item) {
        click(cleaner.findViewById(R.id.id_menu_toolbar));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is invoked with the chosen item directly, since the shown popup
        // cannot be tapped.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /**
     * Simulates a finger on a 3×3 grid: cell c is touched at the centre of column c % 3 and row c
     * / 3. For cells 0,1,2 it sends DOWN at 0, MOVE at 1 and 2, then UP at 2 again; i runs one
     * past the last index, Math.min clamps the cell, and i doubles as event time.
     */
    private static void draw(View view, int... cells) {
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, (cell % 3 + .5f) * w, (cell / 3 + .5f) * h, 0));
        }
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void guideAnimatesThenOpenAsksAccessAndOpensTheCleaner() {
        MainActivity main = tap(Function.NOTIFICATION_MANAGER);
        NotificationCleanGuildActivity guide = next(main, NotificationCleanGuildActivity.class);
        // Five seconds of looper time let the guide's animations reach their end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(guide.getString(R.string.phone_guide_count, 3), guide.mTvCount.getText().toString());
        assertEquals(1f, guide.mIvStart13.getAlpha(), 0f);

        click(guide.findViewById(R.id.btn_open));
        // Tapping open marks the guide shown even before access is granted.
        assertFalse(AppPrefs.shouldShowGuide(Function.NOTIFICATION_MANAGER));
        assertNotNull(guide.getSupportFragmentManager().findFragmentByTag(
                DialogAskPermission.class.getSimpleName()));
        grantAccess();
        // Simulates the return from the access settings, under request code 114, after access was
        // granted.
        guide.onActivityResult(114, Activity.RESULT_OK, null);
        next(guide, NotificationCleanActivity.class);
    }

    @Test
    public void monitoredAppsNotificationsMoveIntoTheListWithACountingSummary() {
        AppPrefs.setMonitoredPackages(Arrays.asList(CHAT));
        // With MARKNOTIFI set, a summary notification is expected under id 10002 once monitored
        // notifications are kept.
        AppPrefs.prefs.edit().putBoolean("MARKNOTIFI", true).apply();
        connect();
        post(CHAT, 1, "Hello");
        post(CHAT, 2, "Again");
        StatusBarNotification news = post(NEWS, 3, "Headline");

        // Only the two monitored CHAT notifications are kept, newest first; they leave the active
        // set, while NEWS stays active.
        assertEquals(2, listener.getNotifications().size());
        assertEquals("Again", listener.getNotifications().get(0).sbn.getNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, listener.getActiveNotifications().length);
        assertEquals(news.getKey(), listener.getActiveNotifications()[0].getKey());
        Notification summary = shadowOf(manager).getNotification(10002);
        // The summary title counts the kept notifications, here 2.
        assertEquals(app.getString(R.string.notify_intercepted_title, 2), summary.extras.getString(Notification.EXTRA_TITLE));

        AppPrefs.setGuideShown(Function.NOTIFICATION_MANAGER);
        grantAccess();
        // Launching MainActivity with the summary's saved intent opens the cleaner.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(summary.contentIntent).getSavedIntent()).setup().get();
        idle();
        next(main, NotificationCleanActivity.class);
    }

    @Test
    public void cleanScreenShowsSwipesAndCleansTheKeptNotifications() {
        AppPrefs.setMonitoredPackages(Arrays.asList(CHAT, NEWS));
        connect();
        post(CHAT, 1, "Hello");
        post(NEWS, 2, "Headline");
        NotificationCleanActivity cleaner = cleaner();
        assertEquals(2, cleaner.rcvNotificaiton.getAdapter().getItemCount());
        // Measure and layout create the view holders that the title lookup and the swipe below
        // need.
        cleaner.rcvNotificaiton.measure(0, 0);
        cleaner.rcvNotificaiton.layout(0, 0, 480, 800);
        // The first row shows the last notification posted, NEWS's.
        assertEquals("Headline", text(cleaner, R.id.tv_title));

        // Runs the swipe callback on row 0 directly; the left swipe removes NEWS's notification
        // from both the listener and the screen.
        new NotificationSwipeCallback(cleaner, 0, ItemTouchHelper.LEFT)
                .onSwiped(cleaner.rcvNotificaiton.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(1, listener.getNotifications().size());
        assertEquals(CHAT, listener.getNotifications().get(0).sbn.getPackageName());
        assertEquals(1, cleaner.itemList.size());
        assertEquals(View.GONE, cleaner.llEmpty.getVisibility());

        // Posted after the screen opened, yet clean removes it too, so clean empties the
        // listener's whole list rather than just the rows on screen.
        post(CHAT, 3, "More");
        click(cleaner.findViewById(R.id.tv_clean));
        assertTrue(listener.getNotifications().isEmpty());
        assertEquals(0, cleaner.rcvNotificaiton.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cleaner.llEmpty.getVisibility());

        menu(cleaner, R.id.menu_notification_setting);
        next(cleaner, NotificationCleanSettingActivity.class);
    }

    @Test
    public void settingsChooseTheAppsAndTheModeTheListenerObeys() {
        connect();
        NotificationCleanActivity cleaner = cleaner();
        menu(cleaner, R.id.menu_notification_setting);
        NotificationCleanSettingActivity settings = next(cleaner, NotificationCleanSettingActivity.class);
        // Social CHAT lands in the network list and uncategorised NEWS in the third-party list.
        assertEquals(CHAT, settings.networkApps.get(0).packageName);
        assertEquals(NEWS, settings.thirdApps.get(0).packageName);

        // Switching on all third-party apps makes NEWS the only monitored package, so only its
        // notification is kept afterwards.
        click(settings.swThirdAppAll);
        assertEquals(Arrays.asList(NEWS), AppPrefs.getMonitoredPackages());
        post(NEWS, 1, "Headline");
        post(CHAT, 2, "Hello");
        assertEquals(1, listener.getNotifications().size());

        // Turning clean mode off stops the listener keeping notifications even from a monitored
        // app; the list is cleared first so the check sees only what is posted afterwards.
        click(settings.swCleanNotification);
        assertFalse(AppPrefs.isListenerModeEnabled());
        listener.getNotifications().clear();
        post(NEWS, 3, "Second");
        assertTrue(listener.getNotifications().isEmpty());
    }

    @Test
    public void spaceSettingsStoreTheSwitchesAndGuardTheReset() {
        NotificationCleanActivity cleaner = cleaner();
        menu(cleaner, R.id.menu_space_setting);
        SpaceSettingActivity space = next(cleaner, SpaceSettingActivity.class);
        // Each switch writes its flag straight to AppPrefs.
        click(space.swMarkNotifi);
        click(space.swUnLockIsVisible);
        assertTrue(AppPrefs.isMarkNotifi());
        assertFalse(AppPrefs.isUnLockVisible());

        // Resetting the space password is refused with a toast while protection is off; switching
        // protection on enables the lock and opens pattern setup.
        click(space.findViewById(R.id.layoutRestPswSpace));
        assertEquals("请先开启密码保护", ShadowToast.getTextOfLatestToast());
        click(space.pswProtection);
        assertTrue(AppPrefs.isLockEnabled());
        next(space, CreatePrivateLockActivity.class);
    }

    @Test
    public void privatePatternIsDrawnConfirmedAndThenGuardsTheCleaner() {
        CreatePrivateLockActivity create = Robolectric.buildActivity(CreatePrivateLockActivity.class).setup().get();
        // Three cells are rejected as too short; four cells are accepted and then asked for again,
        // and a matching second drawing finishes setup.
        draw(create.mLockPatternView, 0, 1, 2);
        assertEquals(create.getString(R.string.lock_recording_incorrect_too_short), text(create, R.id.tvHintLock));
        draw(create.mLockPatternView, 0, 1, 2, 5);
        assertEquals(create.getString(R.string.lock_need_to_confirm), text(create, R.id.tvHintLock));
        draw(create.mLockPatternView, 0, 1, 2, 5);
        assertTrue(create.isFinishing());

        // Protection is switched on directly in prefs, so opening the cleaner first asks for the
        // pattern.
        AppPrefs.prefs.edit().putBoolean("pswProtection", true).apply();
        AppPrefs.setMonitoredPackages(Arrays.asList(CHAT));
        connect();
        post(CHAT, 1, "Hello");
        AppPrefs.setGuideShown(Function.NOTIFICATION_MANAGER);
        grantAccess();
        LogInPrivateLockActivity login = next(tap(Function.NOTIFICATION_MANAGER), LogInPrivateLockActivity.class);
        // A wrong last cell, 4 instead of the 5 set above, shows an error toast and keeps the
        // login screen open.
        draw(login.mLockPatternPrivate, 0, 1, 2, 4);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        draw(login.mLockPatternPrivate, 0, 1, 2, 5);
        assertTrue(login.isFinishing());

        NotificationCleanActivity cleaner = next(login, NotificationCleanActivity.class);
        assertEquals(View.VISIBLE, cleaner.mAnimatedExpandablePrivate.getVisibility());
        cleaner.groupAdapter.listener.onChildCheckChanged(0, 0, true);
        assertEquals("chat://1", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void privateSpaceAppsAreStoredAndShownCheckedFirst() {
        NotificationCleanActivity cleaner = cleaner();
        menu(cleaner, R.id.menu_private_space_apps);
        AppListAddActivity add = next(cleaner, AppListAddActivity.class);
        // Selects the second app in the list; after saving, it alone is monitored.
        add.appInfos.get(1).checked = true;
        click(add.mBtnClick);
        String chosen = add.appInfos.get(1).appInfo.packageName;
        assertEquals(Arrays.asList(chosen), AppPrefs.getMonitoredPackages());

        menu(cleaner, R.id.menu_private_space_apps);
        AppListAddActivity again = next(cleaner, AppListAddActivity.class);
        // On reopening, the saved app is listed first and checked, and the next one unchecked.
        assertEquals(chosen, again.appInfos.get(0).appInfo.packageName);
        assertTrue(again.appInfos.get(0).checked);
        assertFalse(again.appInfos.get(1).checked);
    }

    @Test
    public void personalSpaceListsAndClearsTheKeptNotifications() {
        NotificationCleanActivity cleaner = cleaner();
        menu(cleaner, R.id.menu_personal_space);
        // No notifications are kept yet, so the personal space opens with no groups.
        assertEquals(0, next(cleaner, PersonalActivity.class).groups.size());

        AppPrefs.setMonitoredPackages(Arrays.asList(CHAT, NEWS));
        connect();
        post(CHAT, 1, "Hello");
        post(NEWS, 1, "Headline"); // same id as CHAT 1, another app
        post(CHAT, 3, "Again");
        menu(cleaner, R.id.menu_personal_space);
        PersonalActivity personal = next(cleaner, PersonalActivity.class);
        // Notifications are grouped per app, so the first group holds CHAT's ids 1 and 3.
        assertEquals(2, personal.mExpandableListView.getExpandableListAdapter().getGroupCount());
        assertEquals(2, personal.groups.get(0).children.size());

        // Clear empties both the screen and the listener's kept list.
        click(personal.findViewById(R.id.btnClearNews));
        assertEquals(0, personal.mExpandableListView.getExpandableListAdapter().getGroupCount());
        assertTrue(listener.getNotifications().isEmpty());
    }
}
