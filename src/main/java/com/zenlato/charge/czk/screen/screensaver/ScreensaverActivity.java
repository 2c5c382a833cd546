/*
 * Runs a full-screen picture slideshow that can appear over the lock screen, with the time, the
 * date and a lunar-calendar line on top. onCreate sets up the window, fills the clock texts,
 * starts a pulsing unlock hint and fires an asynchronous request for a random page of pictures,
 * whose response goes to DataLoadCallback. setupPager later attaches the adapter on the UI thread.
 * Clicks move the pager or download the shown picture through ImageDownloadCallback, and
 * decodeBitmap and saveBitmap turn the downloaded bytes into a JPEG on external storage. The
 * static accessors let collaborators that hold only the activity read and change its fields.
 */
package com.zenlato.charge.czk.screen.screensaver;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import app.common.AlarmHelper;
import app.screensaver.ui.ImageDownloadCallback;
import app.screensaver.ui.ImagePagerAdapter;
import app.screensaver.ui.ImageData;
import app.screensaver.ui.ScreenTouchListener;
import app.screensaver.ui.PageChangeListener;
import app.screensaver.ui.DataLoadCallback;
import app.base.PermissionActivity;
import app.util.LunarCalendar;

import com.zenlato.charge.czk.R;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ScreensaverActivity extends PermissionActivity {

    public ViewPager vpScreensaver;
    public TextView tvHoursMinutesScreen;
    public TextView tvMonthDayScreen;
    public TextView tvLunarCalendarScreen;
    public TextView tv_downloadok;
    public TextView tvUpUnLock;
    /**
     * The Handler is created while the activity is constructed, normally on the main thread, so
     * its posts run on the UI looper; other classes reach it through getHandler.
     */
    public Handler handler = new Handler();
    /**
     * Set only on releases before O_MR1 and null otherwise, which is why onDestroy checks it
     * before releasing.
     */
    @SuppressLint("InvalidWakeLockTag")
    public PowerManager.WakeLock wakeLock;
    /**
     * Follows the same rule as wakeLock: it is created only on the older-release path.
     */
    public KeyguardManager.KeyguardLock keyguardLock;
    public ObjectAnimator animator;

    /**
     * Start Y of a touch, written and read through setTouchStartY and getTouchStartY.
     */
    public float touchStartY;
    public OkHttpClient httpClient;
    /**
     * Null until setPictureList stores a list; while it is null a download click starts no
     * request.
     */
    public ImageData pictureList;
    public ImagePagerAdapter adapter;

    // Shows the clock texts and the unlock hint only while the pager is idle
    public static void setInfoVisibility(ScreensaverActivity activity, int state) {
        // Any non-idle state, such as dragging or settling, hides the texts, so they reappear once
        // a swipe comes to rest.
        int visibility = state != ViewPager.SCROLL_STATE_IDLE ? View.GONE : View.VISIBLE;
        activity.tvUpUnLock.setVisibility(visibility);
        activity.tvHoursMinutesScreen.setVisibility(visibility);
        activity.tvMonthDayScreen.setVisibility(visibility);
        activity.tvLunarCalendarScreen.setVisibility(visibility);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the layout extend under the status bar, which is then made transparent on Lollipop
        // and later.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_screensaver);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // every view field used below is null before this call.
        ButterKnife.bind(this);
        // From O_MR1 the activity itself opts in to showing over the lock screen. Older releases
        // instead need window flags, a disabled keyguard and a wake lock, all of which onDestroy
        // undoes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }else {
            window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("unlock");
            keyguardLock.disableKeyguard();

            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired. acquire is
            // given no timeout, so the lock is held until onDestroy releases it.
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "bright");
            wakeLock.acquire();
        }
        // The clock texts are set once here; nothing in this class refreshes them afterwards.
        tvHoursMinutesScreen.setText(AlarmHelper.formatTime(System.currentTimeMillis()));
        tvMonthDayScreen.setText(AlarmHelper.formatDate(System.currentTimeMillis()));

        Calendar calendar = Calendar.getInstance();
        LunarCalendar lunarCalendarUtil = new LunarCalendar(calendar);
        StringBuilder builder = new StringBuilder();
        // The lunar line joins fixed labels with LunarCalendar's year name and its date text for
        // the current calendar day.
        tvLunarCalendarScreen.setText(builder.append("农历").append(lunarCalendarUtil.getYearName()).append("年")
                .append(lunarCalendarUtil.toString()).toString());

        // Fades the unlock hint from 0.2 up to full alpha and back over 3000 ms, repeating until
        // onDestroy cancels it.
        animator = ObjectAnimator.ofFloat(tvUpUnLock, View.ALPHA, 0.2f, 1f, 0.2f)
                .setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();

        vpScreensaver.setOnTouchListener(new ScreenTouchListener(this));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Each limit is 5 seconds, and callTimeout also caps the whole call, so a slow picture
        // list fails instead of waiting indefinitely.
        clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.callTimeout(5L, TimeUnit.SECONDS);
        httpClient = clientBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        Random random = new Random();
        // The base address can be replaced through the picture.url system property. nextInt(19)
        // picks a page from 0 to 18, so each launch may ask for a different page of 10 pictures.
        String url = System.getProperty("picture.url", "http://pictures.example/app/picture/featured/list") + "?pageNum="
                + random.nextInt(19) + "&pageSize=10&startTime=20180101";
        Request request = requestBuilder.url(url).get().build();
        Call call = httpClient.newCall(request);
        // enqueue runs the request off the main thread and hands the result to DataLoadCallback,
        // so onCreate returns before any picture arrives.
        call.enqueue(new DataLoadCallback(this));
    }

    /**
     * Dispatches on the clicked view's id; any id other than the three listed is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDownload:
                tv_downloadok.setVisibility(View.VISIBLE);
                tv_downloadok.setText("正在下载中。。。");
                if (pictureList != null) {
                    // Takes the picture at the pager's current position, so the list's item order
                    // must match the pager pages.
                    String path = pictureList.items.get(vpScreensaver.getCurrentItem()).imageUrl;
                    Request.Builder builder = new Request.Builder();
                    builder.method("GET", null);
                    builder.url(path);
                    Request request = builder.build();
                    Call call = httpClient.newCall(request);
                    call.enqueue(new ImageDownloadCallback(this));
                }
                break;
            case R.id.ivLeftScreen:
                // The guard keeps the left button from moving before the first page.
                if (vpScreensaver.getCurrentItem() > 0)
                    vpScreensaver.setCurrentItem(vpScreensaver.getCurrentItem() - 1);
                break;
            case R.id.ivRightScreen:
                if (adapter != null && vpScreensaver.getCurrentItem() < adapter.imageList.items.size())
                    vpScreensaver.setCurrentItem(vpScreensaver.getCurrentItem() + 1);
                break;
        }
    }

    public static float getTouchStartY(ScreensaverActivity activity) {
        return activity.touchStartY;
    }

    // Returns the given value unchanged
    public static float identity(ScreensaverActivity activity, float value) {
        return value;
    }

    /**
     * Each setter returns the value it stores, so a caller can assign and use the value in one
     * expression.
     */
    public static ImagePagerAdapter setAdapter(ScreensaverActivity activity, ImagePagerAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    public static ImageData setPictureList(ScreensaverActivity activity, ImageData pictureList) {
        activity.pictureList = pictureList;
        return pictureList;
    }

    public static float setTouchStartY(ScreensaverActivity activity, float touchStartY) {
        activity.touchStartY = touchStartY;
        return touchStartY;
    }

    public static ImageData getPictureList(ScreensaverActivity activity) {
        return activity.pictureList;
    }

    public static void requestSetupPager(ScreensaverActivity activity) {
        activity.setupPager();
    }

    public static Handler getHandler(ScreensaverActivity activity) {
        return activity.handler;
    }

    /**
     * Goes through runOnUiThread so it can be requested from a network callback thread. It reads
     * adapter when the runnable runs, not when it is posted, and each call adds one more
     * PageChangeListener.
     */
    public final void setupPager() {
        runOnUiThread(() -> {
            vpScreensaver.setAdapter(adapter);
            vpScreensaver.addOnPageChangeListener(new PageChangeListener(this));
            vpScreensaver.setCurrentItem(0);
        });
    }

    public Bitmap decodeBitmap(byte[] bytes) {
        // An empty array returns null without calling the decoder; BitmapFactory also returns null
        // for bytes it cannot decode, so callers must handle null either way.
        if (bytes.length != 0) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    public boolean saveBitmap(Bitmap bitmap) {
        // Saves into a folder named after the package on external storage, creating that folder
        // when it is absent.
        File dir = new File(Environment.getExternalStorageDirectory(), getPackageName());
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file is named after the current time in milliseconds, as in <millis>.jpg, so saves
        // made in different milliseconds never overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // Quality 100 keeps the most detail in the JPEG at the cost of file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Let the media scanner pick up the saved picture
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.parse("file://" + file.getAbsolutePath())));
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate creates animator on every release, so it is cancelled without a check. The
        // locks are null on O_MR1 and later, so they are skipped there.
        animator.cancel();
        if (wakeLock != null)
            wakeLock.release();
        if (keyguardLock != null)
            keyguardLock.reenableKeyguard();
    }
}
