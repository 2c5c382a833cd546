/*
 * Reacts to call state changes on behalf of a PhoneCallReceiver. On idle it opens PhoneActivity
 * unless the callAssistantReminder preference is false. On ringing it normalises the incoming
 * number and ends the call through the receiver in three cases: the number matches the saved
 * blacklist; it matches a contact while BLOCK_KNOWN_NUMBERS is on; or it matches no contact while
 * BLOCK_UNKNOWN_NUMBERS is on.
 */
package app.phonecall;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.common.AlarmHelper;
import app.base.core.common.model.BlockedNumber;
import app.util.AppPrefs;

import com.zenlato.charge.czk.receiver.PhoneCallReceiver;
import com.zenlato.charge.czk.screen.phone.PhoneActivity;

import java.util.List;

import org.litepal.LitePalApplication;

/**
 * 呼叫状态改变监听器
 */
public class CallStateListener extends PhoneStateListener {
    public final PhoneCallReceiver receiver;

    public CallStateListener(PhoneCallReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) { //重写PhoneStateListener的onCallStateChanged方法。
        super.onCallStateChanged(state, phoneNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (AppPrefs.prefs.getBoolean("callAssistantReminder", true)) {
                    PhoneActivity.launch();
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING: //响铃:
                // Only spaces and hyphens are stripped, so "+1 555-0100" becomes "+15550100" and
                // still differs from "15550100"; each stored number gets the same treatment before
                // comparing.
                String number =  phoneNumber.replaceAll(" ", "").replaceAll("-", "");
                List<BlockedNumber> blockedNumbers = AppPrefs.getBlacklist();
                if (AppPrefs.prefs.getBoolean("BLOCK_KNOWN_NUMBERS", false)) {
                    // With BLOCK_KNOWN_NUMBERS on, every contact is matched exactly as if it were
                    // blacklisted.
                    blockedNumbers.addAll(AlarmHelper.getContacts(LitePalApplication.getContext()));
                }
                if (!blockedNumbers.isEmpty()) {
                    for (int i = 0; i < blockedNumbers.size(); i++) {
                        BlockedNumber blockedNumber = blockedNumbers.get(i);
                        String formattedNumber = blockedNumber.number.replaceAll(" ", "").replaceAll("-", "");
                        // A match does not stop the loop, so a number listed twice, for example in
                        // both the blacklist and the contacts, calls endCallOn once per entry.
                        if (formattedNumber.equals(number)) {
                            PhoneCallReceiver.endCallOn(receiver, number);
                        }
                    }
                }
                if (AppPrefs.prefs.getBoolean("BLOCK_UNKNOWN_NUMBERS", false)) {

                    List<BlockedNumber> contacts = AlarmHelper.getContacts(LitePalApplication.getContext());
                    // Only zero versus non-zero matters; any matching contact lets the call ring
                    // on.
                    int count = 0;
                    for (int i = 0; i < contacts.size(); i++) {
                        BlockedNumber blockedNumber = contacts.get(i);
                        String formattedNumber = blockedNumber.number.replaceAll(" ", "").replaceAll("-", "");
                        if (formattedNumber.equals(number)) {
                            count++;
                        }
                    }
                    // With both blocking options on, contacts are ended by the earlier check and
                    // everyone else here, so every ringing call is ended.
                    if (count == 0) {
                        PhoneCallReceiver.endCallOn(receiver, number);
                    }
                }
                // Logged for every ringing state, whether or not the call was ended.
                Log.e(PhoneCallReceiver.getTag(receiver), "onCallStateChanged: 接听" + phoneNumber);
                break;
        }

    }

}
