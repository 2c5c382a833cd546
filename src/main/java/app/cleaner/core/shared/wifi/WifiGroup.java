package app.cleaner.core.shared.wifi;

import java.util.List;

/**
 * A titled group of the Wi-Fi check list with its icon and rows.
 */
public class WifiGroup {
    public int icon;
    public String title;
    public List<WifiChild> children;

    public WifiGroup(int icon, String title, List<WifiChild> children) {
        this.icon = icon;
        this.title = title;
        this.children = children;
    }
}
