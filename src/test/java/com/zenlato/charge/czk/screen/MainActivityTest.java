/*
 * Checks the main screen's bottom navigation and the figures and lists each tab shows, building a
 * fresh MainActivity per test and draining the main looper after launch and after every tab
 * change. Storage and memory are seeded through Robolectric shadows before launch, so the home
 * gauges can be checked as used fractions. The personal tab's counters are seeded through
 * AppPrefs.
 */
package com.zenlato.charge.czk.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.util.AppPrefs;
import app.util.Functions;

/** The main screen: its three tabs and what each shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One gibibyte, 2^30 bytes, used to seed memory sizes and to build the expected formatted
     * sizes.
     */
    private static final long GB = 1L << 30;

    private MainActivity start() {
        // setup() takes the activity through create, start and resume; the idle then lets posted
        // fragment work finish before any assertion.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void select(MainActivity main, int item) {
        main.mBottomNavigationView.setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int background(View view) {
        // Assumes the view's background is a plain ColorDrawable; any other drawable makes the
        // cast throw.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void tabsSwitchWithTheirTitleAndColours() {
        MainActivity main = start();
        assertEquals(main.getString(R.string.app_name), main.tvTitleToolbar.getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.color_4B71FF), background(main.layoutTitle));

        select(main, R.id.navigation_tools);
        assertEquals(main.getString(R.string.title_tool), main.tvTitleToolbar.getText().toString());
        // On the tools tab the title text still changes, but the whole title bar is hidden.
        assertEquals(View.GONE, main.layoutTitle.getVisibility());
        assertTrue(main.toolFragment.isVisible());
        assertTrue(main.homeFragment.isHidden());

        select(main, R.id.navigation_persional);
        // The personal tab shows the bar again with an empty title and a different bar colour from
        // home.
        assertEquals("", main.tvTitleToolbar.getText().toString());
        assertEquals(View.VISIBLE, main.layoutTitle.getVisibility());
        assertEquals(ContextCompat.getColor(main, R.color.color_4C72FF), background(main.layoutTitle));
        assertTrue(main.personalFragment.isVisible());
        assertTrue(main.toolFragment.isHidden());

        select(main, R.id.navigation_home);
        assertEquals(main.getString(R.string.app_name), main.tvTitleToolbar.getText().toString());
        assertTrue(main.homeFragment.isVisible());
        // isVisible is false for a hidden fragment, so this confirms personal was hidden again on
        // the way back home.
        assertFalse(main.personalFragment.isVisible());
    }

    @Test
    public void homeShowsTheDeviceFiguresAndItsFunctionLists() {
        Context context = RuntimeEnvironment.getApplication();
        // A data directory of 1000 blocks with 250 free and 250 available means 750 used, so
        // storage progress over max is 0.75.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GB total with 1 GB available gives 3 GB used: a 0.75 memory ratio and a "used of
        // total" text built from 3 GB and 4 GB.
        memory.totalMem = 4 * GB;
        memory.availMem = GB;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        MainActivity main = start();
        // Compared as a ratio, so the test does not depend on the scale chosen for maxProgress.
        assertEquals(0.75, main.homeFragment.prgStorageUsed.progress / main.homeFragment.prgStorageUsed.maxProgress, 1e-9);
        assertEquals(0.75, main.homeFragment.prgMemoryUsed.progress / main.homeFragment.prgMemoryUsed.maxProgress, 1e-9);
        assertEquals(main.getString(R.string.home_used_of_total,
                android.text.format.Formatter.formatFileSize(main, 3 * GB), android.text.format.Formatter.formatFileSize(main, 4 * GB)),
                main.homeFragment.tvMemoryUsed.getText().toString());
        // The horizontal list mirrors the clean/boost function table and the vertical list the
        // security table, one row per entry.
        assertEquals(Functions.CLEAN_BOOST.length, main.homeFragment.rcvHorizontal.getAdapter().getItemCount());
        assertEquals(Functions.SECURITY.length, main.homeFragment.rcvVertical.getAdapter().getItemCount());
    }

    @Test
    public void toolsShowsItsThreeLists() {
        MainActivity main = start();
        select(main, R.id.navigation_tools);
        assertEquals(Functions.CLEAN_BOOST.length, main.toolFragment.rcvCleanBoost.getAdapter().getItemCount());
        assertEquals(Functions.SECURITY.length, main.toolFragment.rcvSecurity.getAdapter().getItemCount());
        assertEquals(Functions.APP_CLEAR.length, main.toolFragment.rvApplicationClear.getAdapter().getItemCount());
    }

    @Test
    public void personalShowsItsCounters() {
        // Seeded before launch so the values are in place when the personal tab renders.
        AppPrefs.prefs.edit().putLong("COUNT_PEEDUP", 3).apply();
        // 1572864 bytes is 1.5 × 1048576, which the screen formats as text ending in 1.5MB.
        AppPrefs.prefs.edit().putLong(AppPrefs.KEY_TOTAL_CLEANED, 1572864).apply();
        MainActivity main = start();
        select(main, R.id.navigation_persional);
        assertEquals(main.getString(R.string.has_accelerated_the_application_for_you) + "3次", main.personalFragment.tvSumpeedUp.getText().toString());
        assertTrue(main.personalFragment.tvSumclear.getText().toString().endsWith("1.5MB"));
    }
}
