/*
 * Shows a charging screen over the lock screen with the time, the date, the lunar date, a
 * charge-count message and the battery percentage, plus a hint for its range. onCreate wakes the
 * display and fills the fixed texts. It then reads the battery once, registers with ChargeMonitor
 * and posts one more battery read 30 seconds later on the shared handler. onDestroy releases
 * whatever onCreate took: the wake lock and keyguard lock when they exist, pending handler
 * callbacks and the view bindings. An upward swipe closes the screen, and other swipes only show a
 * toast.
 */
package com.zenlato.charge.czk.screen.smartCharging;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;
import app.common.AlarmHelper;
import app.util.AppPrefs;
import app.util.ChargeMonitor;
import app.util.LunarCalendar;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;

import java.util.Calendar;

public class SmartChargingActivity extends PermissionActivity {

    /**
     * The view fields are filled by SmartChargingActivity_ViewBinding when ButterKnife.bind runs,
     * and unbind sets them back to null.
     */
    public TextView tvPower;
    public TextView tvHintPower;
    public TextView tvChargeTimes;
    public TextView tvHoursMinutes;
    public TextView tvMonthDay;
    public TextView tvLunarCalendar;
    public LottieAnimationView lottieChargingProtection;
    public Unbinder unbinder;
    /**
     * Position of the last ACTION_DOWN, compared with the ACTION_UP position to decide the swipe
     * direction.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Created with the activity; onDestroy clears its callbacks and sets it to null.
     */
    public Handler handler = new Handler();

    @SuppressLint({"InvalidWakeLockTag", "MissingPermission"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_protection);
        unbinder = ButterKnife.bind(this);
        // 屏幕亮屏。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // From API 27 the activity itself may show over the lock screen. The older branch uses
            // window flags plus an explicit keyguard disable and a bright wake lock, and it is the
            // only place keyguardLock and wakeLock are set.
            this.setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            );
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("unlock");
            keyguardLock.disableKeyguard();//解锁
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            // Acquired without a timeout, so it stays held until onDestroy releases it.
            wakeLock.acquire();
        }
        tvHoursMinutes.setText(AlarmHelper.formatTime(System.currentTimeMillis()));
        tvMonthDay.setText(AlarmHelper.formatDate(System.currentTimeMillis()));
        Calendar calendar = Calendar.getInstance();
        LunarCalendar lunarcalendar = new LunarCalendar(calendar);
        // Text is 农历, then the lunar year name, then 年, then the lunar date's toString().
        tvLunarCalendar.setText(new StringBuilder("农历").append(lunarcalendar.getYearName()).append("年").append(lunarcalendar.toString()).toString());
        // The stored charge count sits between two string resources.
        tvChargeTimes.setText(getString(R.string.smart_charging_for_you)
                + AppPrefs.getChargeTimes()
                + getString(R.string.reduce_battery_consumption)
        );
        // 更新电池信息。
        refreshBatteryStatus();
        ChargeMonitor.getInstance().register(this);
        // refreshBatteryStatus does not repost itself, so this schedules exactly one extra read.
        handler.postDelayed(this::refreshBatteryStatus, 30000);
    }

    /**
     * 更新电池信息。
     */
    public final void refreshBatteryStatus() {
        // From API 21 the capacity property gives the percentage directly. Older versions compute
        // it from the battery broadcast.
        BatteryManager manager = (BatteryManager) getSystemService(BATTERY_SERVICE);
        int battery = 0;
        // BATTERY_PROPERTY_CAPACITY 电池剩余电量百分比。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            battery = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } else {
            // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED
            // intent.
            Intent intent = getApplicationContext().registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // The percentage is level*100/scale, truncated. Level 45 of scale 100 gives 45; level
            // 7 of scale 8 gives 87.5, shown as 87.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            //获取电量满值
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // 电量百分比
            battery = (int) ((float) level * 100 / scale);
        }
        tvPower.setText(battery + "%");
        // Hint bands are 0–79 super fast, 80–89 fast, 90–99 trickle, and 100 or more cut-off
        // protection. A negative value still updates the percentage but leaves the previous hint
        // in place.
        if (battery >= 0 && battery < 80) {
            tvHintPower.setText("正在超级快充中...");
        } else if (battery >= 80 && battery < 90) {
            tvHintPower.setText("正在快速充电中...");
        } else if (battery >= 90 && battery < 100) {
            tvHintPower.setText("正在涓流充电中...");
        } else if (battery >= 100) {
            tvHintPower.setText("断电保护...");
        }
    }

    /**
     * Null unless the pre-API-27 branch of onCreate ran, which is why onDestroy checks it before
     * releasing.
     */
    @SuppressLint("InvalidWakeLockTag")
    public PowerManager.WakeLock wakeLock;
    public KeyguardManager.KeyguardLock keyguardLock;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks matter because on API 27 and later neither lock is ever created.
        if (null != wakeLock) {
            wakeLock.release();
        }
        if (null != keyguardLock) {
            keyguardLock.reenableKeyguard();
        }
        // Removing every pending callback keeps the delayed battery refresh from touching views
        // after they are unbound.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Cancelled before unbind, because unbind sets lottieChargingProtection to null.
        lottieChargingProtection.cancelAnimation();
        unbinder.unbind();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 记录按下的坐标
            lastTouchX = ev.getX();
            lastTouchY = ev.getY();
        }
        // The threshold is 50 pixels. Checks run in the order up, down, left, right, and the first
        // match returns. A swipe 60 up and 80 left therefore counts as up and closes the screen.
        if (ev.getAction() == MotionEvent.ACTION_UP) {

            // 记录抬起的坐标
            float touchX = ev.getX();
            float touchY = ev.getY();

            // 向上滑
            if (lastTouchY - touchY > 50) {
                finish();
                return super.onTouchEvent(ev);
            }

            // 向下滑
            if (touchY - lastTouchY > 50) {
                Toast.makeText(this, "向下滑", Toast.LENGTH_SHORT).show();
                return super.onTouchEvent(ev);
            }

            // 向左滑
            if (lastTouchX - touchX > 50) {
                Toast.makeText(this, "向左滑", Toast.LENGTH_SHORT).show();
                return super.onTouchEvent(ev);
            }

            // 向右滑
            if (touchX - lastTouchX > 50) {
                Toast.makeText(this, "向右滑", Toast.LENGTH_SHORT).show();
                return super.onTouchEvent(ev);
            }
        }
        // Every path hands the event to the superclass and returns its result.
        return super.onTouchEvent(ev);
    }

}
