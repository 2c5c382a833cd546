/*
 * Drives the clipboard history screens through Robolectric against the real app prefs and the
 * system clipboard. MainActivity is started first, and each of its resumes copies the current clip
 * into AppPrefs. open() walks from the Tools tab to ClipBoardActivity, and next() follows each
 * started intent into the following screen. store() seeds entries directly and stored() reads
 * their texts back, so the assertions check the saved list and not only the views.
 */
package com.zenlato.charge.czk.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.clipboard.ClipBoardActivity;
import com.zenlato.charge.czk.screen.clipboard.ClipBoardSettings;
import com.zenlato.charge.czk.screen.clipboard.ClipContentActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.common.AlarmHelper;
import app.model.ClipEntry;
import app.util.AppPrefs;
import app.util.Functions.Function;

/** The clipboard history: capture on resume, list, detail, clean-up and the recording switch. */
@RunWith(RobolectricTestRunner.class)
public class ClipBoardTest {
    /**
     * One hour in milliseconds. store() uses it to space the seeded clips five hours apart.
     */
    private static final long HOUR = 3600_000L;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper, which also lets the next debounced click through. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Puts a plain-text clip with an empty label on the application's clipboard, where
     * MainActivity reads it on resume.
     */
    private static void copy(String text) {
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("", text));
    }

    private static List<String> stored() {
        List<String> texts = new ArrayList<>();
        for (ClipEntry entry : AppPrefs.getSavedClipEntries()) texts.add(entry.getText());
        return texts;
    }

    private static void store(String... texts) {
        List<ClipEntry> entries = new ArrayList<>();
        // Entry i gets time (i+1)*5 hours and starts unchecked. So store("a","b","c") gives 5h,
        // 10h and 15h, making "c" the newest: it should show first, with formatTime(15 * HOUR).
        for (int i = 0; i < texts.length; i++) entries.add(new ClipEntry(texts[i], (i + 1) * 5 * HOUR, false));
        AppPrefs.saveClipEntries(entries);
    }

    /**
     * Pops intents started from the given activity until one names the wanted class, skipping
     * implicit intents and other screens. It fails, with the class name as the message, once none
     * are left. The match is built and set up with that very intent, so its extras reach it, and
     * the looper is drained before it is returned.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull(type.getName(), intent);
        } while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Tools tab, clipboard row; the list laid out. */
    private static ClipBoardActivity open(MainActivity main) {
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        idle();
        main.toolFragment.onFunctionClick(Function.CLIP_BOARD);
        ClipBoardActivity list = next(main, ClipBoardActivity.class);
        // Without a measure and layout the RecyclerView creates no view holders, and row() would
        // get null for every position. 480×800 leaves room for the few seeded rows.
        list.rvClipBoard.measure(0, 0);
        list.rvClipBoard.layout(0, 0, 480, 800);
        return list;
    }

    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static View row(ClipBoardActivity list, int position) {
        // Works only for laid-out positions: a position with no holder throws a
        // NullPointerException here.
        return list.rvClipBoard.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void resumeCapturesTheClipboardUnlessRecordingIsOff() {
        // Taken before the copy, so the captured entry's time can be checked to be no earlier.
        long before = System.currentTimeMillis();
        copy("first");
        ActivityController<MainActivity> main = start();
        assertEquals(Arrays.asList("first"), stored());
        assertTrue(AppPrefs.getSavedClipEntries().get(0).time >= before);

        ClipBoardActivity list = open(main.get());
        click(list.idMenuToolbar);
        ClipBoardSettings settings = next(list, ClipBoardSettings.class);
        assertTrue(settings.swBoardSettings.isChecked());
        // Turning the switch off must stop capture. "second" is copied and MainActivity goes
        // through pause and resume, yet the store still holds only "first".
        click(settings.swBoardSettings);
        copy("second");
        main.pause().resume();
        idle();
        assertEquals(Arrays.asList("first"), stored());

        // The settings screen stays alive, so the same switch turns recording back on. The next
        // resume then adds "second", at whatever position.
        click(settings.swBoardSettings);
        main.pause().resume();
        idle();
        assertEquals(2, stored().size());
        assertTrue(stored().contains("second"));
    }

    @Test
    public void listShowsNewestFirstWithTimesAndBoxes() {
        // With nothing saved, the empty-state layout shows and the list layout is gone.
        ClipBoardActivity empty = open(start().get());
        assertEquals(View.VISIBLE, empty.layoutNoDataClipboard.getVisibility());
        assertEquals(View.GONE, empty.layoutRvClipBoard.getVisibility());

        store("a", "b", "c");
        ClipBoardActivity list = open(start().get());
        assertEquals(View.VISIBLE, list.layoutRvClipBoard.getVisibility());
        assertEquals("c", ((TextView) row(list, 0).findViewById(R.id.tvItemClipboard)).getText().toString());
        assertEquals(AlarmHelper.formatTime(15 * HOUR),
                ((TextView) row(list, 0).findViewById(R.id.tvItemTimetvClipboard)).getText().toString());
        assertEquals("a", list.clipBoardList.get(2).getText());

        // Select-all checks every entry. Unchecking one row's box afterwards clears only that
        // entry.
        click(list.ckSelectAllClipBoard);
        for (ClipEntry entry : list.clipBoardList) assertTrue(entry.isChecked());
        click(row(list, 1).findViewById(R.id.ckItemClipBoard));
        assertFalse(list.clipBoardList.get(1).isChecked());
        assertTrue(list.clipBoardList.get(0).isChecked());
    }

    @Test
    public void detailShowsAndDeletesTheTappedClip() {
        store("a", "b", "c");
        ClipBoardActivity list = open(start().get());
        click(row(list, 0));
        ClipContentActivity detail = next(list, ClipContentActivity.class);
        assertEquals("c", detail.tvMessage.getText().toString());
        assertEquals(AlarmHelper.formatTime(15 * HOUR), detail.tvTime.getText().toString());

        // Deleting from the detail removes "c" and leaves "b" then "a". It then starts AdActivity
        // and finishes the detail.
        click(detail.findViewById(R.id.tvClearUpClipBoard));
        assertEquals(Arrays.asList("b", "a"), stored());
        next(detail, AdActivity.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cleanUpDeletesTheCheckedClipsForGood() {
        copy("old");
        ActivityController<MainActivity> main = start();
        // Overwrites what start() captured, so "old" is now the 10-hour entry and sits at row 0.
        store("a", "old");
        ClipBoardActivity list = open(main.get());
        click(row(list, 0).findViewById(R.id.ckItemClipBoard));
        click(list.findViewById(R.id.tvClearUpClipBoard));
        assertEquals(Arrays.asList("a"), stored());
        next(list, AdActivity.class);

        // After the clean-up, a resume captures only "new". The store holds "a" and "new", and the
        // deleted "old" does not come back.
        copy("new");
        main.pause().resume();
        idle();
        assertEquals(2, stored().size());
        assertFalse(stored().contains("old"));
    }
}
