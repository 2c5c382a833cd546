package app.adapter;

import android.view.View;

/**
 * The uninstall button of an app row: reports the row's group and child to the adapter's listener.
 */
public class UninstallClickListener implements View.OnClickListener {
    public final AppManagerAdapter adapter;
    public final int groupPosition;
    public final int childPosition;

    public UninstallClickListener(AppManagerAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        AppManagerAdapter.getListener(adapter).onUninstall(groupPosition, childPosition);
    }
}
