/*
 * Handles an ignore click on a virus list row. It adds that app's package name to the persisted
 * virus whitelist, then removes the row from the fragment and refreshes it.
 */
package app.ui.antivirus.fragment;

import app.util.AppPrefs;

import com.zenlato.charge.czk.adapter.VirusAdapter;
import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppVirusFragment;

import java.util.List;

public class VirusIgnoreListener implements VirusAdapter.OnIgnoreClickListener {
    public final ListAppVirusFragment target;

    public VirusIgnoreListener(ListAppVirusFragment listAppVirusFragment) {
        this.target = listAppVirusFragment;
    }

    @Override
    public void addToWhitelist(int i) {
        List<String> whitelist = AppPrefs.getVirusWhitelist();
        String str = ListAppVirusFragment.getApps(this.target).get(i).appInfo.packageName;
        // The contains check keeps each package only once, but the list is saved either way.
        if (!whitelist.contains(str)) {
            whitelist.add(str);
        }
        AppPrefs.saveVirusWhitelist(whitelist);
        // Removal comes after the package name is read, because index i refers to the list before
        // removal.
        ListAppVirusFragment.removeApp(this.target, i);
        this.target.refresh();
    }
}
