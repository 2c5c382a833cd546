/*
 * Binds JunkGroup headers and their JunkItem children to an animated expandable list. Each header
 * shows a name, a formatted size and a checkbox. Each child shows a name, a size, a checkbox and
 * an icon chosen by its type. Header clicks and checkbox clicks are forwarded to
 * JunkActionListener with the positions and the checkbox's new state. The adapter only reads the
 * checked flags and never writes them, so the listener must update the model and refresh the list
 * for the change to persist across rebinds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.AlarmHelper;
import app.model.JunkGroup;
import app.model.JunkItem;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;

import java.util.List;

public class JunkAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    public LayoutInflater inflater;
    /**
     * Used to resolve the note string and the file drawables while binding children.
     */
    public Context context;
    public List<JunkGroup> groups;
    public JunkActionListener listener;

    public JunkAdapter(Context context, List<JunkGroup> groups, JunkActionListener listener) {
        inflater = LayoutInflater.from(context);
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
        // Counts the items in one group; groupPosition must be within the list.
        return groups.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is only its index within its group, so ids repeat across groups; for example,
        // every first child has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        JunkGroup group = groups.get(groupPosition);

        JunkGroupHolder groupHolder;
        // A null convertView means a fresh header is inflated with its views cached in a tag
        // holder; otherwise that holder is reused.
        if (convertView == null) {
            JunkGroupHolder newHolder = new JunkGroupHolder();
            convertView = inflater.inflate(R.layout.item_junk_header, parent, false);
            newHolder.size = convertView.findViewById(R.id.tvHeaderSize);
            newHolder.name = convertView.findViewById(R.id.item_header_name);
            newHolder.checkBox = convertView.findViewById(R.id.ckHeader);
            convertView.setTag(newHolder);
            groupHolder = newHolder;
        } else {
            groupHolder = (JunkGroupHolder) convertView.getTag();
        }
        // Set on every bind, so a recycled header reports its current groupPosition.
        JunkGroupHolder header = groupHolder;
        convertView.setOnClickListener(v -> listener.onGroupClick(groupPosition));
        // The lambdas capture the copy named header, because groupHolder is assigned in two
        // branches and so is not effectively final; isChecked already holds the state after the
        // user's toggle.
        header.checkBox.setOnClickListener(v -> listener.onGroupCheckChanged(groupPosition, header.checkBox.isChecked()));

        groupHolder.name.setText(group.name);
        groupHolder.size.setText(AlarmHelper.formatSize(group.size));
        // The check state is restored from the model on every bind, which overrides whatever a
        // recycled header last showed.
        groupHolder.checkBox.setChecked(group.checked);
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        JunkItem item = groups.get(groupPosition).items.get(childPosition);
        JunkChildHolder childHolder;
        if (convertView == null) {
            childHolder = new JunkChildHolder();
            convertView = inflater.inflate(R.layout.item_junk, parent, false);
            childHolder.name = convertView.findViewById(R.id.tvName);
            // A TextView only scrolls marquee text while it is selected.
            childHolder.name.setSelected(true);
            childHolder.size = convertView.findViewById(R.id.tvSize);
            childHolder.icon = convertView.findViewById(R.id.imgIconApp);
            childHolder.iconLayout = convertView.findViewById(R.id.viewIconFile);
            childHolder.fileIcon = convertView.findViewById(R.id.imgFileApk);
            childHolder.checkBox = convertView.findViewById(R.id.ckItem);
            convertView.setTag(childHolder);
        } else {
            childHolder = (JunkChildHolder) convertView.getTag();
        }

        childHolder.name.setText(item.name);

        // Chat apps get the noChatHistory note in front of their size
        if (item.name.equals("钉钉") || item.name.equals("QQ") || item.name.equals("微信") || item.name.equals("抖音短视频")) {
            // The note and the formatted size are joined with no separator, so any spacing must
            // come from the string resource.
            childHolder.size.setText(context.getString(R.string.noChatHistory) + AlarmHelper.formatSize(item.size));
        } else
            childHolder.size.setText(AlarmHelper.formatSize(item.size));

        childHolder.checkBox.setChecked(item.checked);
        // Copied so the lambda can capture it, because childHolder is assigned in two branches and
        // so is not effectively final.
        JunkChildHolder holder = childHolder;
        childHolder.checkBox.setOnClickListener(v -> listener.onChildCheckChanged(groupPosition, childPosition, holder.checkBox.isChecked()));

        // Each case sets all three icon views, because a recycled row may come from an item of
        // another type. Types 0, 2 and 3 show a fixed drawable, and type 1 shows the item's own
        // icon.
        switch (item.type) {
            case 0:
                childHolder.iconLayout.setVisibility(View.VISIBLE);
                childHolder.icon.setVisibility(View.GONE);
                childHolder.fileIcon.setVisibility(View.VISIBLE);
                childHolder.fileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_android_white_24dp));
                break;
            case 1:
                childHolder.iconLayout.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE, so the file icon still holds its space in the
                // layout.
                childHolder.fileIcon.setVisibility(View.INVISIBLE);
                childHolder.icon.setVisibility(View.VISIBLE);
                childHolder.icon.setImageDrawable(item.icon);
                break;
            case 2:
                childHolder.iconLayout.setVisibility(View.VISIBLE);
                childHolder.icon.setVisibility(View.GONE);
                childHolder.fileIcon.setVisibility(View.VISIBLE);
                childHolder.fileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_file_download_white_24dp));
                break;
            case 3:
                childHolder.iconLayout.setVisibility(View.VISIBLE);
                childHolder.icon.setVisibility(View.GONE);
                childHolder.fileIcon.setVisibility(View.VISIBLE);
                childHolder.fileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_description_white_24dp));
                break;
            // Any other type returns before the checkbox is made visible, so the icon views and
            // checkbox keep the layout defaults or the state left by the row's previous item.
            default:
                return convertView;
        }

        childHolder.checkBox.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the child row's views so a reused view skips findViewById.
     */
    private static class JunkChildHolder {
        public TextView name, size;
        public ImageView icon, fileIcon;
        public CheckBox checkBox;
        public RelativeLayout iconLayout;
    }

    private static class JunkGroupHolder {
        public TextView name, size;
        public CheckBox checkBox;
    }

    /**
     * Receives clicks by position; the check methods get the checkbox's state after the toggle.
     */
    public interface JunkActionListener {
        void onChildCheckChanged(int groupPosition, int childPosition, boolean isChecked);

        void onGroupClick(int groupPosition);

        void onGroupCheckChanged(int groupPosition, boolean isChecked);
    }
}
