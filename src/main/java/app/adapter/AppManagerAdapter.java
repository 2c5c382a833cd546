/*
 * Binds a list of AppGroup objects to an animated expandable list. Each group becomes a header
 * showing its title and raw size, and each child becomes an app row showing its label, icon and
 * the formatted byte length of its APK file. The uninstall button is visible only in groups whose
 * type is 0. Uninstall and row clicks are handed to click objects built with this adapter and the
 * row's group and child positions. The static getListener accessor returns the AppActionListener
 * to code that holds only the adapter.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.AppGroup;

import app.common.AlarmHelper;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;

import java.io.File;
import java.util.List;

public class AppManagerAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    public LayoutInflater inflater;
    /**
     * Stored as passed rather than copied, so every count and bind reads the caller's current
     * list.
     */
    public List<AppGroup> groups;
    public AppActionListener listener;
    /**
     * Cached once in the constructor, because each child bind uses it to load a label and an icon.
     */
    public PackageManager packageManager;

    public AppManagerAdapter(Context context, List<AppGroup> groups, AppActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.listener = listener;
        packageManager = context.getPackageManager();
    }

    /**
     * Static accessor that returns the AppActionListener held by the given adapter.
     */
    public static AppActionListener getListener(AppManagerAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Counts the apps in one group; the group list must already contain groupPosition.
        return groups.get(groupPosition).apps.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).apps.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. A child id is only its index within its group, so the first
        // child of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AppGroup group = groups.get(groupPosition);

        AppGroupHolder groupHolder;
        // A null convertView means a fresh header is inflated and its views are cached in a tag
        // holder; otherwise the holder is read back from the tag.
        if (convertView == null) {
            groupHolder = new AppGroupHolder();
            convertView = inflater.inflate(R.layout.item_header_app_manager, parent, false);
            groupHolder.name = convertView.findViewById(R.id.tvNameHeaderAppManager);
            groupHolder.size = convertView.findViewById(R.id.tvHeaderSizeAppManager);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (AppGroupHolder) convertView.getTag();
        }

        groupHolder.name.setText(group.title);
        // The group size is shown as an unformatted number, unlike the child rows, which go
        // through formatSize.
        groupHolder.size.setText(String.valueOf(group.size));
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ApplicationInfo item = groups.get(groupPosition).apps.get(childPosition);
        AppChildHolder childHolder;

        if (convertView == null) {
            childHolder = new AppChildHolder();
            convertView = inflater.inflate(R.layout.item_app_manager, parent, false);
            childHolder.name = convertView.findViewById(R.id.tvName);
            // A TextView only scrolls marquee text while it is selected.
            childHolder.name.setSelected(true);
            childHolder.size = convertView.findViewById(R.id.tvSize);
            childHolder.icon = convertView.findViewById(R.id.imgIconApp);
            childHolder.uninstallButton = convertView.findViewById(R.id.btnUninstall);
            convertView.setTag(childHolder);
        } else {
            childHolder = (AppChildHolder) convertView.getTag();
        }

        childHolder.name.setText(item.loadLabel(packageManager));

        // File.length() returns 0 when the path does not exist, so the row would show a zero size.
        File file = new File(item.publicSourceDir);
        childHolder.size.setText(AlarmHelper.formatSize(file.length()));

        childHolder.icon.setImageDrawable(item.loadIcon(packageManager));

        // Both branches set the visibility, because a recycled row may still carry the state from
        // another group.
        if (groups.get(groupPosition).type == 0) {
            childHolder.uninstallButton.setVisibility(View.VISIBLE);

        } else {
            childHolder.uninstallButton.setVisibility(View.GONE);

        }
        // New listeners are attached on every bind so that a recycled row reports the positions it
        // currently shows.
        childHolder.uninstallButton.setOnClickListener(new UninstallClickListener(this, groupPosition, childPosition));
        convertView.setOnClickListener(new AppDetailsClickListener(this, groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the header's two text views so a reused view skips findViewById.
     */
    private static class AppGroupHolder {
        public TextView name, size;
    }

    private static class AppChildHolder {
        public TextView name, size, uninstallButton;
        public ImageView icon;
    }

    /**
     * Callbacks that identify an app by its group and child positions.
     */
    public interface AppActionListener {
        void onUninstall(int groupPosition, int childPosition);

        void onOpenDetails(int groupPosition, int childPosition);
    }
}
