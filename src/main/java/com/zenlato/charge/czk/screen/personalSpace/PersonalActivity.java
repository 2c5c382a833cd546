/*
 * Shows the notifications held by NotificationListener as per-app groups in an
 * AnimatedExpandableListView, using NotificationCleanActivity's groupByApp helper and
 * NotifyGroupAdapter. news is the flat list and groups is its grouped form. The adapter is built
 * once on groups, so after any change to news both groupByApp and notifyDataSetChanged must run
 * for the screen to follow. Header taps toggle animated expansion, and group check flags are kept
 * on the NotifyGroup objects.
 */
package com.zenlato.charge.czk.screen.personalSpace;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.JunkAdapter;
import app.util.AppPrefs;
import app.entity.NotifyGroup;
import com.charger.app.core.model.NotificationItem;
import app.base.PermissionActivity;
import com.charger.app.core.notification.NotificationHelper;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanActivity;
import com.zenlato.charge.czk.service.NotificationListener;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists notifications collected by NotificationListener, grouped by app. The list is filled once,
 * in onCreate; "clear" removes them all, here and in the listener.
 */
public class PersonalActivity extends PermissionActivity implements JunkAdapter.JunkActionListener {
    public Unbinder unbinder;
    /**
     * Copied from the listener in onCreate; later additions to the listener's list do not reach
     * it.
     */
    public List<NotificationItem> news = new ArrayList<>();
    public List<NotifyGroup> groups = new ArrayList<>();
    public AnimatedExpandableListView mExpandableListView;
    /**
     * Holds the groups list object itself, so reassigning groups would leave the adapter on the
     * old list.
     */
    public NotificationCleanActivity.NotifyGroupAdapter adapter;

    // Click handler for btnClearNews.
    public void clearNews(View view){
        // instance is null when the listener isn't running; then only this screen's list is
        // emptied.
        NotificationListener listener = NotificationListener.instance;
        if (listener != null) {
            // Stops only when getNotifications() is empty, so each removeNotification(0) call must
            // shrink that list by one.
            while (!listener.getNotifications().isEmpty()) {
                listener.removeNotification(0);
            }
        }
        news.clear();
        NotificationCleanActivity.groupByApp(news, groups);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        unbinder = ButterKnife.bind(this);

        if (NotificationListener.instance != null) {
            news.addAll(NotificationListener.instance.getNotifications());
            // The isEmpty guard keeps news.get(0) in range; the helper gets the first item's sbn
            // and the total count.
            if (AppPrefs.isMarkNotifi() && !news.isEmpty())
                NotificationHelper.getInstance().updateNotification(news.get(0).sbn, news.size());
        }
        NotificationCleanActivity.groupByApp(news, groups);
        adapter = new NotificationCleanActivity.NotifyGroupAdapter(this, groups, this);
        mExpandableListView = findViewById(R.id.animateExpandable);
        mExpandableListView.setAdapter(adapter);
    }

    @Override
    public void onGroupClick(int groupPosition) {
        if (mExpandableListView.isGroupExpanded(groupPosition)) {
            mExpandableListView.collapseGroupAnimated(groupPosition);
        } else {
            mExpandableListView.expandGroupAnimated(groupPosition);
        }
    }

    @Override
    public void onChildCheckChanged(int groupPosition, int childPosition, boolean isChecked) {
    }

    @Override
    public void onGroupCheckChanged(int groupPosition, boolean isChecked) {
        // Child check changes are ignored; only group flags are stored.
        groups.get(groupPosition).checked = isChecked;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreate, which detaches the clear button's
        // listener.
        unbinder.unbind();
    }
}
