/*
 * Takes the results of a process scan and loads them into the phone boost screen's state and
 * views. onProgress shows each process name in the rocket view while the scan runs. onLoaded
 * stores the sorted list, checks select-all, refreshes the adapter and count, then calls
 * onScanFinished. All of this state lives on the activity and is reached through its static
 * accessors.
 */
package app.base.core.common.screen.boost;

import app.clipboard.model.AppItem;
import app.base.core.common.tasks.scan.ProcessScanCallback;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity;

import java.util.Collections;
import java.util.List;

public class PhoneBoostScanCallback implements ProcessScanCallback {
    public final PhoneBoostActivity activity;

    public PhoneBoostScanCallback(PhoneBoostActivity activity) {
        this.activity = activity;
    }

    // Shows the scanned apps sorted by name, all selected.
    @Override
    public void onLoaded(List<AppItem> processes) {
        // The scanning flag is cleared even on a null result, so a null list ends the scan with
        // the old list kept and no onScanFinished call.
        PhoneBoostActivity.setScanning(this.activity, false);
        if (processes != null) {
            // The sort happens in place and ignores case, so "camera" comes before "Chrome"
            // because 'a' sorts before 'h'.
            Collections.sort(processes, (l1, l2) -> l1.getName().compareToIgnoreCase(l2.getName()));
            PhoneBoostActivity.getAppList(this.activity).clear();
            PhoneBoostActivity.getAppList(this.activity).addAll(processes);
            PhoneBoostActivity.setLoaded(this.activity, true);
            this.activity.cbSelectAll.setChecked(true);
            PhoneBoostActivity.getAdapter(this.activity).notifyDataSetChanged();
            this.activity.tvNumberAppKill.setText(String.valueOf(processes.size()));
            this.activity.llPhoneBooster.setBackgroundResource(R.drawable.bg_boost_result_gradient);
            PhoneBoostActivity.onScanFinished(this.activity);
        }
    }

    @Override
    public void onProgress(String process) {
        this.activity.mRocketScanView.setContent(new StringBuilder().append("<b>").append(this.activity.getString(R.string.scaning)).append("</b>").append(process).toString());
    }
}
