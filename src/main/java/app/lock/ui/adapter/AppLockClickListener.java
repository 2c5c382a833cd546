/*
 * Click handler for one lock switch. It captures the adapter, holder, item and position when the
 * row is bound, and on click passes the holder's switch to AppLockAdapter.toggleLock, which stores
 * the new state. The position is fixed at bind time, so a row that moves without being rebound
 * still reports its old position.
 */
package app.lock.ui.adapter;

import android.view.View;

import com.zenlato.charge.czk.lock.model.CommLockInfo;

public class AppLockClickListener implements View.OnClickListener {
    public final CommLockInfo info;
    public final AppLockAdapter.AppLockViewHolder holder;
    public final int position;
    public final AppLockAdapter owner;

    public AppLockClickListener(AppLockAdapter owner,
                                AppLockAdapter.AppLockViewHolder holder, CommLockInfo info,
                                int position) {
        this.owner = owner;
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.toggleLock(AppLockAdapter.AppLockViewHolder.getLockSwitch(holder), info, position);
    }
}
