package app.model;

import android.graphics.drawable.Drawable;

/**
 * One junk entry. size is in bytes. type: 0 APK file, 1 app cache (shows icon), 2 download,
 * 3 document.
 */
public class JunkItem {
    public String name;
    public long size;
    public boolean checked;
    public int type;
    public Drawable icon;
    /** The file or folder this entry stands for, if any. */
    public String path;
}
