package app.model;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of installed apps in the app manager. type 0 = user apps (these can be uninstalled).
 */
public class AppGroup {
    public CharSequence title;
    public List<ApplicationInfo> apps = new ArrayList<>();
    /** Shown in the group header: the number of apps. */
    public int size;
    public int type;

    public AppGroup() {
    }

    public AppGroup(CharSequence title, int type, List<ApplicationInfo> apps) {
        this.title = title;
        this.type = type;
        this.apps = apps;
        this.size = apps.size();
    }
}
