/*
 * Reads the device call log and shows its first record, newest first, as the selected call: name
 * or number, time, an h:m:s duration and status. The add-contact row is hidden when that number
 * matches a stored contact. onViewClicked dispatches on view id to close the screen, add the
 * number to the AppPrefs blacklist, start a dial or settings task behind a permission request, or
 * open the system insert-contact screen prefilled with the number. launch starts the screen from
 * the application context in a new task.
 */
package com.zenlato.charge.czk.screen.phone;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.common.AlarmHelper;
import app.base.core.common.model.CallRecord;
import app.base.core.common.model.BlockedNumber;
import app.base.core.common.screen.phone.PhoneOpenSettingsTask;
import app.base.core.common.screen.phone.PhoneDialTask;
import app.base.PermissionActivity;
import app.util.AppPrefs;

import common.util.CommonUtils;

import com.zenlato.charge.czk.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

public class PhoneActivity extends PermissionActivity {
    public TextView tvPhoneName;
    public TextView tvPhoneNumber;
    public TextView tvPhoneIncomingTime;
    public TextView tvPhoneCallTime;
    public TextView tvPhoneCallStatus;
    public LinearLayout layoutPhoneAdd;

    /**
     * Set from the call log in onCreate; the blacklist and add cases and getSelectedCall read it.
     */
    public CallRecord selectedCall;
    public List<BlockedNumber> contacts;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phone);
        // Assigns the text views and layoutPhoneAdd, so it must come before any setText below.
        ButterKnife.bind(this);
        List<CallRecord> callRecords = new ArrayList<>();
        // DEFAULT_SORT_ORDER sorts by date descending, so row 0 is the latest call; a null
        // projection returns every column.
        Cursor cursor = this.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        Log.i("HYC", CommonUtils.newBuilder("cursor count:").append(cursor.getCount()).toString());
        while (cursor.moveToNext()) {
            String number;
            long date;
            int duration;
            int type;
            String name;
            name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            // Dashes and spaces are stripped next, so "012-345 678" is stored as "012345678".
            number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            // A hidden caller's entry may have no number; it counts as an empty one.
            number = number == null ? "" : number.replaceAll("-", "").replaceAll(" ", "");
            date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
            duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));

            type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));

            callRecords.add(new CallRecord(name, number, date, duration, type));
        }
        // Closed before the empty check, so finish() leaves no open cursor.
        cursor.close();
        // With an empty call log there is no call to show
        if (callRecords.isEmpty()) {
            finish();
            return;
        }
        selectedCall = callRecords.get(0);
        String phoneName = selectedCall.getName();
        // TextUtils.isEmpty is true for both null and "", so an uncached name falls back to the
        // number.
        if (!TextUtils.isEmpty(phoneName)) {
            tvPhoneName.setText(phoneName);
        } else {
            tvPhoneName.setText(selectedCall.number);
        }
        tvPhoneNumber.setText(selectedCall.number);
        tvPhoneIncomingTime.setText(AlarmHelper.formatTime(selectedCall.date));
        int duration = selectedCall.duration;
        int hours = 0, minutes = 0, seconds = 0;
        // Splits the seconds into parts: 3725 gives 1 h with a remainder of 125, then 2 min and 5
        // s; under an hour, 125 gives 0 h, 2 min and 5 s; 7200 stops at 2 h with 0 and 0.
        if (duration >= 3600) {
            hours = duration / 3600;
            seconds = duration % 3600;
            if (seconds == 0) {
                // no minutes or seconds left over
            } else {
                if (seconds >= 60) {
                    minutes = seconds / 60;
                    seconds = seconds % 60;
                    if (seconds == 0) {
                    }
                }
            }

        } else {
            minutes = duration / 60;
            seconds = duration % 60;
            if (seconds == 0) {
            }

        }
        // Parts are not zero-padded, so 3725 s shows as "1:2:5".
        tvPhoneCallTime.setText(hours + ":" + minutes + ":" + seconds + "");
        tvPhoneCallStatus.setText(selectedCall.getStatus());
        contacts = AlarmHelper.getContacts(this);
        for (int j = 0; j < contacts.size(); j++) {
            // Contact numbers lose their spaces, while the call number is only trimmed at its
            // ends; any match hides the add row, and the loop keeps scanning after one.
            if (contacts.get(j).number.replaceAll(" ", "").equals(selectedCall.number.trim())) {
                layoutPhoneAdd.setVisibility(View.GONE);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPhoneClose:
                finish();
                break;
            case R.id.layoutPhoneBlacklist:
                    // Appends without looking for an existing entry, then saves the whole list and
                    // closes.
                    List<BlockedNumber> blackItems = AppPrefs.getBlacklist();
                    String number = selectedCall.number.replaceAll(" ", "");
                    blackItems.add(new BlockedNumber(selectedCall.name, number));
                    AppPrefs.saveBlacklist(blackItems);
                    finish();
                break;
            case R.id.layoutPhoneCall:
                try{
                    // Any exception from the permission request is printed and swallowed, leaving
                    // the screen open.
                    requestCallPermission(new PhoneDialTask(this));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.ivPhoneSettings:
                try {
                    requestContactsPermission(new PhoneOpenSettingsTask(this));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case  R.id.layoutPhoneAdd:
                    Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION, Uri
                            .withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                    // Each setType replaces the type and also clears the data URI set above, so
                    // the intent goes out with the action, the raw_contact type and the phone
                    // extra.
                    intent.setType("vnd.android.cursor.dir/person");
                    intent.setType("vnd.android.cursor.dir/contact");
                    intent.setType("vnd.android.cursor.dir/raw_contact");
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, selectedCall.number);
                    startActivity(intent);
                    finish();
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context;
     * CLEAR_TASK clears the task the activity is started into.
     */
    public static void launch() {
        Intent intent = new Intent(LitePalApplication.getContext(), PhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LitePalApplication.getContext().startActivity(intent);
    }

    public static CallRecord getSelectedCall(PhoneActivity phoneActivity) {
        return phoneActivity.selectedCall;
    }

    /**
     * ACTION_CALL places the call at once rather than opening the dialer, and needs the CALL_PHONE
     * permission.
     */
    public void dialNumber(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }
}
