/*
 * Exercises the main screen's side jobs under Robolectric. These are the launch-intent extras that
 * open a function, cancel a reminder or jump to a result; the result flow through AdActivity to
 * ResultAcitvity; the exit screen; the personal tab's rows and the About page's links; and a
 * background reload of the home figures. grantAll runs before each test, so storage, phone,
 * call-log and usage-stats checks pass and no permission prompt intercepts a click. Each launch
 * builds a MainActivity from an intent retargeted at it, and started screens are read back one at
 * a time from the shadow's queue.
 */
package com.zenlato.charge.czk.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.about.AboutActivity;
import com.zenlato.charge.czk.screen.about.WebActivity;
import com.zenlato.charge.czk.screen.allatix.AllaTixActivity;
import com.zenlato.charge.czk.screen.clipboard.ClipBoardActivity;
import com.zenlato.charge.czk.screen.feedback.FeedBackActivity;
import com.zenlato.charge.czk.screen.listAppAdd.AppListAddActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity;
import com.zenlato.charge.czk.screen.result.ResultAcitvity;
import com.zenlato.charge.czk.screen.setting.SettingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.main.MainCallableTask;
import app.util.AppPrefs;
import app.util.Functions;
import app.util.Functions.Function;

/** The main screen's other jobs: launch extras, the result flow, exit, the personal rows, the home reload. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * The Robolectric application, set afresh in grantAll before each test.
     */
    private Context app;

    @Before
    public void grantAll() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        // Usage-stats access is an app-op rather than a runtime permission, so it is allowed
        // separately through the AppOpsManager shadow.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity launch(Intent intent) {
        // setClass points whatever extras the caller put on the intent at MainActivity before the
        // activity is built.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent.setClass(app, MainActivity.class)).setup().get();
        idle();
        return main;
    }

    private static String screen(Intent intent) {
        // Yields the started component's class name, or null when nothing was started, so
        // assertEquals can compare it directly with a class name.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void launchExtrasOpenTheirFunctionOrResult() {
        // A plain launch starts no other screen.
        assertNull(shadowOf(launch(new Intent())).getNextStartedActivity());

        // The "data open function" extra selects the tab that holds the function and starts its
        // screen: clipboard sits on tools, private-space apps on home.
        MainActivity main = launch(new Intent().putExtra("data open function", Function.CLIP_BOARD.value));
        assertEquals(R.id.navigation_tools, main.mBottomNavigationView.getSelectedItemId());
        assertEquals(ClipBoardActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
        main = launch(new Intent().putExtra("data open function", Function.PRIVATE_SPACE_APPS.value));
        assertEquals(R.id.navigation_home, main.mBottomNavigationView.getSelectedItemId());
        assertEquals(AppListAddActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));

        // A reminder's click: the function opens, its notification goes, its alarm is set 2 h on.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two reminders are posted so each alarm launch below can be seen cancelling its own id:
        // 10004 goes with phone boost, 10007 with junk files.
        notifications.notify(10004, new Notification());
        notifications.notify(10007, new Notification());
        // Read before the launch so the scheduled trigger can be compared with now plus two hours
        // (7200000 ms), allowing a minute's slack.
        long now = System.currentTimeMillis();
        main = launch(new Intent().putExtra("alarm open funtion", Function.PHONE_BOOST.value));
        assertEquals(PhoneBoostActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
        assertNull(shadowOf(notifications).getNotification(10004));
        // The stored value is 7200000, the two-hour interval itself rather than a time stamp.
        assertEquals(7200000L, AppPrefs.prefs.getLong(AppPrefs.KEY_LAST_ALARM, 0));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertTrue(Math.abs(alarm.triggerAtTime - now - 7200000L) < 60000);
        // The alarm's pending intent carries the phone-boost flag.
        assertTrue(shadowOf(alarm.operation).getSavedIntent().getBooleanExtra("alarm phone boost", false));
        main = launch(new Intent().putExtra("alarm open funtion", Function.JUNK_FILES.value));
        assertEquals(AllaTixActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
        assertNull(shadowOf(notifications).getNotification(10007));

        // The result-screen extra is routed through AdActivity, which receives the same function
        // value.
        main = launch(new Intent().putExtra("data open result screen", Function.JUNK_FILES.value));
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), screen(result));
        assertEquals(Function.JUNK_FILES.value, result.getIntExtra("data open result screen", 0));
        // The deep-clean result flag switches to the tools tab and starts the result flow for
        // DEEP_CLEAN.
        main = launch(new Intent().putExtra("result deep clean data", true));
        assertEquals(R.id.navigation_tools, main.mBottomNavigationView.getSelectedItemId());
        assertEquals(Function.DEEP_CLEAN.value, shadowOf(main).getNextStartedActivity().getIntExtra("data open result screen", 0));
    }

    @Test
    public void resultFlowPlaysDoneThenShowsTheResultAndItsSuggestions() throws Exception {
        MainActivity main = launch(new Intent());
        main.openResultScreen(Function.CPU_COOLER);
        // openResultScreen only queues the AdActivity start; the activity is built here from that
        // queued intent.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Lottie loads the animation on its own thread; then it plays for a second.
        for (int i = 0; i < 100 && !ad.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, ad.llDone.getVisibility());
        assertTrue(ad.isFinishing());

        ResultAcitvity result = Robolectric.buildActivity(ResultAcitvity.class, shadowOf(ad).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(result.getString(Function.CPU_COOLER.title), result.tvToolbar.getText().toString());
        assertEquals(result.getString(R.string.result_function_done, result.getString(Function.CPU_COOLER.title)),
                result.tvTitle.getText().toString());
        assertTrue(result.imCongratulation.isAnimating() || result.imCongratulation.getProgress() > 0);
        // With CPU_COOLER done, the suggestion list has one entry fewer than mainTools, and its
        // first entry opens the junk cleaner.
        assertEquals(Functions.mainTools.length - 1, result.rcvFunctionSuggest.getAdapter().getItemCount());

        click(result.rcvFunctionSuggest.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(AllaTixActivity.class.getName(), screen(shadowOf(result).getNextStartedActivity()));
    }

    @Test
    public void backOpensTheExitScreenWhoseExitClosesTheAppsScreens() {
        MainActivity main = launch(new Intent());
        // Back does not close the main screen; it starts the exit screen.
        main.onBackPressed();
        Intent exitIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), screen(exitIntent));

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        // Cancel closes only the exit screen, leaving main running.
        click(exit.findViewById(R.id.tv_cancel));
        assertTrue(exit.isFinishing());
        assertFalse(main.isFinishing());

        // A second open screen shows that exit closes the app's other screens too, not just the
        // main one.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        click(exit.findViewById(R.id.tv_exit));
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void personalRowsAndAboutRowsOpenTheirPages() {
        MainActivity main = launch(new Intent());
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_persional);
        idle();
        View personal = main.personalFragment.getView();
        // Rows and expected pages pair by index; the like row opens AboutActivity.
        int[] rows = {R.id.ll_settings, R.id.ll_feedback, R.id.ll_like_fb};
        Class<?>[] pages = {SettingActivity.class, FeedBackActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(personal.findViewById(rows[i]));
            assertEquals(pages[i].getName(), screen(shadowOf(main).getNextStartedActivity()));
        }
        click(personal.findViewById(R.id.ll_share));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with this app's own package name.
        assertEquals("Check out the App at: https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        click(personal.findViewById(R.id.ll_upgrade));
        // The upgrade row shows a Snackbar rather than starting a screen; its text view is found
        // by the Material library's snackbar_text id.
        TextView snackbar = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("这是最新版本", snackbar.getText().toString());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about.findViewById(R.id.tvPrivacyAgreement));
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), screen(privacy));
        // Each About link opens WebActivity with its page address in the TYPE_URL extra.
        assertEquals("http://www.app-site.example/app/privacy.html", privacy.getStringExtra("TYPE_URL"));
        click(about.findViewById(R.id.tvUserAgreement));
        assertEquals("http://www.app-site.example/app/use.html", shadowOf(about).getNextStartedActivity().getStringExtra("TYPE_URL"));
    }

    @Test
    public void loadInBackgroundReloadsTheHomeFigures() throws Exception {
        MainActivity main = launch(new Intent());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        // Memory changes after launch to 1 GB used of 4 GB, so a 0.25 ratio proves the home gauge
        // was refreshed rather than kept from launch.
        memory.availMem = 3L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Thread loader = new Thread(() -> {
            try {
                MainCallableTask.instance.call();
            } catch (Exception e) {
                // call() throws checked exceptions, so they are rethrown unchecked inside the
                // Runnable.
                throw new RuntimeException(e);
            }
        });
        loader.start();
        // join waits for call() to finish, then idle runs whatever it posted to the main looper.
        loader.join();
        idle();
        assertEquals(0.25, main.homeFragment.prgMemoryUsed.progress / main.homeFragment.prgMemoryUsed.maxProgress, 1e-9);
    }
}
