package app.model;

import android.graphics.drawable.Drawable;

/**
 * One junk entry. size is in bytes. type: 0 APK file, 1 app (shows icon), 2 download, 3 document.
 */
public class JunkItem {
    public static final int TYPE_APK = 0;
    public static final int TYPE_APP = 1;
    public static final int TYPE_DOWNLOAD = 2;
    public static final int TYPE_DOCUMENT = 3;

    public String name;
    public long size;
    public boolean checked;
    public int type;
    public Drawable icon;
    /** The file or folder this entry stands for, if any. */
    public String path;

    public JunkItem() {
    }

    public JunkItem(String name, long size, int type) {
        this.name = name;
        this.size = size;
        this.type = type;
    }
}
