/*
 * Checks the duplicate-file cleaner and the app manager under Robolectric. The fixtures are files
 * written to the emulated external storage and packages registered through the shadow package
 * manager. The deep-clean tests seed files whose equal contents form a duplicate set, then check
 * which files survive and where the flow lands afterwards. The app-manager tests register a user
 * app and a system app, read rows straight from the expandable list adapter, and drive the
 * uninstall button and the app dialog.
 */
package com.zenlato.charge.czk.screen;

import static com.zenlato.charge.czk.screen.WeChatCleanTest.await;
import static com.zenlato.charge.czk.screen.WeChatCleanTest.follow;
import static com.zenlato.charge.czk.screen.WeChatCleanTest.open;
import static com.zenlato.charge.czk.screen.WeChatCleanTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.testapp.duplicatefileremover.DuplicateMainActivity;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.dialog.DialogAppInfor;
import com.zenlato.charge.czk.screen.appManager.AppManagerActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.common.AlarmHelper;
import app.model.AppGroup;
import app.util.Functions;

/** Deep clean (duplicate files) and the app manager with its app dialog. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanAppManagerTest {

    /**
     * Robolectric's emulated external storage root; every test writes its files under it.
     */
    private final File ext = Environment.getExternalStorageDirectory();

    /**
     * Writes the content as UTF-8 at a path under ext, creating missing parent folders, and
     * returns the file.
     */
    private File text(String path, String content) throws IOException {
        File file = new File(ext, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deepCleanKeepsOneOfEachSetAndOpensTheResult() throws IOException {
        // a and b share their bytes while c differs, so there is exactly one duplicate set of two
        // files.
        File a = text("DCIM/a.jpg", "same picture");
        File b = text("Download/b.jpg", "same picture");
        File c = text("Download/c.jpg", "else picture");
        DuplicateMainActivity dup = open(Functions.Function.DEEP_CLEAN, DuplicateMainActivity.class).get();
        // The list is only read after the adapter is set, which marks the scan as finished.
        await(() -> dup.listView.getAdapter() != null);
        // Two rows are listed and only one is checked, so deleting keeps one file of the set.
        assertEquals(2, dup.listView.getCount());
        assertEquals(1, dup.listView.getCheckedItemCount());

        click(dup.tvDelete);
        // Exactly one of a and b survives (XOR), and the unique c is untouched.
        assertTrue(a.exists() ^ b.exists());
        assertTrue(c.exists());
        MainActivity main = follow(dup, MainActivity.class).get();
        // Back in MainActivity, the result screen opens as AdActivity. The "data open result
        // screen" extra tells it which function finished.
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Functions.Function.DEEP_CLEAN.value, result.getIntExtra("data open result screen", 0));
    }

    @Test
    public void deepCleanWithoutDuplicatesSaysSo() throws IOException {
        // Distinct contents give no duplicate set, so the status reports none and delete stays
        // disabled.
        text("Download/c.jpg", "one picture");
        text("Download/d.jpg", "two picture");
        DuplicateMainActivity dup = open(Functions.Function.DEEP_CLEAN, DuplicateMainActivity.class).get();
        await(() -> dup.listView.getAdapter() != null);
        assertEquals(dup.getString(R.string.duplicate_none), dup.tvStatus.getText().toString());
        assertFalse(dup.tvDelete.isEnabled());
    }

    /**
     * Registers a package with version "1.2", a single requested permission, and the given label
     * and flags. Both source dirs point at apk, whose length is the size the screens show.
     */
    private void install(String pkg, String label, int flags, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.2";
        info.requestedPermissions = new String[]{"android.permission.CAMERA"};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Position of pkg in the group's app list, or -1 when it is absent.
     */
    private static int indexOf(AppGroup group, String pkg) {
        for (int i = 0; i < group.apps.size(); i++) {
            if (group.apps.get(i).packageName.equals(pkg)) return i;
        }
        return -1;
    }

    @Test
    public void appManagerGroupsTheAppsAndUninstallsAUserApp() throws IOException {
        File apk = write(new File(ext, "apk/notes.apk"), 2048);
        install("com.example.notes", "Notes", 0, apk);
        // The system flag must place this app in group 1 and keep it out of group 0.
        install("com.example.systemui", "System UI", ApplicationInfo.FLAG_SYSTEM, apk);
        ActivityController<AppManagerActivity> controller = open(Functions.Function.APP_UNINSTALL, AppManagerActivity.class);
        AppManagerActivity manager = controller.get();
        int notes = indexOf(manager.groups.get(0), "com.example.notes");
        assertTrue(notes >= 0);
        assertEquals(-1, indexOf(manager.groups.get(0), "com.example.systemui"));
        int system = indexOf(manager.groups.get(1), "com.example.systemui");

        // Builds the child row directly through the adapter, without a laid-out list. Passing null
        // as the convert view makes it create a fresh row.
        View row = manager.adapter.getChildView(0, notes, false, null, manager.listView);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // The size shown is formatSize of the 2048 bytes written to the apk file.
        assertEquals(AlarmHelper.formatSize(2048), ((TextView) row.findViewById(R.id.tvSize)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.imgIconApp)).getDrawable());
        View systemRow = manager.adapter.getChildView(1, system, false, null, manager.listView);
        // System apps get no uninstall button.
        assertEquals(View.GONE, systemRow.findViewById(R.id.btnUninstall).getVisibility());

        click(row.findViewById(R.id.btnUninstall));
        // Uninstalling hands off to the system with ACTION_DELETE and a package: URI; the manager
        // does not remove the app itself.
        Intent delete = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.notes", delete.getDataString());

        // Removes the package as the system uninstaller would. The manager reloads on resume, so
        // the row leaves group 0.
        shadowOf(manager.getPackageManager()).deletePackage("com.example.notes");
        controller.pause().resume();
        assertEquals(-1, indexOf(manager.groups.get(0), "com.example.notes"));
    }

    @Test
    public void appRowOpensItsDetailsWithCancelAndUninstall() throws IOException {
        File apk = write(new File(ext, "apk/notes.apk"), 2048);
        install("com.example.notes", "Notes", 0, apk);
        AppManagerActivity manager = open(Functions.Function.APP_UNINSTALL, AppManagerActivity.class).get();
        View row = manager.adapter.getChildView(0, indexOf(manager.groups.get(0), "com.example.notes"), false, null, manager.listView);

        click(row);
        // The row click shows DialogAppInfor under this tag.
        DialogAppInfor dialog = (DialogAppInfor) manager.getSupportFragmentManager().findFragmentByTag("DialogAppInfor");
        assertEquals("Notes", dialog.tvAppName.getText().toString());
        assertEquals("1.2", dialog.tvVersion.getText().toString());
        assertEquals(AlarmHelper.formatSize(2048), dialog.tvSize.getText().toString());
        // One permission row, matching the single CAMERA permission that install() requested.
        assertEquals(1, dialog.rcvPermisson.getAdapter().getItemCount());
        // Cancel dismisses the dialog and starts nothing.
        click(dialog.getDialog().findViewById(R.id.tv_cancel));
        assertNull(manager.getSupportFragmentManager().findFragmentByTag("DialogAppInfor"));
        assertNull(shadowOf(manager).getNextStartedActivity());

        click(row);
        dialog = (DialogAppInfor) manager.getSupportFragmentManager().findFragmentByTag("DialogAppInfor");
        // The dialog's uninstall starts the same delete intent as the row button, and the dialog
        // is dismissed.
        click(dialog.getDialog().findViewById(R.id.tv_uninstall));
        Intent delete = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.notes", delete.getDataString());
        assertFalse(dialog.isAdded());
    }
}
