/*
 * Tests the chat-app cleaner screens with real files written to Robolectric's external storage:
 * the scan that sorts files into image, voice, video and other categories, the clean that deletes
 * the checked categories, and the per-category list that deletes chosen files. The helpers write
 * zero-filled files of known sizes, open a screen through MainActivity with storage and phone
 * permissions granted, follow the launch an activity asked for, and drain the main looper until
 * background work reports done. The scan stores each category under a key that is read back
 * through CacheFileLoader. The list screen and the cleaner's reload both work from those stored
 * lists.
 */
package com.zenlato.charge.czk.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.wechat.WeChartClearActivity;
import com.zenlato.charge.czk.screen.wechat.WeChartSpaceClearActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.common.AlarmHelper;
import app.model.CacheFileInfo;
import app.util.CacheFileLoader;
import app.util.Functions;

/** WeChat and QQ clean: the scan, the clean by category and the per-category list. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCleanTest {

    /**
     * The root under which the scan paths are laid out.
     */
    private final File ext = Environment.getExternalStorageDirectory();
    /**
     * The files written by scanWeChat(), kept so the tests can check which ones were deleted.
     */
    private File jpg, png, amr, mp4, dat;

    /**
     * Creates any missing parent folders and writes that many zero bytes, so the file's size is
     * exact, e.g. 1000 for a.jpg.
     */
    static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /**
     * Drains the main looper and sleeps 5 ms per round until the condition holds, failing after
     * ten seconds of wall time; an interrupt is rethrown unchecked.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the screen that the activity asked for last. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** MainActivity (its permissions granted) → openScreenFunction → the screen. */
    static <T extends Activity> ActivityController<T> open(Functions.Function function, Class<T> cls) {
        // Permissions are granted before MainActivity is built so its permission checks pass;
        // earlier launches are cleared so follow() sees only the one openScreenFunction causes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        main.openScreenFunction(function);
        return follow(main, cls);
    }

    /**
     * Five files: two images of 1000 and 2000 bytes (the second with an upper-case extension), 300
     * bytes of voice, 4000 bytes of video and 500 bytes under the app's cache folder; the scan
     * then runs in the background until scanFinished.
     */
    private ActivityController<WeChartClearActivity> scanWeChat() throws IOException {
        jpg = write(new File(ext, "tencent/MicroMsg/image/a.jpg"), 1000);
        png = write(new File(ext, "tencent/MicroMsg/image/b.PNG"), 2000);
        amr = write(new File(ext, "tencent/MicroMsg/voice/v.amr"), 300);
        mp4 = write(new File(ext, "tencent/MicroMsg/video/m.mp4"), 4000);
        dat = write(new File(ext, "Android/data/com.tencent.mm/cache/x.dat"), 500);
        ActivityController<WeChartClearActivity> controller = open(Functions.Function.WE_CHART_CLEAR, WeChartClearActivity.class);
        await(() -> controller.get().scanFinished);
        return controller;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a category list stored by the scan; the keys are used exactly as the code spells them.
     */
    private static List<CacheFileInfo> saved(String key) {
        return new CacheFileLoader<CacheFileInfo>().load(key);
    }

    @Test
    public void scanSortsBothFoldersIntoFourCategoriesAndStoresThem() throws IOException {
        WeChartClearActivity clear = scanWeChat().get();
        assertEquals(clear.getString(R.string.wechat_clearance), clear.tvToolBar.getText().toString());
        // Images add up to 1000 + 2000 = 3000; the total 3000 + 300 + 4000 + 500 = 7800 is split
        // across two text views, which are joined for the check.
        assertEquals(AlarmHelper.formatSize(3000), clear.tvCacheImage.getText().toString());
        assertEquals(AlarmHelper.formatSize(300), clear.tvCacheMusic.getText().toString());
        assertEquals(AlarmHelper.formatSize(4000), clear.tvCacheVideo.getText().toString());
        assertEquals(AlarmHelper.formatSize(500), clear.tvCacheFile.getText().toString());
        assertEquals(AlarmHelper.formatSize(7800), clear.mTvSumCache.getText().toString() + clear.mTvWeChartRAM.getText());
        assertEquals(clear.getString(R.string.op_clean) + AlarmHelper.formatSize(7800), clear.mBtnCleanUpNow.getText().toString());
        assertEquals(View.VISIBLE, clear.mBtnCleanUpNow.getVisibility());
        // Both images are stored, so the upper-case .PNG extension counts as well.
        assertEquals(2, saved("image").size());
        assertEquals(amr.getPath(), saved("muisc").get(0).path);
        assertEquals(mp4.getPath(), saved("video").get(0).path);
        assertEquals(dat.getPath(), saved("files").get(0).path);
    }

    @Test
    public void qqWithoutItsFoldersShowsZeroSaysSoAndKeepsNoWeChatFiles() throws IOException {
        scanWeChat();
        // Opening the other cleaner with none of its folders present shows the no-junk toast, ends
        // the scan at zero and empties every stored list, including those the earlier scan filled.
        WeChartClearActivity clear = open(Functions.Function.QQ_CLEAR, WeChartClearActivity.class).get();
        assertEquals(clear.getString(R.string.qq_special_clearance), clear.tvToolBar.getText().toString());
        assertEquals("没有垃圾", ShadowToast.getTextOfLatestToast());
        assertTrue(clear.scanFinished);
        assertEquals(AlarmHelper.formatSize(0), clear.tvCacheImage.getText().toString());
        assertEquals(AlarmHelper.formatSize(0), clear.mTvSumCache.getText().toString() + clear.mTvWeChartRAM.getText());
        assertTrue(saved("image").isEmpty() && saved("muisc").isEmpty() && saved("files").isEmpty() && saved("video").isEmpty());
    }

    @Test
    public void cleanDeletesTheCheckedCategoriesAndOpensTheResult() throws IOException {
        WeChartClearActivity clear = scanWeChat().get();
        // Clicking the video box takes the video out of the clean: 7800 − 4000 = 3800.
        click(clear.mCkCacheVideo);
        assertEquals(clear.getString(R.string.op_clean) + AlarmHelper.formatSize(3800), clear.mBtnCleanUpNow.getText().toString());

        shadowOf(clear).clearNextStartedActivities();
        click(clear.mBtnCleanUpNow);
        // Cleaning deletes the checked categories, clears their stored lists and finishes the
        // screen; the result screen gets the function's value in its extra.
        await(clear::isFinishing);
        assertFalse(jpg.exists() || png.exists() || amr.exists() || dat.exists());
        assertTrue(mp4.exists());
        assertTrue(saved("image").isEmpty());
        assertEquals(1, saved("video").size());
        Intent result = shadowOf(clear).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Functions.Function.WE_CHART_CLEAR.value, result.getIntExtra("data open result screen", 0));
    }

    @Test
    public void categoryListDeletesTheChosenFilesAndTheCleanerReloads() throws IOException {
        ActivityController<WeChartClearActivity> cleaner = scanWeChat();
        WeChartClearActivity clear = cleaner.get();
        // The image row opens the list; the cleaner is paused and stopped as if it had been left,
        // so resuming it later brings the reload.
        click(clear.findViewById(R.id.layoutCacheImage));
        cleaner.pause().stop();
        WeChartSpaceClearActivity list = follow(clear, WeChartSpaceClearActivity.class).get();
        await(() -> list.adapter != null);
        assertEquals("图片清理", list.tvToolBar.getText().toString());
        // The images are laid out three per row.
        assertEquals(3, ((GridLayoutManager) list.mRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals(2, list.adapter.getItemCount());

        // Measuring and laying out the list makes it bind the view holder for position 0, which
        // the click needs.
        list.mRecyclerView.measure(0, 0);
        list.mRecyclerView.layout(0, 0, 1080, 1920);
        String chosen = list.cacheItems.get(0).path;
        click(list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ckWechatItem));
        assertTrue(list.cacheItems.get(0).selected);
        click(list.btnWeChartClear);
        await(() -> list.adapter.getItemCount() == 1);
        assertFalse(new File(chosen).exists());
        // Which image comes first depends on the list's order, so the kept file is worked out from
        // the chosen path.
        File kept = chosen.equals(jpg.getPath()) ? png : jpg;
        assertTrue(kept.exists());
        assertEquals(kept.getPath(), saved("image").get(0).path);

        // The toolbar box marks the remaining item as selected.
        click(list.mCkToolBar);
        assertTrue(list.cacheItems.get(0).selected);

        // Restart and resume reload the cleaner from the stored lists: the remaining image plus
        // 300 + 4000 + 500 = 4800 from the other categories.
        cleaner.restart().resume();
        await(() -> !clear.reloadOnResume);
        assertEquals(AlarmHelper.formatSize(kept.length()), clear.tvCacheImage.getText().toString());
        assertEquals(AlarmHelper.formatSize(kept.length() + 4800), clear.mTvSumCache.getText().toString() + clear.mTvWeChartRAM.getText());
    }

    @Test
    public void categoryListWithNothingStoredShowsItsEmptyText() throws InterruptedException {
        // With nothing stored for the category named in the extra, the list shows its empty text,
        // creates no adapter and hides the clean button.
        Intent intent = new Intent().putExtra("files", 3);
        WeChartSpaceClearActivity list = Robolectric.buildActivity(WeChartSpaceClearActivity.class, intent).setup().get();
        await(() -> list.tvWechartSpace.getVisibility() == View.VISIBLE);
        assertNull(list.adapter);
        assertEquals(View.GONE, list.btnWeChartClear.getVisibility());

        // Left while loading: the load's result comes after the views are unbound.
        Robolectric.buildActivity(WeChartSpaceClearActivity.class, intent).create().destroy();
        // Waits up to 400 rounds of 5 ms for the background load to post its result, then runs it,
        // so the late result is handled after destroy without the test failing.
        for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
