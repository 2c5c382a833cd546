package app.adapter;

import android.view.View;

/**
 * A click on an app row: reports the row's group and child to the adapter's listener, which opens
 * the app's details.
 */
public class AppDetailsClickListener implements View.OnClickListener {
    public final AppManagerAdapter adapter;
    public final int groupPosition;
    public final int childPosition;

    public AppDetailsClickListener(AppManagerAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        AppManagerAdapter.getListener(adapter).onOpenDetails(groupPosition, childPosition);
    }
}
