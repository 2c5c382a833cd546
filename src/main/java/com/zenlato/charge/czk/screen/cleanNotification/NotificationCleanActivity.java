/*
 * Shows the notifications held by NotificationListener either as a flat RecyclerView list or, when
 * the lock is enabled in AppPrefs, as an expandable list grouped by posting package. reload copies
 * a source list into itemList, rebuilds groups from it with groupByApp and notifies both adapters,
 * so both views come from the same items. The activity registers on the EventBus in onCreate and
 * unregisters in onDestroy, and each LoadedAppsEvent brings a fresh list into reload. Opening one
 * item or cleaning all also removes from the listener by position, which relies on itemList
 * keeping the listener's order.
 */
package com.zenlato.charge.czk.screen.cleanNotification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.JunkAdapter;
import app.base.PermissionActivity;
import app.common.AlarmHelper;
import app.entity.NotifyChild;
import app.entity.NotifyGroup;
import app.ui.listener.NotificationGroupListener;
import app.ui.listener.NotificationSwipeCallback;
import app.util.AppPrefs;
import app.util.Functions;

import com.charger.app.core.model.NotificationItem;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.adapter.NotificationCleanAdapter;
import com.zenlato.charge.czk.screen.personalSpace.PersonalActivity;
import com.zenlato.charge.czk.service.NotificationListener;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;

import core.app.base.shared.event.bus.EventBus;
import core.app.base.shared.event.bus.EventListener;
import core.app.base.shared.event.bus.events.LoadedAppsEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications NotificationListener has intercepted, newest first. A swipe removes one, a tap
 * opens it, "clean" removes them all. The list is a copy of the listener's, kept in the same
 * order, and is reloaded on each LoadedAppsEvent. The same notifications grouped by app are kept
 * for the expandable list (aePrivate), which takes the flat list's place while the private
 * pattern protects the space. The menu leads to the settings and the private space's screens.
 */
public class NotificationCleanActivity extends PermissionActivity implements EventListener<Object> {
    /**
     * Preference key: once the hint box is ticked it is saved as true, and the hint layout stays
     * hidden on later visits.
     */
    public static final String KEY_HIDE_HINT = "hide hint clean notification";

    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public ImageView imActionToolbar;
    public RecyclerView rcvNotificaiton;
    public AnimatedExpandableListView mAnimatedExpandablePrivate;
    public View llEmpty;
    public CheckBox mCheckHint;
    public LinearLayout mLayoutHint;

    /**
     * Copy of the listener's notifications. An index in this list is used as the index in the
     * listener's list when an item is removed, so only reload should reorder or refill it.
     */
    public List<NotificationItem> itemList = new ArrayList<>();
    public NotificationCleanAdapter adapter;
    /**
     * Rebuilt from itemList by groupByApp on each reload and shown by groupAdapter.
     */
    public List<NotifyGroup> groups = new ArrayList<>();
    public NotifyGroupAdapter groupAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean);
        ButterKnife.bind(this);
        imBackToolbar.setVisibility(View.VISIBLE);
        tvToolbar.setText(R.string.function_notification_manager);

        adapter = new NotificationCleanAdapter(itemList);
        // Whatever the flat adapter reports through its listener goes to openNotification.
        adapter.listener = this::openNotification;
        rcvNotificaiton.setLayoutManager(new LinearLayoutManager(this));
        rcvNotificaiton.setAdapter(adapter);
        // Swipes in both directions go to NotificationSwipeCallback, which is given this activity.
        new ItemTouchHelper(new NotificationSwipeCallback(this, 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT))
                .attachToRecyclerView(rcvNotificaiton);

        groupAdapter = new NotifyGroupAdapter(this, groups, new NotificationGroupListener(this));
        mAnimatedExpandablePrivate.setAdapter(groupAdapter);
        // With the lock enabled, the grouped list replaces the flat list, and the two are never
        // visible together. The setting is read only here, so a change takes effect the next time
        // this screen is created.
        boolean isPrivate = AppPrefs.isLockEnabled();
        mAnimatedExpandablePrivate.setVisibility(isPrivate ? View.VISIBLE : View.GONE);
        rcvNotificaiton.setVisibility(isPrivate ? View.GONE : View.VISIBLE);

        // The hint shows unless the key was saved as true; a missing key counts as false.
        mLayoutHint.setVisibility(AppPrefs.prefs.getBoolean(KEY_HIDE_HINT, false) ? View.GONE : View.VISIBLE);
        mCheckHint.setOnCheckedChangeListener((button, checked) -> {
            // Only ticking is saved. Unticking does nothing, and once the layout is hidden the box
            // cannot be reached anyway.
            if (checked) {
                AppPrefs.prefs.edit().putBoolean(KEY_HIDE_HINT, true).apply();
                mLayoutHint.setVisibility(View.GONE);
            }
        });

        EventBus eventBus = EventBus.getInstance();
        // The contains check prevents a second registration, which would deliver every event
        // twice.
        if (!eventBus.listeners.contains(this)) {
            eventBus.listeners.add(this);
        }
        NotificationListener listener = NotificationListener.instance;
        // instance is null when the listener service is not running; reload then treats the source
        // as empty and the empty view shows.
        reload(listener != null ? listener.getNotifications() : null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus is a shared instance that holds its listeners, so removing this activity stops
        // events reaching it after it is destroyed.
        EventBus.getInstance().listeners.remove(this);
    }

    @Override
    public void onEvent(Object event) {
        // Other event types on the shared bus are ignored.
        if (event instanceof LoadedAppsEvent) {
            reload(((LoadedAppsEvent) event).items);
        }
    }

    /** Copies the listener's list and rebuilds the groups. */
    public void reload(List<NotificationItem> source) {
        // Cleared and refilled rather than replaced, because the flat adapter was built on this
        // list object in onCreate.
        itemList.clear();
        // A null source, as passed after cleaning all, leaves both lists empty.
        if (source != null) {
            itemList.addAll(source);
        }
        // The groups are rebuilt before either adapter is notified, so the grouped view matches
        // itemList after this call.
        groupByApp(itemList, groups);
        adapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
        // The empty view depends only on itemList, whichever of the two lists is visible.
        llEmpty.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Fills groups with the items, one group per posting app, in the items' order. */
    public static void groupByApp(List<NotificationItem> items, List<NotifyGroup> groups) {
        // Each item's group is found by scanning the existing groups for its package name.
        // Example: items from packages A, B, A give two groups in first-seen order, A with two
        // children and B with one.
        groups.clear();
        for (NotificationItem item : items) {
            NotifyGroup group = null;
            for (NotifyGroup g : groups) {
                if (g.packageName.equals(item.sbn.getPackageName())) {
                    group = g;
                    break;
                }
            }
            if (group == null) {
                // A new group takes its label and icon from the first item of its package; later
                // items of the same package do not change them.
                group = new NotifyGroup(item.sbn.getPackageName(), item.title, item.icon);
                groups.add(group);
            }
            Notification notification = item.sbn.getNotification();
            // Each child records the title and text extras, the post time, the item's icon and the
            // content intent of the posted notification.
            group.children.add(new NotifyChild(notification.extras.getCharSequence(Notification.EXTRA_TITLE),
                    notification.extras.getCharSequence(Notification.EXTRA_TEXT), item.sbn.getPostTime(),
                    item.icon, notification.contentIntent));
        }
    }

    /** Opens the notification's own content intent and takes it off the list. */
    public void openNotification(NotificationItem item) {
        PendingIntent contentIntent = item.sbn.getNotification().contentIntent;
        // An item without a content intent opens nothing but is still removed below.
        if (contentIntent != null) {
            try {
                contentIntent.send(this, 0, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (PendingIntent.CanceledException e) {
                // A cancelled intent is only logged; the item is removed anyway.
                e.printStackTrace();
            }
        }
        // indexOf matches with the item's equals; when the item is no longer listed, neither list
        // is changed.
        int position = itemList.indexOf(item);
        if (position >= 0) {
            itemList.remove(position);
            adapter.notifyItemRemoved(position);
            NotificationListener listener = NotificationListener.instance;
            if (listener != null) {
                // The same index is removed from the listener, which is correct only while
                // itemList mirrors the listener's order. groups is not rebuilt here, so the
                // grouped list keeps the item until the next reload.
                listener.removeNotification(position);
            }
        }
        llEmpty.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.id_menu_toolbar:
                PopupMenu menu = new PopupMenu(this, view);
                menu.inflate(R.menu.menu_notification_clean);
                menu.setOnMenuItemClickListener(item -> {
                    onMenuItem(item.getItemId());
                    return true;
                });
                menu.show();
                break;
            case R.id.tv_clean:
                NotificationListener listener = NotificationListener.instance;
                if (listener != null) {
                    // Removing index 0 until the list is empty clears every notification the
                    // listener holds; without a running listener nothing is removed there.
                    while (!listener.getNotifications().isEmpty()) {
                        listener.removeNotification(0);
                    }
                }
                // reload(null) empties the screen at once instead of waiting for an event.
                reload(null);
                break;
        }
    }

    public void onMenuItem(int id) {
        switch (id) {
            case R.id.menu_notification_setting:
                startActivity(new Intent(this, NotificationCleanSettingActivity.class));
                break;
            case R.id.menu_space_setting:
                startActivity(new Intent(this, SpaceSettingActivity.class));
                break;
            case R.id.menu_private_space_apps:
                // Goes through openScreenFunction rather than starting an activity directly like
                // the other entries.
                openScreenFunction(Functions.Function.PRIVATE_SPACE_APPS);
                break;
            case R.id.menu_personal_space:
                startActivity(new Intent(this, PersonalActivity.class));
                break;
        }
    }

    /**
     * These static accessors return the live lists and adapter held by the activity, so a change
     * made through them shows here once the adapter is notified.
     */
    public static List<NotifyGroup> getGroups(NotificationCleanActivity activity) {
        return activity.groups;
    }

    public static List<NotificationItem> getItemList(NotificationCleanActivity activity) {
        return activity.itemList;
    }

    public static NotificationCleanAdapter getAdapter(NotificationCleanActivity activity) {
        return activity.adapter;
    }

    /**
     * The grouped list: one header per app (icon, label, count, tick box), one row per
     * notification (title, text, time, tick box). Taps go to the listener. PersonalActivity shows
     * the same list.
     */
    public static class NotifyGroupAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
        public final Context context;
        public final List<NotifyGroup> groups;
        /**
         * Receives header taps, group tick changes and child tick changes, each identified by
         * position.
         */
        public final JunkAdapter.JunkActionListener listener;

        public NotifyGroupAdapter(Context context, List<NotifyGroup> groups, JunkAdapter.JunkActionListener listener) {
            this.context = context;
            this.groups = groups;
            this.listener = listener;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            return groups.get(groupPosition).children.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).children.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and change whenever groups is rebuilt, which hasStableIds
            // reports as false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_notify_group, parent, false);
            }
            NotifyGroup group = groups.get(groupPosition);
            ((ImageView) convertView.findViewById(R.id.iv_group_icon)).setImageDrawable(group.icon);
            ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(group.label);
            ((TextView) convertView.findViewById(R.id.tv_group_count)).setText(String.valueOf(group.children.size()));
            CheckBox checkBox = convertView.findViewById(R.id.cb_group);
            // Views are recycled, so on every bind the tick state is set from the model and the
            // click listener is replaced with one for this position.
            checkBox.setChecked(group.checked);
            // group.checked is left unchanged here; only the new state is passed on, unlike the
            // child box below, which updates its model first.
            checkBox.setOnClickListener(v -> listener.onGroupCheckChanged(groupPosition, checkBox.isChecked()));
            convertView.setOnClickListener(v -> listener.onGroupClick(groupPosition));
            return convertView;
        }

        @Override
        public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_notify_child, parent, false);
            }
            NotifyChild child = groups.get(groupPosition).children.get(childPosition);
            ((TextView) convertView.findViewById(R.id.tv_child_title)).setText(child.title);
            ((TextView) convertView.findViewById(R.id.tv_child_text)).setText(child.text);
            ((TextView) convertView.findViewById(R.id.tv_child_time)).setText(AlarmHelper.formatTime(context, child.time));
            CheckBox checkBox = convertView.findViewById(R.id.cb_child);
            checkBox.setChecked(child.checked);
            checkBox.setOnClickListener(v -> {
                // The model is updated before the listener is told, so a listener that reads the
                // children already sees the new state.
                child.checked = checkBox.isChecked();
                listener.onChildCheckChanged(groupPosition, childPosition, checkBox.isChecked());
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
