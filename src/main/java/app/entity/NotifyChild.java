package app.entity;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/**
 * One intercepted notification in the cleaner's grouped list: its texts, post time, the posting
 * app's icon and the intent that opens it.
 */
public class NotifyChild {
    public CharSequence title;
    public CharSequence text;
    public long time;
    public Drawable icon;
    public PendingIntent pendingIntent;
    public boolean checked;

    public NotifyChild(CharSequence title, CharSequence text, long time, Drawable icon, PendingIntent pendingIntent) {
        this.title = title;
        this.text = text;
        this.time = time;
        this.icon = icon;
        this.pendingIntent = pendingIntent;
    }
}
