/*
 * Scans one app's external media directory for files, sorts them into images, music, video or
 * other files with byte totals, and deletes the groups left checked. onCreate picks the
 * directories from the CLEAR_TYPE extra and starts a ScanTask, or shows empty results at once when
 * the media directory is missing. Lists are saved through CacheFileLoader under fixed keys so the
 * category screen and onResume can share them. reloadOnResume is toggled when a category screen
 * opens or a clean starts, and a true value makes onResume reload the lists on a worker thread.
 * scanFinished blocks back presses and category clicks until results are in.
 */
package com.zenlato.charge.czk.screen.wechat;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;
import app.base.scan.ScanTask;
import app.common.AlarmHelper;
import app.model.CacheFileInfo;
import app.util.CacheFileLoader;
import app.util.Functions;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.RotateLoading;
import com.zenlato.charge.czk.widget.WaveView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @class WeChartClear
 * <p class="description">
 * wechart deep clear cache ..
 * </p>
 */

public class WeChartClearActivity extends PermissionActivity {

    public ImageView ivBack;
    public TextView tvToolBar;
    public ImageView ivLogoClear;
    public View llBackground;
    public WaveView mWaveView;
    public TextView mTvWeChartRAM;
    public TextView mTvSumCache;
    public TextView tvHintCleanable;
    public TextView tvWeChartScan;
    public LinearLayout mLayoutSumCache;
    public Button mBtnCleanUpNow;

    public CheckBox mCkCacheImage;
    public CheckBox mCkCacheMuisc;
    public CheckBox mCkCacheVideo;
    public CheckBox mCkCacheFile;
    public RotateLoading mRlCacheImage;
    public RotateLoading mRlcacheMuisc;
    public RotateLoading mRlCacheVideo;
    public RotateLoading mRlcacheFile;

    public TextView tvCacheImage;
    public TextView tvCacheFile;
    public TextView tvCacheMusic;
    public TextView tvCacheVideo;


    public Unbinder unbinder;

    /**
     * Entries per category. scanDirectory appends to them, deleteFiles empties them and onResume
     * replaces them with the saved lists.
     */
    public List<CacheFileInfo> imageList = new ArrayList<>();
    public List<CacheFileInfo> videoList = new ArrayList<>();
    public List<CacheFileInfo> musicList = new ArrayList<>();
    public List<CacheFileInfo> fileList = new ArrayList<>();

    /**
     * Byte totals summed from file lengths by scanDirectory and recomputed from zero in onResume.
     */
    public long imageSize = 0;
    public long fileSize = 0;
    public long videoSize = 0;
    public long musicSize = 0;


    /**
     * reloadOnResume is flipped when a category screen opens. When onResume sees it true, it reloads the
     * saved lists and flips it back. scanFinished blocks back presses and clicks until the scan
     * ends.
     */
    public boolean reloadOnResume = false;
    public boolean scanFinished = false;
    /**
     * Created on the UI thread and handed out through getHandler.
     */
    public Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechartclear);
        unbinder = ButterKnife.bind(this);
        // The wave grows from radius 50 to 500 over 5000 ms, filled with the same color as the
        // background.
        mWaveView.setDuration(5000);
        mWaveView.setMaxRadius(500);
        mWaveView.setInitialRadius(50);
        mWaveView.setStyle(Paint.Style.FILL);
        llBackground.setBackgroundColor(getResources().getColor(R.color.color_6c5ce7));
        mWaveView.setColor(getResources().getColor(R.color.color_6c5ce7));
        mWaveView.setInterpolator(new LinearOutSlowInInterpolator());
        mWaveView.start();

        ivBack.setVisibility(View.VISIBLE);
        tvToolBar.setText(getText(R.string.wechat_clearance));
        // Flash repeats 1000 times at 2 s each, so the scan label keeps blinking until
        // showScanResults hides it.
        YoYo.with(Techniques.Flash).duration(2000).repeat(1000).playOn(tvWeChartScan);
        // CLEAR_TYPE 2 and 1 choose which app's logo and hint to show; other values keep the
        // layout defaults.
        int type = getIntent().getIntExtra("CLEAR_TYPE", -1);
        if (type == 2) {
            ivLogoClear.setImageResource(R.mipmap.ic_wechart_logo);
            tvHintCleanable.setText(R.string.can_clean_up_wechat_garbage);
        } else if (type == 1) {
            ivLogoClear.setImageResource(R.mipmap.ic_qq_logo);
            tvHintCleanable.setText(R.string.can_clean_up_QQ_garbage);
        }

        // The four spinners run until showScanResults stops and hides them.
        mRlcacheFile.start();
        mRlCacheVideo.start();
        mRlCacheImage.start();
        mRlcacheMuisc.start();

        String mediaPath = "";
        String dataPath = "";
        // Types 2 and 1 each select a media directory and a matching Android/data directory; any
        // other type leaves both paths empty.
        type = getIntent().getIntExtra("CLEAR_TYPE", -1);
        if (type == 2) {
            tvToolBar.setText(getText(R.string.wechat_clearance));
            mediaPath = Environment.getExternalStorageDirectory() + "/tencent/MicroMsg";
            dataPath = Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm";

        } else if (type == 1) {
            tvToolBar.setText(getText(R.string.qq_special_clearance));
            mediaPath = Environment.getExternalStorageDirectory() + "/tencent/MobileQQ";
            dataPath = Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq";
        }
        File sourceDir = new File(mediaPath);
        File dataSourceDir = new File(dataPath);
        // Only the media directory decides whether a scan runs. The data directory is passed to
        // ScanTask but not checked here.
        boolean alreadyExists = sourceDir.exists();
        if (alreadyExists) {
            ScanTask scanTask = new ScanTask(this, sourceDir, dataSourceDir);
            scanTask.start();
        } else {
            // With no media directory, zero totals are shown at once, the empty lists replace
            // what an earlier scan saved, and the scan is marked finished, so back and clicks work.
            callShowScanResults(this);
            saveScanResults();
            scanFinished = true;
            Toast.makeText(this, "没有垃圾", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新读取保存的数据并刷新到界面。
        if (reloadOnResume) {
            // Totals restart at zero because the loops below add every loaded entry again; without
            // the reset they would double each time the screen returns.
            imageSize = 0L;
            musicSize = 0L;
            fileSize = 0L;
            videoSize = 0L;
            // Back can cancel it but an outside touch cannot. It is dismissed on the UI thread
            // once loading ends.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("注意：");
            progressDialog.setMessage("数据同步中...");
            progressDialog.setTitle("注意：");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // 创建数据线程。
            Thread thread = new Thread(() -> {
                // Keys must match those in saveScanResults, including the spelling muisc.
                CacheFileLoader<CacheFileInfo> cacheFileLoader = new CacheFileLoader<>();
                imageList = cacheFileLoader.load("image");
                musicList = cacheFileLoader.load("muisc");
                fileList = cacheFileLoader.load("files");
                videoList = cacheFileLoader.load("video");
                // A null list is skipped. For example, two images of 1,000 and 2,500 bytes give an
                // imageSize of 3,500.
                if (null != imageList) {
                    for (int index = 0; index < imageList.size(); index++) {
                        imageSize += imageList.get(index).size;
                    }
                }
                if (null != musicList) {
                    for (int index = 0; index < musicList.size(); index++) {
                        musicSize += musicList.get(index).size;
                    }
                }
                if (null != fileList) {
                    for (int index = 0; index < fileList.size(); index++) {
                        fileSize += fileList.get(index).size;
                    }
                }
                if (null != videoList) {
                    for (int index = 0; index < videoList.size(); index++) {
                        videoSize += videoList.get(index).size;
                    }
                }
                // Views may only be touched on the UI thread, so the labels, the button and the
                // flag are updated here.
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    updateCacheSizeLabels();
                    updateCleanButton();
                    // Sets reloadOnResume back to false, since this branch runs only when it was true.
                    reloadOnResume = !reloadOnResume;
                });
            });
            thread.start();
        }
    }

    /**
     * 删除文件
     *
     * @param list 文件列表。
     */
    public final void deleteFiles(List<CacheFileInfo> list) {
        // Walks from the end so that remove(index) never shifts an entry not yet visited. A file
        // still present after delete is retried through its canonical path, and an IOException
        // there is ignored. The entry is removed whether or not the file went away. Null or empty
        // lists do nothing.
        if (null != list && list.size() > 0) {
            for (int index = list.size() - 1; index >= 0; index--) {
                File file = new File(list.get(index).path);
                file.delete();
                if (file.exists()) {
                    try {
                        file.getCanonicalFile().delete();
                    } catch (IOException e) {
                    }
                }
                list.remove(index);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the scan has finished.
        if (scanFinished) {
            super.onBackPressed();
        }
    }

    public void onClick(View v) {
        if (scanFinished) {
            // The files extra tells the category screen which list to open: video 0, image 1,
            // music 2, other files 3. Any other id sends no extra.
            Intent intent = new Intent(WeChartClearActivity.this, WeChartSpaceClearActivity.class);
            switch (v.getId()) {
                case R.id.layoutCacheImage:
                    intent.putExtra("files", 1);
                    break;
                case R.id.layoutCacheMuisc:
                    intent.putExtra("files", 2);
                    break;
                case R.id.layoutCacheVideo:
                    intent.putExtra("files", 0);
                    break;
                case R.id.layoutCacheFile:
                    intent.putExtra("files", 3);
                    break;
                default:
                    break;
            }
            startActivity(intent);
            // Toggled so that the next onResume reloads the lists the category screen may have
            // changed.
            reloadOnResume = !reloadOnResume;
        } else {
            Toast.makeText(this, "正在扫描中，请稍后。", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes all four lists under the keys onResume reads. clear calls it on a worker thread;
     * onCreate calls it directly when there is nothing to scan.
     */
    public final void saveScanResults() {
        CacheFileLoader<CacheFileInfo> cacheFileLoader = new CacheFileLoader<>();
        cacheFileLoader.save("image", imageList);
        cacheFileLoader.save("files", fileList);
        cacheFileLoader.save("muisc", musicList);
        cacheFileLoader.save("video", videoList);
    }

    public final void updateCleanButton() {
        // Sums only the checked categories. With files at 1,000 and images at 3,500 checked and
        // the rest unchecked, the button shows op_clean followed by the formatted 4,500 bytes.
        long sumCacheSize = 0L;
        if (mCkCacheFile.isChecked()) {
            sumCacheSize += fileSize;
        }
        if (mCkCacheMuisc.isChecked()) {
            sumCacheSize += musicSize;
        }
        if (mCkCacheVideo.isChecked()) {
            sumCacheSize += videoSize;
        }
        if (mCkCacheImage.isChecked()) {
            sumCacheSize += imageSize;
        }
        String size = AlarmHelper.formatSize(sumCacheSize);
        mBtnCleanUpNow.setText(getResources().getText(R.string.op_clean) + size);
    }

    @SuppressLint("SetTextI18n")
    public void isCheck(View view) {
        // Recomputes the button total from the current checkbox states.
        updateCleanButton();
    }

    public void clear(View view) {
        // Deletion runs on the UI thread; only the save runs on the worker thread.
        if (mCkCacheFile.isChecked()) {
            deleteFiles(fileList);
        }
        if (mCkCacheImage.isChecked()) {
            deleteFiles(imageList);
        }
        if (mCkCacheVideo.isChecked()) {
            deleteFiles(videoList);
        }
        if (mCkCacheMuisc.isChecked()) {
            deleteFiles(musicList);
        }
        reloadOnResume = !reloadOnResume;
        // deleteFiles has already emptied the checked lists, so the save stores them empty. The
        // result screen opens only after the save completes, and then this activity finishes.
        Thread thread = new Thread(() -> {
            saveScanResults();
            runOnUiThread(() -> {
                openResultScreen(Functions.Function.WE_CHART_CLEAR);
                finish();
            });
        });
        thread.start();
    }

    public final void updateCacheSizeLabels() {
        tvCacheImage.setText(AlarmHelper.formatSize(imageSize));
        tvCacheFile.setText(AlarmHelper.formatSize(fileSize));
        tvCacheMusic.setText(AlarmHelper.formatSize(musicSize));
        tvCacheVideo.setText(AlarmHelper.formatSize(videoSize));
        // The total of all four categories, checked or not, goes to showTotalSize together with
        // the two summary views.
        AlarmHelper.showTotalSize(imageSize + fileSize + musicSize + videoSize, mTvSumCache, mTvWeChartRAM);
    }

    public final void showScanResults() {
        // Switches from scanning to results. Spinners, the scan label and the logo are hidden;
        // checkboxes, the total and the clean button are shown; then the labels are filled.
        mRlcacheFile.stop();
        mRlCacheVideo.stop();
        mRlCacheImage.stop();
        mRlcacheMuisc.stop();
        mRlcacheFile.setVisibility(View.GONE);
        mRlCacheVideo.setVisibility(View.GONE);
        mRlCacheImage.setVisibility(View.GONE);
        mRlcacheMuisc.setVisibility(View.GONE);
        tvWeChartScan.setVisibility(View.GONE);
        ivLogoClear.setVisibility(View.GONE);

        mCkCacheFile.setVisibility(View.VISIBLE);
        mCkCacheVideo.setVisibility(View.VISIBLE);
        mCkCacheImage.setVisibility(View.VISIBLE);
        mCkCacheMuisc.setVisibility(View.VISIBLE);
        mLayoutSumCache.setVisibility(View.VISIBLE);
        mBtnCleanUpNow.setVisibility(View.VISIBLE);
        updateCacheSizeLabels();
    }

    public void scanDirectory(File dir) {
        File[] files = dir.listFiles();
        if (null != files) {
            if (files.length > 0) {
                for (File file : files) {
                    // Every directory is entered; one that cannot be listed or is empty adds
                    // nothing.
                    if (file.isDirectory()) {
                        scanDirectory(file);
                    } else {
                        // The first matching suffix wins: .jpg and .png are images, .mp3 and .amr
                        // are music, .mp4 is video, and anything else is an other file. Sizes are
                        // byte lengths from file.length().
                        CacheFileInfo info = new CacheFileInfo(file.getAbsolutePath(),
                                false, -1, file.length());
                        // Suffix tests ignore case, so ".JPG" counts as an image.
                        if (file.getName().toLowerCase().endsWith(".jpg") || file.getName().toLowerCase().endsWith(".png")) {
                            imageList.add(info);
                            imageSize += file.length();
                        } else if (file.getName().toLowerCase().endsWith(".mp3") || file.getName().toLowerCase().endsWith(".amr")) {
                            musicList.add(info);
                            musicSize += file.length();
                        } else if (file.getName().toLowerCase().endsWith(".mp4")) {
                            videoList.add(info);
                            videoSize += file.length();
                        } else {
                            fileList.add(info);
                            fileSize += file.length();
                        }
                    }
                }
            }
        }
    }

    /**
     * Static forwarders that let a holder of the activity save results, mark the scan finished,
     * show results, and reach the image list and handler.
     */
    public static void callSaveScanResults(WeChartClearActivity activity) {
        activity.saveScanResults();
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setScanFinished(WeChartClearActivity activity, boolean finished) {
        activity.scanFinished = finished;
        return finished;
    }

    public static void callShowScanResults(WeChartClearActivity activity) {
        activity.showScanResults();
    }

    public static List getImageList(WeChartClearActivity activity) {
        return activity.imageList;
    }

    public static Handler getHandler(WeChartClearActivity activity) {
        return activity.handler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
