package app.entity;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The intercepted notifications of one app in the cleaner's grouped list.
 */
public class NotifyGroup {
    public String packageName;
    public CharSequence label;
    public Drawable icon;
    public List<NotifyChild> children = new ArrayList<>();
    public boolean checked;

    public NotifyGroup(String packageName, CharSequence label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }
}
