/*
 * Drives the feedback screen under Robolectric, reaching it as a user does: the main screen's
 * personal tab, then the feedback row, whose started intent builds the activity. The tests cover
 * the word counter's colour switch, the picture grid with its trailing "+" tile, the
 * storage-permission prompt and picker round trip, and a submit that posts JSON to a local stub
 * server. Most steps click and then drain the main looper with idle(), because the activity's
 * handlers run as posted tasks. The send test instead polls, sleeping and idling in turn, until
 * the activity finishes.
 */
package com.zenlato.charge.czk.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.dialog.DialogAskPermission;
import com.zenlato.charge.czk.screen.feedback.FeedBackActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import stub.server.LocalServer;

/** Feedback: counter, pictures, sending. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    /**
     * Permissions granted together in the shadow application; the same array is passed to
     * onRequestPermissionsResult, so its length matches the three grant results given there.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Robolectric's application for these tests; its cache directory holds the generated pictures,
     * and its shadow records activities started from any screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task queued on the paused main looper, so click handlers, fragment transactions
     * and posted callbacks have taken effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The start queue is cleared just before the feedback click, so the intent read back
     * afterwards is the one that click started, not one queued while the main screen was set up.
     */
    private FeedBackActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_persional);
        idle();
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.ll_feedback).performClick();
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        // Drains the one start-for-result the activity issues during setup, so later queue reads
        // see only the picker requests the tests trigger.
        shadowOf(feedback).getNextStartedActivityForResult(); // its own start
        return feedback;
    }

    private static View tile(FeedBackActivity feedback, int position) {
        RecyclerView list = feedback.mRvUpLoadImage;
        // The list is laid out on a 1080 by 1080 square so its view holders exist; without measure
        // and layout, findViewHolderForAdapterPosition finds no holder.
        int size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 1080, 1080);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivUpLoadItem);
    }

    private Uri picture(String name) throws Exception {
        // A blank 64 by 64 PNG written to the cache directory gives the picker result a real,
        // decodable image behind a file URI.
        File file = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** "+" (storage granted), the picker, the picture picked. */
    private void pick(FeedBackActivity feedback, Uri uri) {
        // While fewer than six pictures are held, the last entry of imageUris is the "+" slot, so
        // the tile at size - 1 opens the picker; storage must already be granted, else the
        // permission dialog comes instead.
        tile(feedback, feedback.imageUris.size() - 1).performClick();
        // The click wraps the GET_CONTENT request in a chooser, and the inner picker intent
        // travels as the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The reply goes to the chooser request itself, as the system would send it, carrying the
        // picked URI as data.
        shadowOf(feedback).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    @Test
    public void counterFollowsTheTextAndTurnsRedPast300() {
        FeedBackActivity feedback = open();
        // Three hundred 'a' characters, built by replacing every NUL of a 300-char array; at 300
        // the counter stays grey, and one more character (301) turns it red, so 300 is still
        // within the limit.
        feedback.mEtFeedback.setText(new String(new char[300]).replace('\0', 'a'));
        assertEquals("300", feedback.mTvWordCount.getText().toString());
        assertEquals(ContextCompat.getColor(feedback, R.color.color_9E9E9E), feedback.mTvWordCount.getCurrentTextColor());
        feedback.mEtFeedback.append("b");
        assertEquals("301", feedback.mTvWordCount.getText().toString());
        assertEquals(Color.RED, feedback.mTvWordCount.getCurrentTextColor());
    }

    @Test
    public void plusAsksStorageThenPicksUpToSixAndATapRemovesOne() throws Exception {
        FeedBackActivity feedback = open();
        // Storage is not granted yet, so tapping the "+" tile opens no picker and shows the
        // permission dialog fragment instead.
        tile(feedback, 0).performClick();
        idle();
        assertNull(shadowOf(feedback).getNextStartedActivityForResult());
        assertTrue(feedback.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogAskPermission));
        shadowOf(app).grantPermissions(STORAGE);
        // The grant is fed back under request code 111, after which the activity starts its picker
        // request under code 2011.
        feedback.onRequestPermissionsResult(111, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, 0, 0});
        ShadowActivity.IntentForResult request = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(2011, request.requestCode);
        // Slots fill in order; the trailing nulls are filled by the loop below.
        Uri[] picked = {picture("p0"), null, null, null, null, null};
        shadowOf(feedback).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked[0]));
        idle();
        // One picture plus a trailing null, which stands for the "+" tile.
        assertEquals(Arrays.asList(picked[0], null), feedback.imageUris);

        for (int i = 1; i < 6; i++) {
            picked[i] = picture("p" + i);
            pick(feedback, picked[i]);
        }
        // Six pictures: the "+" is gone.
        assertArrayEquals(picked, feedback.imageUris.toArray());
        assertEquals(6, feedback.mRvUpLoadImage.getAdapter().getItemCount());

        // Tapping the third picture removes it; the list closes up and, being back under six,
        // regains the trailing null, so the adapter still shows six tiles.
        tile(feedback, 2).performClick();
        idle();
        assertEquals(Arrays.asList(picked[0], picked[1], picked[3], picked[4], picked[5], null), feedback.imageUris);
        assertEquals(6, feedback.mRvUpLoadImage.getAdapter().getItemCount());
    }

    @Test
    public void sendPostsTheFormToTheFeedbackServerThenThanksAndCloses() throws Exception {
        // Stub server on its fixed port, recording each posted feedback body; it is stopped in
        // finally so a failed assertion does not leave the port bound.
        LocalServer server = new LocalServer(LocalServer.PORT);
        try {
            // A fixed ANDROID_ID lets the deviceId field of the posted JSON be checked.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
            shadowOf(app).grantPermissions(STORAGE);
            FeedBackActivity feedback = open();
            // Submitting with empty content only shows a toast and keeps the screen open.
            feedback.findViewById(R.id.btn_feedback_submit).performClick();
            idle();
            assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
            assertFalse(feedback.isFinishing());

            pick(feedback, picture("shot"));
            File broken = new File(app.getCacheDir(), "broken.png");
            Files.write(broken.toPath(), "not a picture".getBytes());
            // With invalid image data disallowed, decoding the text file fails, so of the two
            // pictures picked only one reaches imageList.
            ShadowBitmapFactory.setAllowInvalidImageData(false);
            pick(feedback, Uri.fromFile(broken)); // cannot be decoded: left out
            feedback.mEtContactInformation.setText("me@example.org");
            feedback.mEtFeedback.setText("The cleaner works");
            feedback.findViewById(R.id.btn_feedback_submit).performClick();
            // The post completes off the main thread, so the test polls up to 500 times at 20 ms
            // (about ten seconds), draining the looper each round so the success callback can
            // finish the activity.
            for (int i = 0; i < 500 && !feedback.isFinishing(); i++) {
                Thread.sleep(20);
                idle();
            }
            assertTrue(feedback.isFinishing());
            assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
            assertEquals(1, server.feedback.size());
            JSONObject sent = new JSONObject(server.feedback.get(0));
            // contact, content and deviceId echo the form fields and the ANDROID_ID set above,
            // while appId is a fixed value.
            assertEquals("YOUR_APP_ID", sent.getString("appId"));
            assertEquals("me@example.org", sent.getString("contact"));
            assertEquals("The cleaner works", sent.getString("content"));
            assertEquals("device-7", sent.getString("deviceId"));
            assertEquals(1, sent.getJSONArray("imageList").length());
        } finally {
            server.stop();
        }
    }
}
