/*
 * Finds removable storage use in five groups and deletes the items the user keeps checked.
 * onCreate builds the groups and starts JunkScanTask, which fills one list per group on a worker
 * thread. The task stops each group's spinner when that group is done and then hands the lists to
 * onScanFinished on the main thread. The GROUP_* numbers index the groups list, the scan's lists
 * and spinners() alike, so those three orders must match. Check boxes change item flags through
 * setChildChecked and setGroupChecked, which both end in updateSelection. clickClean passes the
 * checked items to CleanTask, and onCleanFinished records the freed bytes and opens the result
 * screen.
 */
package com.zenlato.charge.czk.screen.allatix;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapter.JunkAdapter;
import app.allatix.JunkDismissDialogListener;
import app.allatix.JunkExitDialogListener;
import app.allatix.JunkExpandListener;
import app.allatix.JunkSizeObserver;
import app.base.PermissionActivity;
import app.model.JunkGroup;
import app.model.JunkItem;
import app.util.AppPrefs;
import app.util.Functions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;
import com.zenlato.charge.czk.widget.CleanAllaTixView;
import com.zenlato.charge.czk.widget.RotateLoading;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Junk clean: scans app caches, APK files, downloads, large files and the folders left by removed
 * apps, lists them by group with check boxes and deletes the checked ones.
 */
public class AllaTixActivity extends PermissionActivity {
    public static final int GROUP_CACHE = 0;
    public static final int GROUP_APK = 1;
    public static final int GROUP_DOWNLOAD = 2;
    public static final int GROUP_LARGE = 3;
    public static final int GROUP_RESIDUE = 4;
    /** Files at least this big count as large files. */
    public static final long LARGE_FILE_SIZE = 10L * 1024 * 1024;

    public AnimatedExpandableListView mListView;
    public TextView mTvTotalCache;
    public TextView tvCanClearStorageSpace;
    public TextView mTvType;
    public TextView mTvNoJunk;
    public Button mBtnCleanUp;
    public View mViewLoading;
    public RotateLoading mRotateloadingApks;
    public RotateLoading mRotateloadingCache;
    public RotateLoading mRotateloadingDownloadFiles;
    public RotateLoading mRotateloadingLargeFiles;
    public RotateLoading mUninstallResidue;
    public TextView tvPkgName;
    public LottieAnimationView avProgress;
    public TextView tvCalculating;
    public TextView tvClearHint;
    public TextView tvToolbar;
    public ImageView imBack;
    public CleanAllaTixView mCleanAllaTixView;

    public final List<JunkGroup> groups = new ArrayList<>();
    public JunkAdapter adapter;
    public JunkScanTask scanTask;
    public CleanTask cleanTask;
    /**
     * Each flag is true from the start of its task until the task's result is handled on the main
     * thread. Both flags block a second run and make back ask first.
     */
    public boolean scanning;
    public boolean cleaning;
    public Unbinder unbinder;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllaTixActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allatix);
        unbinder = ButterKnife.bind(this);
        tvToolbar.setText(R.string.function_junk_files);
        groups.add(newGroup(getString(R.string.junk_group_cache)));
        groups.add(newGroup(getString(R.string.junk_group_apk)));
        groups.add(newGroup(getString(R.string.junk_group_download)));
        groups.add(newGroup(getString(R.string.junk_group_large)));
        groups.add(newGroup(getString(R.string.junk_group_residue)));
        adapter = new JunkAdapter(this, groups, new JunkExpandListener(this));
        mListView.setAdapter(adapter);
        mListView.setGroupIndicator(null);
        // The button stays disabled until updateSelection finds a checked size above 0 after the
        // scan.
        mBtnCleanUp.setEnabled(false);
        mCleanAllaTixView.setVisibility(View.GONE);
        tvClearHint.setVisibility(View.GONE);
        mTvNoJunk.setVisibility(View.GONE);
        startScan();
    }

    public static JunkGroup newGroup(String name) {
        JunkGroup group = new JunkGroup();
        group.name = name;
        return group;
    }

    public void startScan() {
        scanning = true;
        mViewLoading.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        for (RotateLoading loading : spinners()) {
            loading.setVisibility(View.VISIBLE);
            loading.start();
        }
        avProgress.playAnimation();
        scanTask = new JunkScanTask(this);
        // THREAD_POOL_EXECUTOR runs the scan alongside other AsyncTasks instead of queueing it
        // behind them on the serial executor.
        scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public RotateLoading[] spinners() {
        return new RotateLoading[]{mRotateloadingCache, mRotateloadingApks, mRotateloadingDownloadFiles,
                mRotateloadingLargeFiles, mUninstallResidue};
    }

    /**
     * Called by the scan task on the main thread.
     */
    public void onScanFinished(List<List<JunkItem>> found) {
        scanning = false;
        scanTask = null;
        // found holds one list per group in GROUP_* order, so found.get(i) fills groups.get(i).
        // Each group's size is recomputed from zero as the sum of its items.
        for (int i = 0; i < groups.size(); i++) {
            JunkGroup group = groups.get(i);
            group.items.clear();
            group.items.addAll(found.get(i));
            group.size = 0;
            for (JunkItem item : group.items) {
                group.size += item.size;
            }
        }
        for (RotateLoading loading : spinners()) {
            loading.stop();
            loading.setVisibility(View.GONE);
        }
        avProgress.cancelAnimation();
        mViewLoading.setVisibility(View.GONE);
        tvPkgName.setText("");
        tvCalculating.setVisibility(View.GONE);
        long total = 0;
        for (JunkGroup group : groups) {
            total += group.size;
        }
        mTvTotalCache.setText(Formatter.formatFileSize(this, total));
        // When nothing at all was found, the empty message replaces the list.
        if (total == 0) {
            mTvNoJunk.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.VISIBLE);
        }
        updateSelection();
    }

    /**
     * Recomputes each group's check state and the size shown on the clean button.
     */
    public void updateSelection() {
        long selected = 0;
        for (JunkGroup group : groups) {
            // A group counts as checked only when it has items and all of them are checked, so an
            // empty group stays unchecked. Example: a checked 5 MB item and an unchecked 2 MB item
            // add 5 MB to selected and leave the group unchecked.
            boolean all = !group.items.isEmpty();
            for (JunkItem item : group.items) {
                if (item.checked) {
                    selected += item.size;
                } else {
                    all = false;
                }
            }
            group.checked = all;
        }
        String size = Formatter.formatFileSize(this, selected);
        tvCanClearStorageSpace.setText(getString(R.string.junk_can_clear, size));
        mBtnCleanUp.setText(getString(R.string.junk_clean_up, size));
        // The button works only with no task running and at least one byte selected. clickClean
        // checks the running flags again.
        mBtnCleanUp.setEnabled(!scanning && !cleaning && selected > 0);
        adapter.notifyDataSetChanged();
    }

    public static void setChildChecked(AllaTixActivity activity, int groupPos, int childPos, boolean checked) {
        activity.groups.get(groupPos).items.get(childPos).checked = checked;
        activity.updateSelection();
    }

    /**
     * Every item of the group gets the same state. The group's own flag is derived again in
     * updateSelection rather than set here.
     */
    public static void setGroupChecked(AllaTixActivity activity, int groupPos, boolean checked) {
        JunkGroup group = activity.groups.get(groupPos);
        for (JunkItem item : group.items) {
            item.checked = checked;
        }
        activity.updateSelection();
    }

    public void clickClean() {
        if (scanning || cleaning) {
            return;
        }
        // Cache items are collected like files, and CleanTask tells them apart by their type.
        List<JunkItem> selected = new ArrayList<>();
        long size = 0;
        for (JunkGroup group : groups) {
            for (JunkItem item : group.items) {
                if (item.checked) {
                    selected.add(item);
                    size += item.size;
                }
            }
        }
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.junk_select_something, Toast.LENGTH_SHORT).show();
            return;
        }
        cleaning = true;
        mBtnCleanUp.setEnabled(false);
        mListView.setVisibility(View.GONE);
        mCleanAllaTixView.setVisibility(View.VISIBLE);
        tvClearHint.setVisibility(View.VISIBLE);
        mCleanAllaTixView.setContent(Formatter.formatFileSize(this, size));
        mCleanAllaTixView.start();
        cleanTask = new CleanTask(this, selected);
        cleanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called by the clean task on the main thread: counts the freed size and opens the result.
     */
    public void onCleanFinished(long freed) {
        cleaning = false;
        cleanTask = null;
        mCleanAllaTixView.stop();
        // The freed size is added to the stored running total before the result screen opens.
        // finish() then removes this screen.
        AppPrefs.addTotalCleanedSize(freed);
        openResultScreen(Functions.Function.JUNK_FILES);
        finish();
    }

    @Override
    public void onBackPressed() {
        // While a task runs, back shows a dialog, and its two listeners decide whether to leave.
        if (scanning || cleaning) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.junk_exit_title)
                    .setMessage(R.string.junk_exit_message)
                    .setPositiveButton(R.string.junk_exit_leave, new JunkExitDialogListener(this))
                    .setNegativeButton(R.string.junk_exit_stay, new JunkDismissDialogListener(this))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // cancel(true) interrupts the worker, and the scan's isCancelled checks end it early.
        // AsyncTask then skips onPostExecute. Only the scan is cancelled here.
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Scans in the background; the app cache sizes come back through {@link JunkSizeObserver}.
     */
    public static class JunkScanTask extends AsyncTask<Void, String, List<List<JunkItem>>> {
        public final AllaTixActivity activity;
        public final Context context;
        /**
         * The latch for the cache pass has one count per app package. scanAppCaches sets it before
         * the first size query.
         */
        public CountDownLatch pending;
        /** Size of everything found so far, shown while the scan runs. */
        public final AtomicLong total = new AtomicLong();

        public JunkScanTask(AllaTixActivity activity) {
            this.activity = activity;
            this.context = activity.getApplicationContext();
        }

        /**
         * Adds one app's cache to the list (called from binder threads too).
         */
        public static void addAppCache(JunkScanTask task, List list, long cacheSize, String packageName) {
            // A size of 0 or less, including a failed query, adds no item. The latch is still
            // counted down for that package.
            if (cacheSize > 0) {
                PackageManager pm = task.context.getPackageManager();
                JunkItem item = new JunkItem();
                // Type 1 marks an app cache: CleanTask frees it through the package manager rather
                // than deleting a file. path holds the package name here, not a file path.
                item.type = 1;
                item.size = cacheSize;
                item.checked = true;
                item.path = packageName;
                try {
                    ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                    item.name = String.valueOf(pm.getApplicationLabel(info));
                    item.icon = pm.getApplicationIcon(info);
                } catch (PackageManager.NameNotFoundException e) {
                    // When no app info is found, the package name becomes the label and the item
                    // has no icon.
                    item.name = packageName;
                }
                task.add(list, item);
            }
            if (task.pending != null) {
                task.pending.countDown();
            }
        }

        public void add(List<JunkItem> list, JunkItem item) {
            // Binder callbacks may add to the cache list while the scan thread runs, so each add
            // locks the list. The running total is atomic for the same reason.
            synchronized (list) {
                list.add(item);
            }
            total.addAndGet(item.size);
        }

        /** Stops the spinner of each finished group (GROUP_* indices) on the main thread. */
        public void groupsDone(int... done) {
            activity.runOnUiThread(() -> {
                RotateLoading[] spinners = activity.spinners();
                // The done values are GROUP_* indices into spinners(), so each one picks the
                // matching group's spinner.
                for (int group : done) {
                    if (spinners[group] != null) {
                        spinners[group].stop();
                        spinners[group].setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        protected List<List<JunkItem>> doInBackground(Void... voids) {
            List<List<JunkItem>> found = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                found.add(new ArrayList<>());
            }
            // Groups finish in this order: caches, then Download, then the whole storage tree for
            // APK and large files, then residue.
            scanAppCaches(found.get(GROUP_CACHE));
            groupsDone(GROUP_CACHE);
            File root = Environment.getExternalStorageDirectory();
            File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (download != null && download.isDirectory()) {
                File[] files = download.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // Only files lying directly in Download count here, and they start
                        // unchecked. APK files are left to scanFiles, which finds them anywhere
                        // and puts them in the APK group.
                        if (file.isFile() && !file.getName().endsWith(".apk")) {
                            add(found.get(GROUP_DOWNLOAD), fileItem(file, 2, false));
                        }
                    }
                }
            }
            groupsDone(GROUP_DOWNLOAD);
            // Without a storage directory, the APK, large and residue groups stay empty. Their
            // spinners keep turning until onScanFinished stops all of them.
            if (root != null && root.isDirectory()) {
                scanFiles(root, download, found, 0);
                groupsDone(GROUP_APK, GROUP_LARGE);
                scanResidue(new File(root, "Android/data"), found.get(GROUP_RESIDUE));
                groupsDone(GROUP_RESIDUE);
            }
            return found;
        }

        public void scanAppCaches(List<JunkItem> list) {
            PackageManager pm = context.getPackageManager();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps = pm.queryIntentActivities(launcher, 0);
            Set<String> seen = new HashSet<>();
            List<ResolveInfo> unique = new ArrayList<>();
            for (ResolveInfo info : apps) {
                // seen.add returns false for a package already listed, so an app with several
                // launcher activities appears once.
                if (seen.add(info.activityInfo.packageName)) {
                    unique.add(info);
                }
            }
            Method sizeInfo = null;
            try {
                sizeInfo = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            } catch (Exception ignored) {
                // Gone from the platform: the storage stats below are used instead.
            }
            // The count equals the number of unique apps. Each branch below counts down once for
            // its package, either directly or through addAppCache.
            pending = new CountDownLatch(unique.size());
            for (ResolveInfo info : unique) {
                if (isCancelled()) {
                    // A cancelled scan returns at once and skips the wait.
                    return;
                }
                String pkg = info.activityInfo.packageName;
                publishProgress(pkg);
                // On Android O and later the size is read synchronously, so addAppCache runs and
                // counts down on this thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    addAppCache(this, list, cacheBytes(pkg), pkg);
                } else if (sizeInfo != null) {
                    try {
                        // After a successful invoke, the count-down is left to the callback. The
                        // wait below gives up after 10 s however many counts remain.
                        sizeInfo.invoke(pm, pkg, new JunkSizeObserver(this, list, info));
                    } catch (Exception e) {
                        pending.countDown();
                    }
                } else {
                    pending.countDown();
                }
            }
            try {
                pending.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }

        public long cacheBytes(String pkg) {
            try {
                StorageStatsManager manager = context.getSystemService(StorageStatsManager.class);
                // Queries the default volume for the current user. Any exception, such as a
                // refused query, gives 0, so that app adds no item.
                StorageStats stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle());
                return stats.getCacheBytes();
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * APK files anywhere, large files outside Android/ and the download folder.
         */
        public void scanFiles(File dir, File download, List<List<JunkItem>> found, int depth) {
            File[] files = dir.listFiles();
            // Depth 0 is the storage root, and folders more than 8 levels below it are not listed.
            // A folder that cannot be listed ends that branch.
            if (files == null || depth > 8 || isCancelled()) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    // Only the top-level Android folder is skipped, since scanResidue handles its
                    // data folders. A folder named Android deeper down is still searched.
                    if (!(depth == 0 && file.getName().equals("Android"))) {
                        scanFiles(file, download, found, depth + 1);
                    }
                } else if (file.getName().toLowerCase().endsWith(".apk")) {
                    add(found.get(GROUP_APK), fileItem(file, 0, true));
                } else if (file.length() >= LARGE_FILE_SIZE && !file.getParentFile().equals(download)) {
                    add(found.get(GROUP_LARGE), fileItem(file, 3, false));
                }
            }
            // Progress is published after each folder's files, showing its path along with the
            // running total.
            publishProgress(dir.getPath());
        }

        /**
         * Folders under Android/data whose app is no longer installed.
         */
        public void scanResidue(File dataDir, List<JunkItem> list) {
            File[] dirs = dataDir.listFiles();
            if (dirs == null) {
                return;
            }
            PackageManager pm = context.getPackageManager();
            for (File dir : dirs) {
                if (!dir.isDirectory()) {
                    continue;
                }
                try {
                    // getPackageInfo throwing NameNotFoundException is the test: a folder whose
                    // name matches no installed package is residue and is checked by default. Its
                    // size is summed recursively, replacing the folder's own length from fileItem.
                    pm.getPackageInfo(dir.getName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    JunkItem item = fileItem(dir, 3, true);
                    item.size = folderSize(dir);
                    add(list, item);
                }
            }
        }

        /**
         * Sums all file lengths below this point recursively. A folder that cannot be listed adds
         * 0.
         */
        public static long folderSize(File file) {
            if (file.isFile()) {
                return file.length();
            }
            long size = 0;
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    size += folderSize(child);
                }
            }
            return size;
        }

        /**
         * Callers choose the type: 0 for APK, 2 for download, and 3 for large files and residue.
         */
        public static JunkItem fileItem(File file, int type, boolean checked) {
            JunkItem item = new JunkItem();
            item.name = file.getName();
            item.path = file.getPath();
            item.size = file.length();
            item.type = type;
            item.checked = checked;
            return item;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // The views may already be unbound when progress arrives, because unbind in onDestroy
            // clears the bound view fields.
            if (activity.tvPkgName != null) {
                activity.tvPkgName.setText(values[0]);
                activity.mTvTotalCache.setText(Formatter.formatFileSize(activity, total.get()));
            }
        }

        @Override
        protected void onPostExecute(List<List<JunkItem>> found) {
            if (!activity.isFinishing() && activity.mListView != null) {
                activity.onScanFinished(found);
            }
        }
    }

    /**
     * Deletes the checked files and asks the system to trim app caches.
     */
    public static class CleanTask extends AsyncTask<Void, Void, Long> {
        public final AllaTixActivity activity;
        public final Context context;
        public final List<JunkItem> items;

        public CleanTask(AllaTixActivity activity, List<JunkItem> items) {
            this.activity = activity;
            this.context = activity.getApplicationContext();
            this.items = items;
        }

        @Override
        protected Long doInBackground(Void... voids) {
            long freed = 0;
            boolean caches = false;
            for (JunkItem item : items) {
                // Cache items are not files: their scanned size counts as freed without a check.
                // One freeCaches call after the loop covers all of them.
                if (item.type == 1) {
                    caches = true;
                    freed += item.size;
                } else if (item.path != null && delete(new File(item.path))) {
                    freed += item.size;
                }
            }
            if (caches) {
                freeCaches(context.getPackageManager());
            }
            return freed;
        }

        /**
         * Deletes children first, since a folder can only be deleted once empty. The children's
         * results are ignored, so the answer concerns this file alone. Something already missing
         * counts as deleted, while a folder still holding an undeletable file gives false.
         */
        public static boolean delete(File file) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
            return file.delete() || !file.exists();
        }

        /**
         * Asks the package manager to free cache space; not allowed to every app, so a refusal
         * is ignored.
         */
        public static void freeCaches(PackageManager pm) {
            // Each public overload named freeStorageAndNotify is tried: two parameters as (size,
            // observer), three as (volume, size, observer). Long.MAX_VALUE asks for as much space
            // as can be freed, and the first call that does not throw ends the search.
            for (Method method : pm.getClass().getMethods()) {
                if (!method.getName().equals("freeStorageAndNotify")) {
                    continue;
                }
                try {
                    Class<?>[] types = method.getParameterTypes();
                    if (types.length == 2) {
                        method.invoke(pm, Long.MAX_VALUE, null);
                    } else if (types.length == 3) {
                        method.invoke(pm, null, Long.MAX_VALUE, null);
                    }
                    return;
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        protected void onPostExecute(Long freed) {
            // When the screen is already finishing, the result is dropped: no total is recorded
            // and no result screen opens.
            if (!activity.isFinishing()) {
                activity.onCleanFinished(freed);
            }
        }
    }
}
