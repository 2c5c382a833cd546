package app.model;

import java.util.List;

/**
 * A list of package names, stored as Gson JSON in the preferences.
 */
public class PackageList {
    public List<String> packageNames;

    public PackageList(List<String> packageNames) {
        this.packageNames = packageNames;
    }
}
