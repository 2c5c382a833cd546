package app.base.core.common.model;

import android.provider.CallLog;

import com.zenlato.charge.czk.R;

/**
 * One call-log row: the cached contact name (may be null), the number, the call's start time,
 * its duration in seconds and its CallLog.Calls type.
 */
public class CallRecord {
    public String name;
    public String number;
    public long date;
    public int duration;
    public int type;

    public CallRecord(String name, String number, long date, int duration, int type) {
        this.name = name;
        this.number = number;
        this.date = date;
        this.duration = duration;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    /** The call type as a string resource (incoming, outgoing, missed, ...). */
    public int getStatus() {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return R.string.call_status_incoming;
            case CallLog.Calls.OUTGOING_TYPE:
                return R.string.call_status_outgoing;
            case CallLog.Calls.MISSED_TYPE:
                return R.string.call_status_missed;
            case CallLog.Calls.VOICEMAIL_TYPE:
                return R.string.call_status_voicemail;
            case CallLog.Calls.REJECTED_TYPE:
                return R.string.call_status_rejected;
            case CallLog.Calls.BLOCKED_TYPE:
                return R.string.call_status_blocked;
            default:
                return R.string.call_status_unknown;
        }
    }
}
