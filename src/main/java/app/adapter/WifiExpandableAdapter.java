/*
 * Adapts a list of WifiGroup objects, each with a children list of WifiChild rows, to
 * AnimatedExpandableListView. Group views show an icon resource and a title. Child counts and
 * views come from the getRealChildrenCount and getRealChildView overrides of the animated adapter
 * base rather than from the plain methods. Child views show a label and either the value text or
 * the speed with a Mb/s suffix. Rows are for display only, since no child is selectable.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.cleaner.core.shared.wifi.WifiChild;
import app.cleaner.core.shared.wifi.WifiGroup;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;

import java.util.ArrayList;

/**
 * Groups of the Wi-Fi check (icon and title) with their rows (label and value).
 */
public class WifiExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    public LayoutInflater inflater;
    public ArrayList<WifiGroup> groups;

    public WifiExpandableAdapter(Context context, ArrayList<WifiGroup> groups) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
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
        // Ids are plain positions. They stay meaningful only while the groups and their order do
        // not change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in each group; the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is reused; inflation happens only when the list passes none.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wifi_group, parent, false);
        }
        WifiGroup group = groups.get(groupPosition);
        ((ImageView) convertView.findViewById(R.id.ivWifiGroupIcon)).setImageResource(group.icon);
        ((TextView) convertView.findViewById(R.id.tvWifiGroupTitle)).setText(group.title);
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wifi_child, parent, false);
        }
        WifiChild child = groups.get(groupPosition).children.get(childPosition);
        TextView label = convertView.findViewById(R.id.tvWifiChildLabel);
        // For a TYPE_SPEED child whose speed is 54, this view gets "54 Mb/s". Other types show
        // value as it is.
        TextView value = convertView.findViewById(R.id.tvWifiChildValue);
        label.setText(child.label);
        // The speed row carries its number in speed, the others in value.
        value.setText(child.type == WifiChild.TYPE_SPEED ? child.speed + " Mb/s" : child.value);
        // A null or empty label hides the label view, leaving the value alone in the row. It is
        // set on every bind because a recycled view may have been hidden earlier.
        label.setVisibility(child.label == null || child.label.isEmpty() ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false for every child keeps the rows from being selected.
        return false;
    }
}
