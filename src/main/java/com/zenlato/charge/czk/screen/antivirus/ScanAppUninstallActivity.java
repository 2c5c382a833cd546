/*
 * Offers to remove the folders a removed app left behind. onCreate looks for the package's folders
 * under Android/data, Android/obb and Android/media in external storage. It collects the ones that
 * exist into leftovers and adds up their size for the message. A tap on clean deletes them on the
 * thread pool while a fan spins, then closes the screen. The deleting flag stops a second start
 * and blocks closing while deletion runs.
 */
package com.zenlato.charge.czk.screen.antivirus;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.PermissionActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.allatix.AllaTixActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shown after an app was removed (package in the extra "package recerver data"): offers to delete
 * the folders it left in shared storage.
 */
public class ScanAppUninstallActivity extends PermissionActivity {
    public static final String EXTRA_PACKAGE = "package recerver data";

    public View llDeleting;
    public View llContent;
    public ImageView imFan;
    public TextView tvContent;

    public String packageName;
    /**
     * Filled only in onCreate and read afterwards by the deleting thread.
     */
    public final List<File> leftovers = new ArrayList<>();
    public boolean deleting;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_app_uninstall);
        unbinder = ButterKnife.bind(this);
        packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        llDeleting.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        // For package com.x, checks root/Android/data/com.x, root/Android/obb/com.x and
        // root/Android/media/com.x. The sizes of the ones found are added together.
        long size = 0;
        File root = Environment.getExternalStorageDirectory();
        if (packageName != null && root != null) {
            for (String dir : new String[]{"Android/data/", "Android/obb/", "Android/media/"}) {
                File file = new File(root, dir + packageName);
                if (file.exists()) {
                    leftovers.add(file);
                    size += AllaTixActivity.JunkScanTask.folderSize(file);
                }
            }
        }
        // No leftovers gives the nothing-left text. Otherwise the summed size is formatted, for
        // example as "1.20 MB".
        tvContent.setText(leftovers.isEmpty() ? getString(R.string.uninstall_nothing_left, packageName)
                : getString(R.string.uninstall_left_over, packageName, Formatter.formatFileSize(this, size)));
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                // With nothing to delete, clean just closes the screen.
                if (leftovers.isEmpty()) {
                    finish();
                } else if (!deleting) {
                    deleting = true;
                    llContent.setVisibility(View.GONE);
                    llDeleting.setVisibility(View.VISIBLE);
                    // One full turn around the view's centre every 600 ms. It repeats forever at
                    // constant speed until the screen closes.
                    RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    spin.setDuration(600);
                    spin.setRepeatCount(Animation.INFINITE);
                    spin.setInterpolator(new LinearInterpolator());
                    imFan.startAnimation(spin);
                    // Deletion runs off the main thread. finish is posted back to the UI thread
                    // once every folder has been processed.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                        for (File file : leftovers) {
                            AllaTixActivity.CleanTask.delete(file);
                        }
                        runOnUiThread(this::finish);
                    });
                }
                break;
            case R.id.tv_cancel:
            // Cancel and a tap on the outer padding both close the screen, but not while deletion
            // is under way.
            case R.id.layout_padding:
                if (!deleting) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
