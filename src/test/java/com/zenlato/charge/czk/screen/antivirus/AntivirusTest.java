/*
 * Robolectric tests cover the antivirus flows: the full scan reached from the tools list, its
 * result view and fragments, the whitelist and ignore-list pickers, and the install and uninstall
 * screens that ServiceManager starts on package broadcasts. Fake apps are installed with chosen
 * permission grants and launcher entries, and one listed virus is whitelisted, so each scan has a
 * known expected answer. AsyncTask bodies run inline on the calling thread. Timed steps advance by
 * idling the paused main looper for a set duration.
 */
package com.zenlato.charge.czk.screen.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.AdActivity;
import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppDangerousFragment;
import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppVirusFragment;
import com.zenlato.charge.czk.screen.listAppSelect.AppSelectActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.setting.SettingActivity;
import com.zenlato.charge.czk.service.ServiceManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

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

/** Antivirus: the full scan and its results, the app lists, the install and uninstall scans. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {
    /** Named in res/raw/virus_list. */
    private static final String VIRUS = "com.premium.put.trustsms";
    /**
     * Listed as a virus but saved to the whitelist by installThree, so the full scan must skip it.
     */
    private static final String VIRUS_WHITELISTED = "com.wuwan.pdfscan";
    /**
     * Holds a granted READ_CONTACTS.
     */
    private static final String DANGEROUS = "org.example.sms";
    /**
     * Holds INTERNET and only asks for WRITE_CONTACTS, so it is expected in neither list.
     */
    private static final String CLEAN = "org.example.notes";

    private Application app;
    /**
     * Built lazily by packageBroadcast and reused for later broadcasts in the same test; each test
     * starts with null.
     */
    private ServiceManager service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs AsyncTask bodies at once on the caller, so scans finish inside setup and idle calls
        // without extra threads.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Installs an app with a launcher entry; flags[i] is the grant state of permissions[i]. */
    private void install(String pkg, String[] permissions, int... flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The label is the last package segment, e.g. "notes" for org.example.notes.
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        info.requestedPermissions = permissions;
        // Flags pair with permissions by index: REQUESTED_PERMISSION_GRANTED marks one that is
        // held, 0 one that is only asked for.
        info.requestedPermissionsFlags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        android.content.pm.ResolveInfo entry = new android.content.pm.ResolveInfo();
        entry.activityInfo = new android.content.pm.ActivityInfo();
        entry.activityInfo.packageName = pkg;
        entry.activityInfo.name = pkg + ".Main";
        entry.activityInfo.applicationInfo = info.applicationInfo;
        // Registered for both the package-scoped launcher intent and the plain one, so a lookup of
        // either form returns this entry.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, entry);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), entry);
    }

    private void installThree() {
        int granted = PackageInfo.REQUESTED_PERMISSION_GRANTED;
        install(VIRUS, new String[0]);
        install(VIRUS_WHITELISTED, new String[0]);
        install(DANGEROUS, new String[]{Manifest.permission.READ_CONTACTS}, granted);
        // Only a normal permission held; the dangerous one is asked for but not granted.
        install(CLEAN, new String[]{Manifest.permission.INTERNET, Manifest.permission.WRITE_CONTACTS}, granted, 0);
        // The whitelist is saved after the installs and before any scan.
        AppPrefs.saveVirusWhitelist(Collections.singletonList(VIRUS_WHITELISTED));
    }

    private static void click(View view) {
        view.performClick();
        // Idles after the click so handlers it posted run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pass(Duration time) {
        // Moves the main looper clock forward and runs what falls due, e.g. the 2 s delays.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Main → Tools → antivirus, permissions granted, as the user reaches it. */
    private AntivirusActivity scan() {
        // Granted before the main screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the first row of the security list; the assertion below requires it to start
        // AntivirusActivity.
        main.toolFragment.rcvSecurity.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AntivirusActivity.class.getName(), intent.getComponent().getClassName());
        AntivirusActivity activity = Robolectric.buildActivity(AntivirusActivity.class, intent).setup().get();
        // Idle delivers the scan results that the inline executor already computed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String packageOf(AppItem item) {
        return item.appInfo.packageName;
    }

    @Test
    public void scanFindsListedVirusesAndAppsHoldingDangerousPermissions() {
        installThree();
        AntivirusActivity activity = scan();
        // Of the two listed viruses only VIRUS counts because the other is whitelisted; of the
        // four apps only DANGEROUS holds a granted dangerous permission.
        assertEquals(1, activity.virusList.size());
        assertEquals(VIRUS, packageOf(activity.virusList.get(0)));
        assertEquals(1, activity.dangerousList.size());
        assertEquals(DANGEROUS, packageOf(activity.dangerousList.get(0)));
        assertEquals("1", activity.tvVirusNumber.getText().toString());
        assertEquals("1", activity.tvDangerousNumber.getText().toString());
        // A finished scan shows full progress, and the virus colour because a virus was found.
        assertEquals(100, activity.mAntivirusScanView.getProgress());
        assertEquals(com.zenlato.charge.czk.widget.AntivirusScanView.COLOR_VIRUS, activity.mAntivirusScanView.getColor());
    }

    @Test
    public void resultViewShowsTheFindingsThenTheResultScreenOpens() {
        installThree();
        AntivirusActivity activity = scan();
        assertEquals(View.VISIBLE, activity.llVirus.getVisibility());
        // The first activity the screen starts is the platform's permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        // Resolve-all starts an uninstall of the one virus.
        click(activity.findViewById(R.id.tv_resolve_all));
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + VIRUS, delete.getDataString());

        click(activity.findViewById(R.id.tv_check_dangerous));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(ListAppDangerousFragment.class.getName()).isVisible());
        // Pops the dangerous fragment so the virus fragment can be shown next.
        activity.getSupportFragmentManager().popBackStackImmediate();

        click(activity.findViewById(R.id.tv_check_virus));
        ListAppVirusFragment virus = (ListAppVirusFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ListAppVirusFragment.class.getName());
        RecyclerView rows = virus.rcvApp;
        // A RecyclerView creates rows only during layout, so it is measured and laid out by hand
        // before child 0 is read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        click(rows.getChildAt(0).findViewById(R.id.tv_virus_ignore));
        // Ignoring appends VIRUS after the entry installThree saved and removes it from the virus
        // list, leaving the empty view.
        assertEquals(Arrays.asList(VIRUS_WHITELISTED, VIRUS), AppPrefs.getVirusWhitelist());
        assertTrue(activity.virusList.isEmpty());
        assertEquals(View.VISIBLE, virus.tvEmpty.getVisibility());

        click(activity.findViewById(R.id.tv_skip_dangerous));
        assertEquals(View.GONE, activity.llDangerous.getVisibility());
        // The toolbar menu opens the picker in the virus whitelist mode.
        click(activity.findViewById(R.id.id_menu_toolbar));
        Intent whitelist = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSelectActivity.class.getName(), whitelist.getComponent().getClassName());
        assertEquals(AppSelectActivity.SelectMode.WHILE_LIST_VIRUS.ordinal(), whitelist.getIntExtra(AppSelectActivity.EXTRA_MODE, -1));

        // Two seconds after the scan the result screen opens and the scan screen closes.
        pass(Duration.ofSeconds(2));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Functions.Function.ANTIVIRUS.value, result.getIntExtra("data open result screen", 0));
        assertTrue(activity.isFinishing());
    }

    /** Opens the picker as the intent says, toggles the first row off and the second on, goes back. */
    private static AppSelectActivity pickAndSave(Intent intent) {
        AppSelectActivity select = Robolectric.buildActivity(AppSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the edit row 0 is checked and row 1 is not; the callers rely on this order.
        assertTrue(select.apps.get(0).checked);
        assertFalse(select.apps.get(1).checked);
        select.apps.get(0).checked = false;
        select.apps.get(1).checked = true;
        // The toolbar menu saves the choice and must close the picker.
        click(select.findViewById(R.id.id_menu_toolbar));
        assertTrue(select.isFinishing());
        return select;
    }

    @Test
    public void whitelistAndIgnoreListPickersShowAndSaveTheChoice() {
        installThree();
        // Replaces the whitelist so only VIRUS is saved before the scan.
        AppPrefs.saveVirusWhitelist(Collections.singletonList(VIRUS));
        AntivirusActivity activity = scan();
        click(activity.findViewById(R.id.id_menu_toolbar));
        AppSelectActivity select = pickAndSave(shadowOf(activity).getNextStartedActivity());
        // After the toggle the only saved package is the second row's.
        java.util.List<String> whitelist = Collections.singletonList(packageOf(select.apps.get(1)));
        assertEquals(whitelist, AppPrefs.getVirusWhitelist());

        // Seeds the ignore list with CLEAN before the settings screen opens the picker in that
        // mode.
        AppSelectActivity.savePackages(AppSelectActivity.SelectMode.IGNORE, Collections.singletonList(CLEAN));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_ignore_list));
        select = pickAndSave(shadowOf(settings).getNextStartedActivity());
        assertEquals(Collections.singletonList(packageOf(select.apps.get(1))),
                AppSelectActivity.getSavedPackages(AppSelectActivity.SelectMode.IGNORE));
        // Saving the ignore list leaves the virus whitelist unchanged, so the two lists are stored
        // separately.
        assertEquals(whitelist, AppPrefs.getVirusWhitelist());
    }

    /** The service as it runs, then the system's package broadcast; returns the screen it opens. */
    private Intent packageBroadcast(String action, String pkg) {
        if (service == null) {
            // Clears the static before a new service is built, so none from an earlier test is
            // left in it.
            ServiceManager.instance = null;
            service = Robolectric.buildService(ServiceManager.class).create().startCommand(0, 0).get();
        }
        // The data URI carries the package as "package:<name>", the form the system's package
        // broadcasts use.
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(service).getNextStartedActivity();
        // The started screen must name the package from the broadcast.
        assertEquals(pkg, intent.getStringExtra(ScanAppInstallActivity.EXTRA_PACKAGE));
        return intent;
    }

    @Test
    public void installScanShowsTheVirusOrSafeAndItsButtons() {
        installThree();
        Intent intent = packageBroadcast(Intent.ACTION_PACKAGE_ADDED, VIRUS);
        ScanAppInstallActivity scan = Robolectric.buildActivity(ScanAppInstallActivity.class, intent).setup().get();
        // The verdict shows after 2 s of main-looper time.
        pass(Duration.ofSeconds(2));
        assertEquals(app.getString(R.string.app_virus_contain), scan.tvContent.getText().toString());
        assertEquals("Trojan.AndroidOS.Joker", scan.tvVirusName.getText().toString());
        assertEquals(app.getString(R.string.uninstall), scan.tvUseNow.getText().toString());
        click(scan.tvUseNow);
        // The uninstall button's intent targets VIRUS's package URI.
        assertEquals("package:" + VIRUS, shadowOf(scan).getNextStartedActivity().getDataString());

        // A dangerous app that is not in the virus list is safe for the install scan.
        scan = Robolectric.buildActivity(ScanAppInstallActivity.class, packageBroadcast(Intent.ACTION_PACKAGE_ADDED, DANGEROUS)).setup().get();
        pass(Duration.ofSeconds(2));
        assertEquals(app.getString(R.string.app_safe), scan.tvContent.getText().toString());
        assertEquals(View.GONE, scan.tvVirusName.getVisibility());
        // For a safe app the same button starts an intent for its package.
        click(scan.tvUseNow);
        assertEquals(DANGEROUS, shadowOf(scan).getNextStartedActivity().getPackage());
        // Reuses the first intent to check the OK button on its own.
        scan = Robolectric.buildActivity(ScanAppInstallActivity.class, intent).setup().get();
        click(scan.findViewById(R.id.tv_ok));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void uninstallScanCleansWhatTheAppLeftOrCancels() throws Exception {
        // Leaves 2048 bytes under Android/data for VIRUS; the app itself is not installed in this
        // test.
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/" + VIRUS);
        data.mkdirs();
        Files.write(new File(data, "cache.bin").toPath(), new byte[2048]);
        Intent intent = packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, VIRUS);

        ScanAppUninstallActivity cancel = Robolectric.buildActivity(ScanAppUninstallActivity.class, intent).setup().get();
        click(cancel.findViewById(R.id.tv_cancel));
        assertTrue(cancel.isFinishing());
        // Cancel closes the screen without deleting anything.
        assertTrue(data.exists());

        ScanAppUninstallActivity clean = Robolectric.buildActivity(ScanAppUninstallActivity.class, intent).setup().get();
        // The text names the package and the 2048 bytes as formatted, so the screen measured the
        // folder before any click.
        assertEquals(app.getString(R.string.uninstall_left_over, VIRUS,
                android.text.format.Formatter.formatFileSize(app, 2048)), clean.tvContent.getText().toString());
        click(clean.findViewById(R.id.tv_clean));
        assertEquals(View.VISIBLE, clean.llDeleting.getVisibility());
        // Polls for up to 500 passes of 10 ms, about 5 s of real time, idling on each pass until
        // the screen finishes.
        for (int i = 0; i < 500 && !clean.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(clean.isFinishing());
        assertFalse(data.exists());
    }
}
