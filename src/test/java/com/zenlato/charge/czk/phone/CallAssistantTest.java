/*
 * Tests of the call assistant under Robolectric: the blocker that ends calls, the PhoneActivity
 * popup shown after a call, the settings screen and the whitelist and blacklist screens.
 * TelecomManager.endCall is replaced by EndCallShadow, which counts calls so tests can tell how
 * many rings were ended. Contacts and the call log come from Rows cursors registered on their
 * content URIs, and ring sets the telephony shadow's call state, which reaches the listener the
 * phone-state receiver registers. Lists and switches are checked through what AppPrefs stores, and
 * each step goes on from the next activity start recorded on a shadow.
 */
package com.zenlato.charge.czk.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.phone.PhoneActivity;
import com.zenlato.charge.czk.screen.phone.PhoneAddWithListActivity;
import com.zenlato.charge.czk.screen.phone.PhoneDetailPagesActvity;
import com.zenlato.charge.czk.screen.phone.PhoneListActivity;
import com.zenlato.charge.czk.screen.phone.PhoneSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowTelecomManager;

import java.util.Arrays;
import java.util.List;

import app.base.PermissionActivity;
import app.base.core.common.model.BlockedNumber;
import app.util.AppPrefs;

/** The call assistant: the blocker, the after-call popup, its settings and the two lists. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallAssistantTest.EndCallShadow.class)
public class CallAssistantTest {

    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        /**
         * Static, so setUp resets it to 0 before each test.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            // Counts each end request and reports success without touching any call.
            ended++;
            return true;
        }
    }

    /** Rewinds on each query. */
    static class Rows extends RoboCursor {
        /**
         * A fixed table of rows under the given column names.
         */
        Rows(String[] columns, Object[][] rows) {
            setColumnNames(Arrays.asList(columns));
            setResults(rows);
        }

        @Override
        public void setQuery(Uri uri, String[] projection, String selection, String[] args, String order) {
            super.setQuery(uri, projection, selection, args, order);
            // RoboCursor keeps its position across queries; moving to -1 makes the next moveToNext
            // return row 0 again, so the same cursor serves repeated queries.
            moveToPosition(-1);
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EndCallShadow.ended = 0;
        // Granted up front because ending a call through TelecomManager requires
        // ANSWER_PHONE_CALLS.
        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        // Default contact: Ann at "555 0101".
        contacts(new Object[][]{{"Ann", "555 0101"}});
    }

    private void contacts(Object[][] rows) {
        shadowOf(app.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new Rows(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, rows));
    }

    private void callLog(String name, String number, int duration, int type) {
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI,
                new Rows(new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                        CallLog.Calls.DURATION, CallLog.Calls.TYPE},
                        new Object[][]{{name, number, 1_000_000L, duration, type}}));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private void ring(String number) {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the state with a number notifies the listeners registered on the telephony
        // shadow.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
    }

    private static void grant(PermissionActivity activity, String permission) {
        shadowOf(activity.getApplication()).grantPermissions(permission);
        // Delivers the grant as if the user had accepted, so the action held back for the
        // permission goes ahead.
        activity.onRequestPermissionsResult(111, new String[]{permission},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 480×800 measure and layout so the list binds view holders for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static PhoneActivity popup(Intent intent) {
        return Robolectric.buildActivity(PhoneActivity.class, intent).setup().get();
    }

    @Test
    public void blockerEndsBlacklistedKnownOrUnknownCallersAsSet() {
        // Stored as "555-0100" but rung as "555 0100", and the call is still ended, so the match
        // ignores separators.
        AppPrefs.saveBlacklist(Arrays.asList(new BlockedNumber("Spam", "555-0100")));
        ring("555 0100");
        // The manifest receiver gets the phone-state broadcast and listens to the call state.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        assertEquals(1, EndCallShadow.ended);

        ring("5550101");
        ring("5550199");
        // By default neither a contact ("5550101" matches Ann's "555 0101") nor a stranger is
        // ended.
        assertEquals("a contact and a stranger ring on", 1, EndCallShadow.ended);

        AppPrefs.prefs.edit().putBoolean("BLOCK_KNOWN_NUMBERS", true).apply();
        ring("555-0101");
        ring("5550199");
        // With known numbers blocked, only the contact is ended, which brings the count to 2.
        assertEquals(2, EndCallShadow.ended);

        AppPrefs.prefs.edit().putBoolean("BLOCK_KNOWN_NUMBERS", false)
                .putBoolean("BLOCK_UNKNOWN_NUMBERS", true).apply();
        ring("5550101");
        ring("5550199");
        // With only unknown numbers blocked, only the stranger is ended, which brings the count to
        // 3.
        assertEquals(3, EndCallShadow.ended);
    }

    @Test
    public void idleLineOpensThePopupWithTheLatestCallAndItsActions() {
        // No cached name and 3725 seconds: 3725 = 1×3600 + 2×60 + 5, shown below as "1:2:5".
        callLog(null, "555-0199", 3725, CallLog.Calls.INCOMING_TYPE);
        ring("5550199");
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle();
        // State 0 is CALL_STATE_IDLE; going back to idle is what starts the popup.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(0);
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneActivity.class.getName(), popup.getComponent().getClassName());

        PhoneActivity phone = popup(popup);
        assertEquals("5550199", phone.tvPhoneName.getText().toString());
        assertEquals("1:2:5", phone.tvPhoneCallTime.getText().toString());
        // The caller is not a contact, so the add-contact action is shown.
        assertEquals(View.VISIBLE, phone.layoutPhoneAdd.getVisibility());
        // Blacklisting stores the number and closes the popup.
        click(phone.findViewById(R.id.layoutPhoneBlacklist));
        assertEquals("5550199", AppPrefs.getBlacklist().get(0).number);
        assertTrue(phone.isFinishing());

        // Reopened from the same recorded intent for each action.
        phone = popup(popup);
        click(phone.findViewById(R.id.layoutPhoneCall));
        // The call starts only after CALL_PHONE is granted, as ACTION_CALL with a tel: URI.
        grant(phone, Manifest.permission.CALL_PHONE);
        Intent call = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550199", call.getDataString());
        assertTrue(phone.isFinishing());

        phone = popup(popup);
        click(phone.findViewById(R.id.ivPhoneSettings));
        // Settings open once READ_CONTACTS is granted.
        grant(phone, Manifest.permission.READ_CONTACTS);
        assertEquals(PhoneSettingsActivity.class.getName(),
                shadowOf(phone).getNextStartedActivity().getComponent().getClassName());

        click(phone.layoutPhoneAdd);
        Intent add = shadowOf(phone).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, add.getAction());
        // The insert-contact intent is filled in with the number.
        assertEquals("5550199", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        callLog("Ann", "555 0101", 59, CallLog.Calls.MISSED_TYPE);
        phone = popup(popup);
        assertEquals("Ann", phone.tvPhoneName.getText().toString());
        // 59 seconds is shown as "0:0:59"; Ann is a contact, so the add action is hidden.
        assertEquals("0:0:59", phone.tvPhoneCallTime.getText().toString());
        assertEquals(View.GONE, phone.layoutPhoneAdd.getVisibility());
        click(phone.findViewById(R.id.ivPhoneClose));
        assertTrue(phone.isFinishing());

        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI,
                new Rows(new String[]{CallLog.Calls.NUMBER}, new Object[0][]));
        assertTrue("an empty call log closes the popup", popup(popup).isFinishing());
    }

    @Test
    public void settingsSwitchesStoreTheBlockerOptionsAndOpenTheLists() {
        PhoneSettingsActivity settings = Robolectric.buildActivity(PhoneSettingsActivity.class).setup().get();
        // The call reminder is on by default; the three clicks turn on both block options and turn
        // the reminder off.
        assertTrue(settings.swCallReminder.isChecked());
        click(settings.swUnknownNumber);
        click(settings.swKnownNumber);
        click(settings.swCallReminder);
        assertTrue(AppPrefs.isBlockUnknownNumbers());
        assertTrue(AppPrefs.isBlockKnownNumbers());
        assertTrue(!AppPrefs.isCallReminder());

        click(settings.findViewById(R.id.layoutWhitelist));
        // The list type extra is 1 for the whitelist and 2 for the blacklist.
        assertEquals(1, shadowOf(settings).getNextStartedActivity().getIntExtra("PHONE_LIST_TYPE", 0));
        click(settings.findViewById(R.id.layoutBlacklist));
        assertEquals(2, shadowOf(settings).getNextStartedActivity().getIntExtra("PHONE_LIST_TYPE", 0));
    }

    @Test
    public void listsShowRemoveAndAddEntries() {
        AppPrefs.saveBlacklist(Arrays.asList(new BlockedNumber("A", "1"), new BlockedNumber("B", "2")));
        Intent blacklist = new Intent(app, PhoneListActivity.class).putExtra("PHONE_LIST_TYPE", 2);
        ActivityController<PhoneListActivity> shown = Robolectric.buildActivity(PhoneListActivity.class, blacklist).setup();
        PhoneListActivity list = shown.get();
        RecyclerView rows = laidOut(list.rvPhoneList);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is B; the detail screen receives that position as PHONE_LIST_TYPE_POSITION.
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("PHONE_LIST_TYPE_POSITION", -1));

        PhoneDetailPagesActvity page = Robolectric.buildActivity(PhoneDetailPagesActvity.class, detail).setup().get();
        assertEquals("B", page.tvNamePages.getText().toString());
        assertEquals("2", page.tvPhoneNumberPages.getText().toString());
        // Removing B leaves one entry, and the list shows it after a pause and resume.
        click(page.findViewById(R.id.layoutRemovePages));
        assertTrue(page.isFinishing());
        assertEquals(1, AppPrefs.getBlacklist().size());
        shown.pause().resume();
        assertEquals(1, laidOut(list.rvPhoneList).getAdapter().getItemCount());

        contacts(new Object[][]{{"Ann", "5550101"}, {"Bob", "5550102"}});
        Intent whitelist = new Intent(app, PhoneListActivity.class).putExtra("PHONE_LIST_TYPE", 1);
        list = Robolectric.buildActivity(PhoneListActivity.class, whitelist).setup().get();
        // The add button is shown for the whitelist.
        assertEquals(View.VISIBLE, list.idMenuToolbar.getVisibility());
        click(list.idMenuToolbar);
        Intent add = shadowOf(list).getNextStartedActivity();
        PhoneAddWithListActivity picker = Robolectric.buildActivity(PhoneAddWithListActivity.class, add).setup().get();
        // Picks row 1 of the contact picker, Bob, then confirms; only Bob is stored and the picker
        // closes.
        click(laidOut(picker.rvAddWithList).findViewHolderForAdapterPosition(1).itemView);
        click(picker.findViewById(R.id.btnPhoneWithList));
        List<BlockedNumber> stored = AppPrefs.getWhitelist();
        assertEquals(1, stored.size());
        assertEquals("Bob", stored.get(0).name);
        assertTrue(picker.isFinishing());
    }
}
