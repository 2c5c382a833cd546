package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of junk items (one header of the junk list). size is in bytes.
 */
public class JunkGroup {
    public CharSequence name;
    public List<JunkItem> items = new ArrayList<>();
    public long size;
    public boolean checked;
}
