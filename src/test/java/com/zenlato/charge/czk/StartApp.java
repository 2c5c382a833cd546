/*
 * Runs a whole app session inside one Robolectric test. It starts the local server and sets the
 * device figures. Each activity the app starts is then built, run, captured and, where a consent
 * dialog shows, agreed to. This goes on until no further activity is started or 12 screens have
 * been shown.
 */
package com.zenlato.charge.czk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import stub.server.LocalServer;

/**
 * The start command, not a test (`mvn -q test -Dtest=StartApp`): runs the app as Android would under
 * Robolectric, from the manifest's Application and launcher activity on, starting in turn every activity
 * the app starts. Each screen is printed (class and visible texts) and drawn to target/screens/.
 * On the first start it ticks both boxes of the consent dialog and agrees, as a user would. The local
 * stand-in server (stubs/) answers for the servers the app names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final long GB = 1L << 30;

    /**
     * Screens shown so far, dialogs included; it numbers the output and caps the loop.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        LocalServer server = new LocalServer(LocalServer.PORT);
        try {
            run();
        } finally {
            // Stopped even when a screen throws, so the port is freed.
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        device(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // An activity that starts nothing ends the chain; the limit of 12 screens ends it if
        // screens keep starting one another.
        while (intent != null && shots < 12) {
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            // Nothing in the app's package manager answers this intent, such as a link meant for
            // another app. It is logged, and the next start made by the application is taken
            // instead.
            if (target == null) {
                System.out.println("Leaves the app: " + intent);
                intent = shadowOf(app).getNextStartedActivity();
                continue;
            }
            Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and being made visible.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs main-looper tasks due within two seconds, such as delayed navigation, before
            // the screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            show(activity.getClass().getName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View root = dialog.getWindow().getDecorView();
                show(activity.getClass().getName() + " dialog", root);
                agree(root);
                // Cleared so the next pass does not find the same dialog again.
                ShadowDialog.reset();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            // Starts made by the activity are checked before those made through the application.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** The device's figures, which the host gives: 64 GB of storage with 40 used, 4 GB of memory with 2.5 used. */
    private static void device(Application app) {
        long block = 4096;
        // With 4096-byte blocks this is 16,777,216 blocks in all, and 6,291,456 free and
        // available: 64 GB with 24 GB left.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (64L * GB / block), (int) (24L * GB / block), (int) (24L * GB / block));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L * GB;
        // 1.5 GB free of 4 GB.
        memory.availMem = 3L * GB / 2;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /** The consent dialog: both ticks, then agree. */
    private static void agree(View root) {
        View privacy = root.findViewById(R.id.checkPrivacy);
        View user = root.findViewById(R.id.checkUser);
        View agree = root.findViewById(R.id.btnAgreeToAuthorize);
        // A dialog without these views is only shown, not clicked.
        if (privacy == null || user == null || agree == null) return;
        privacy.performClick();
        user.performClick();
        agree.performClick();
    }

    private void show(String name, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("Screen " + (shots + 1) + ": " + name);
        System.out.println("  texts:" + texts);
        // A root with no size is printed but gets no picture, and it still counts as a screen.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Named by number and simple class name: the third screen, "a.b.Home dialog", becomes
            // "03-Home-dialog.png".
            File file = new File(dir, String.format("%02d-%s.png", shots + 1, name.substring(name.lastIndexOf('.') + 1).replace(' ', '-')));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file);
        }
        shots++;
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views and their children are skipped, so only texts on screen are listed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
