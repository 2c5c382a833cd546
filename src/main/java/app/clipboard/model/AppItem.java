package app.clipboard.model;

import android.content.pm.ApplicationInfo;

/**
 * An installed app in the app lists (antivirus, phone boost, game boost, private space).
 */
public class AppItem {
    public ApplicationInfo appInfo;
    /** The app's label. */
    public String name;
    public boolean checked;

    public AppItem() {
    }

    public AppItem(ApplicationInfo appInfo, String name) {
        this.appInfo = appInfo;
        this.name = name;
    }

    /** The label, or the package name when no label was set. */
    public String getName() {
        if (name != null) {
            return name;
        }
        return appInfo != null ? appInfo.packageName : "";
    }
}
