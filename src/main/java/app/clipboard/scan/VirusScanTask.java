package app.clipboard.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import app.clipboard.model.AppItem;
import app.util.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Scans installed user apps by the permissions they request (there is no signature database).
 * A virus: an app that can send SMS and start itself at boot but did not come from an app store,
 * the pattern of premium-SMS trojans. Dangerous: an app that asks for one of the high-risk
 * permissions below. Apps on the virus whitelist are skipped in a full scan.
 */
public class VirusScanTask extends AsyncTask<Void, String, List<AppItem>[]> {
    public static final List<String> HIGH_RISK = Arrays.asList(
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.REQUEST_INSTALL_PACKAGES);

    public final Context context;
    /** The one package to scan, or null for all user apps. */
    public final String onlyPackage;
    public final ScanListener listener;

    public VirusScanTask(Context context, String onlyPackage, ScanListener listener) {
        this.context = context.getApplicationContext();
        this.onlyPackage = onlyPackage;
        this.listener = listener;
    }

    public static boolean isVirus(PackageManager pm, PackageInfo info) {
        List<String> requested = requested(info);
        String installer = null;
        try {
            installer = pm.getInstallerPackageName(info.packageName);
        } catch (IllegalArgumentException ignored) {
        }
        return requested.contains(Manifest.permission.SEND_SMS)
                && requested.contains(Manifest.permission.RECEIVE_BOOT_COMPLETED)
                && installer == null;
    }

    public static boolean isDangerous(PackageInfo info) {
        for (String permission : requested(info)) {
            if (HIGH_RISK.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    public static List<String> requested(PackageInfo info) {
        return info.requestedPermissions != null ? Arrays.asList(info.requestedPermissions) : Collections.<String>emptyList();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<AppItem>[] doInBackground(Void... voids) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = new ArrayList<>();
        if (onlyPackage != null) {
            try {
                packages.add(pm.getPackageInfo(onlyPackage, PackageManager.GET_PERMISSIONS));
            } catch (PackageManager.NameNotFoundException ignored) {
                // Removed again before the scan ran.
            }
        } else {
            List<String> whitelist = AppPrefs.getVirusWhitelist();
            for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                ApplicationInfo app = info.applicationInfo;
                if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || info.packageName.equals(context.getPackageName()) || whitelist.contains(info.packageName)) {
                    continue;
                }
                packages.add(info);
            }
        }
        List<AppItem> viruses = new ArrayList<>();
        List<AppItem> dangerous = new ArrayList<>();
        String lastVirus = "";
        for (int i = 0; i < packages.size(); i++) {
            if (isCancelled()) {
                break;
            }
            PackageInfo info = packages.get(i);
            AppItem item = new AppItem(info.applicationInfo, info.applicationInfo != null
                    ? String.valueOf(pm.getApplicationLabel(info.applicationInfo)) : info.packageName);
            if (isVirus(pm, info)) {
                viruses.add(item);
                lastVirus = item.getName();
            } else if (isDangerous(info)) {
                dangerous.add(item);
            }
            publishProgress(info.packageName, lastVirus, String.valueOf(dangerous.size()), String.valueOf((i + 1) * 100 / packages.size()));
        }
        return new List[]{viruses, dangerous};
    }

    @Override
    protected void onProgressUpdate(String... values) {
        listener.updateProgress(values[0], values[1], values[2], values[3]);
    }

    @Override
    protected void onPostExecute(List<AppItem>[] result) {
        listener.onScanFinished(result[0], result[1]);
    }
}
