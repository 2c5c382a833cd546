package app.model;

import java.io.Serializable;

/**
 * One file found by the WeChat/QQ scan. Stored in lists by CacheFileLoader, so it is serialisable.
 */
public class CacheFileInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String path;
    public boolean selected;
    /** Kind of entry; the scan sets -1 (not given). */
    public int type;
    public long size;

    public CacheFileInfo(String path, boolean selected, int type, long size) {
        this.path = path;
        this.selected = selected;
        this.type = type;
        this.size = size;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
