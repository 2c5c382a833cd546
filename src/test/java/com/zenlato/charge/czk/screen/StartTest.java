/*
 * Tests the splash screen's first-start flow: the consent dialog, the rule that both boxes must be
 * ticked before agreeing, what agreeing and disagreeing do, and the dialog's two links.
 * startSplash() resets the dialog record, builds a new splash and drains the looper, returning the
 * dialog it showed or null. The stored flag under home_check_dialog decides whether a later start
 * shows the dialog again.
 */
package com.zenlato.charge.czk.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.about.WebActivity;
import com.zenlato.charge.czk.screen.main.MainActivity;
import com.zenlato.charge.czk.screen.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

/** First start: the splash, the consent dialog and its answers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The splash built by the latest startSplash(); the tests read its launches and its finishing
     * state.
     */
    private SplashActivity splash;

    private Dialog startSplash() {
        ShadowDialog.reset();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Moves the main looper's clock forward, running tasks delayed up to that time, such as the
     * delayed opening of the main screen.
     */
    private static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void agreeNeedsBothTicksThenOpensMainAndIsRemembered() {
        Dialog dialog = startSplash();
        assertTrue(dialog.isShowing());

        // With only the privacy box ticked, agreeing is refused with a toast, the dialog stays
        // open and the flag keeps its default.
        dialog.findViewById(R.id.checkPrivacy).performClick();
        dialog.findViewById(R.id.btnAgreeToAuthorize).performClick();
        assertEquals("请勾选同意选项", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(AppPrefs.prefs.getBoolean("home_check_dialog", true));

        dialog.findViewById(R.id.checkUser).performClick();
        dialog.findViewById(R.id.btnAgreeToAuthorize).performClick();
        // The main screen opens after a delay, so a second of looper time is passed before
        // checking.
        pass(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertFalse(AppPrefs.prefs.getBoolean("home_check_dialog", true));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The next start goes straight on, without the dialog.
        assertNull(startSplash());
        pass(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        Dialog dialog = startSplash();
        // Disagree finishes the splash without starting anything and leaves the flag unset, so the
        // dialog would show again on the next start.
        dialog.findViewById(R.id.tvDisagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(AppPrefs.prefs.getBoolean("home_check_dialog", true));
    }

    @Test
    public void eachLinkOpensItsPage() {
        Dialog dialog = startSplash();
        // Each link starts the web page with its address in the TYPE_URL extra, while the dialog
        // stays open.
        dialog.findViewById(R.id.cbPrivacyAgreement).performClick();
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        dialog.findViewById(R.id.cbUserAgreement).performClick();
        Intent use = shadowOf(splash).getNextStartedActivity();

        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://www.app-docs.example/terms/privacy.html", privacy.getStringExtra("TYPE_URL"));
        assertEquals("http://www.app-docs.example/terms/use.html", use.getStringExtra("TYPE_URL"));
        assertTrue(dialog.isShowing());
    }
}
