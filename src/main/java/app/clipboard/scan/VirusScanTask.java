/*
 * Checks installed apps for known viruses and dangerous permissions on a background thread.
 * doInBackground gathers the packages, tests each against readVirusList's map first and
 * isDangerous second, and publishes four progress strings per package. onProgressUpdate and
 * onPostExecute pass these to the ScanListener on the UI thread.
 */
package app.clipboard.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.AsyncTask;

import app.clipboard.model.AppItem;
import app.util.AppPrefs;

import com.zenlato.charge.czk.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans the installed user apps. A virus: an app whose package is named in the virus list
 * (res/raw/virus_list, a package name and its virus name a line). Dangerous: any other app that
 * holds (has been granted) a permission of the dangerous protection level. Apps on the antivirus
 * whitelist are skipped in a full scan.
 */
public class VirusScanTask extends AsyncTask<Void, String, List<AppItem>[]> {
    public final Context context;
    /** The one package to scan, or null for all user apps. */
    public final String onlyPackage;
    public final ScanListener listener;

    public VirusScanTask(Context context, String onlyPackage, ScanListener listener) {
        this.context = context.getApplicationContext();
        this.onlyPackage = onlyPackage;
        this.listener = listener;
    }

    /**
     * The virus list: package name to virus name.
     */
    public static Map<String, String> readVirusList(Context context) {
        Map<String, String> viruses = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.virus_list), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trims the line, then splits it at the first run of whitespace, so
                // "com.example.app Some Name" maps that package to "Some Name". Blank or one-word
                // lines are skipped, and a repeated package keeps its last name.
                String[] parts = line.trim().split("\\s+", 2);
                if (parts.length == 2) {
                    viruses.put(parts[0], parts[1]);
                }
            }
        } catch (IOException ignored) {
        }
        // A read error returns what was parsed so far, possibly nothing, and then no app counts as
        // a virus.
        return viruses;
    }

    public static boolean isDangerous(PackageManager pm, PackageInfo info) {
        if (info.requestedPermissions == null || info.requestedPermissionsFlags == null) {
            return false;
        }
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            // The flags array runs parallel to requestedPermissions; a permission that was only
            // requested, not granted, is skipped.
            if ((info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) == 0) {
                continue;
            }
            try {
                PermissionInfo permission = pm.getPermissionInfo(info.requestedPermissions[i], 0);
                // Masking keeps only the base protection level, so extra flag bits do not hide a
                // dangerous level.
                if ((permission.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<AppItem>[] doInBackground(Void... voids) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = new ArrayList<>();
        if (onlyPackage != null) {
            try {
                // GET_PERMISSIONS fills in the requested permissions and flags that isDangerous
                // reads; this path skips the system and whitelist filters.
                packages.add(pm.getPackageInfo(onlyPackage, PackageManager.GET_PERMISSIONS));
            } catch (PackageManager.NameNotFoundException ignored) {
                // Removed again before the scan ran.
            }
        } else {
            List<String> whitelist = AppPrefs.getVirusWhitelist();
            for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
                ApplicationInfo app = info.applicationInfo;
                // System apps, this app itself, packages without application info and whitelisted
                // ones never enter the list.
                if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || info.packageName.equals(context.getPackageName()) || whitelist.contains(info.packageName)) {
                    continue;
                }
                packages.add(info);
            }
        }
        Map<String, String> virusList = readVirusList(context);
        List<AppItem> viruses = new ArrayList<>();
        List<AppItem> dangerous = new ArrayList<>();
        String lastVirus = "";
        for (int i = 0; i < packages.size(); i++) {
            // After cancel the loop stops, and AsyncTask then calls onCancelled instead of
            // onPostExecute, so the listener gets no finish call.
            if (isCancelled()) {
                break;
            }
            PackageInfo info = packages.get(i);
            AppItem item = new AppItem(info.applicationInfo, info.applicationInfo != null
                    ? String.valueOf(pm.getApplicationLabel(info.applicationInfo)) : info.packageName);
            // A listed package goes only to the virus list, because isDangerous runs just for
            // unlisted ones, so no app is in both lists.
            if (virusList.containsKey(info.packageName)) {
                viruses.add(item);
                lastVirus = item.getName();
            } else if (isDangerous(pm, info)) {
                dangerous.add(item);
            }
            // Integer division: with 7 packages the third gives 3 * 100 / 7 = 42 and the last
            // gives exactly 100. With no packages, nothing is published.
            publishProgress(info.packageName, lastVirus, String.valueOf(dangerous.size()), String.valueOf((i + 1) * 100 / packages.size()));
        }
        // Java cannot create a generic array, hence the raw array and the unchecked warning.
        return new List[]{viruses, dangerous};
    }

    @Override
    protected void onProgressUpdate(String... values) {
        listener.updateProgress(values[0], values[1], values[2], values[3]);
    }

    @Override
    protected void onPostExecute(List<AppItem>[] result) {
        // Index 0 holds the viruses, index 1 the dangerous apps.
        listener.onScanFinished(result[0], result[1]);
    }
}
