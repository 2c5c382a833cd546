package app.lock.ui.helper;

import com.zenlato.charge.czk.lock.model.LockAutoTime;

/**
 * Receives the relock delay tapped in LockTimeAdapter; isLast is true for the list's last entry.
 */
public interface TimeSelectHandler {
    void onTimeSelected(LockAutoTime time, boolean isLast);
}
