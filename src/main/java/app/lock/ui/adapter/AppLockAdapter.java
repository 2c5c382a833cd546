/*
 * Shows one row per CommLockInfo with the app's label, icon and a lock switch, and writes each
 * switch change both to the item in memory and through LockInfoDao. setData replaces the adapter's
 * own list and redraws every row. Each bind attaches a new AppLockClickListener that calls
 * toggleLock with the bound item and position. The switch is read at click time, so the lock state
 * that gets stored is whatever the switch shows after the tap.
 */
package app.lock.ui.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.ui.db.LockInfoDao;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.model.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

public class AppLockAdapter extends RecyclerView.Adapter {

    /**
     * Used on every bind to resolve the label and icon from the item's ApplicationInfo.
     */
    public PackageManager packageManager;
    public LockInfoDao lockDao;
    public List<CommLockInfo> lockInfos;

    public AppLockAdapter(Context context) {
        // The adapter owns this list; setData copies entries into it rather than keeping the
        // caller's list.
        lockInfos = new ArrayList<>();
        packageManager = context.getPackageManager();
        lockDao = new LockInfoDao(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_main_list,
                parent, false);
        return new AppLockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppLockViewHolder holder = (AppLockViewHolder) viewHolder;
        CommLockInfo info = lockInfos.get(position);
        TextView appName = AppLockViewHolder.getAppName(holder);
        SwitchCompat lockSwitch = AppLockViewHolder.getLockSwitch(holder);
        ImageView appIcon = AppLockViewHolder.getAppIcon(holder);
        appName.setText(packageManager.getApplicationLabel(info.getAppInfo()));
        lockSwitch.setChecked(info.isLocked());
        ApplicationInfo appInfo = info.getAppInfo();
        appIcon.setImageDrawable(packageManager.getApplicationIcon(appInfo));
        // The listener is replaced on every bind so a recycled holder's switch refers to the item
        // and position it now shows, not the ones it showed before.
        AppLockViewHolder.getLockSwitch(holder).setOnClickListener(new AppLockClickListener(this, holder, info,
                position));
    }

    @Override
    public int getItemCount() {
        return lockInfos.size();
    }

    public void setData(List<CommLockInfo> lockInfos) {
        // Clear then addAll copies the references, so later changes to the list passed in do not
        // reach the adapter until setData is called again.
        this.lockInfos.clear();
        this.lockInfos.addAll(lockInfos);
        notifyDataSetChanged();
    }

    public void toggleLock(SwitchCompat lockSwitch, CommLockInfo info, int position) {
        // A SwitchCompat flips its checked state before its click listener runs, so this is the
        // new state: tapping an unchecked switch gives true and locks the app.
        if (lockSwitch.isChecked()) {
            info.setLocked(true);
            lockDao.updateLockState(info.getPackageName(), true);
        } else {
            info.setLocked(false);
            lockDao.updateLockState(info.getPackageName(), false);
        }
        // Rebinding the row reads info.isLocked again, keeping the switch in step with the state
        // just stored.
        notifyItemChanged(position);
    }

    /**
     * Holds the three row views, looked up once from item_lock_main_list when the holder is
     * created.
     */
    public static class AppLockViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView appName;
        public SwitchCompat lockSwitch;

        public AppLockViewHolder(View view) {
            super(view);
            appIcon = view.findViewById(R.id.app_icon);
            appName = view.findViewById(R.id.app_name);
            lockSwitch = view.findViewById(R.id.switch_compat);
        }

        public static TextView getAppName(AppLockViewHolder holder) {
            return holder.appName;
        }

        public static SwitchCompat getLockSwitch(AppLockViewHolder holder) {
            return holder.lockSwitch;
        }

        public static ImageView getAppIcon(AppLockViewHolder holder) {
            return holder.appIcon;
        }
    }
}
