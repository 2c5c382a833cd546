/*
 * Forwards the adapter's per-row uninstall and details actions to the app manager activity,
 * passing the group and child positions through unchanged so the activity can resolve which app
 * the row belongs to.
 */
package app.manager;

import app.adapter.AppManagerAdapter;

import com.zenlato.charge.czk.screen.appManager.AppManagerActivity;

public class AppManagerBinder implements AppManagerAdapter.AppActionListener {
    public final AppManagerActivity activity;
    public AppManagerBinder(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUninstall(int groupPosition, int childPosition) {
        activity.uninstall(groupPosition, childPosition);
    }

    @Override
    public void onOpenDetails(int groupPosition, int childPosition) {
        activity.openDetails(groupPosition, childPosition);
    }
}
