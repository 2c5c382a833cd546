/*
 * Runs the lock app's splash screen. It starts LoadAppListService, also starts LockService when
 * the stored "app_lock_state" flag is true, and fades the splash image from half to full opacity
 * over 500 ms. The listener on that fade leads to runPermissionCheck, which either goes straight
 * to CreatePwdLockActivity or first asks for usage-access permission through DialogAskPermission.
 * The answer arrives in onActivityResult: a grant moves on to password creation, while a denial
 * shows a toast and closes the screen.
 */
package com.zenlato.charge.czk.lock.activities.main;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.lock.manager.ServiceHelper;
import app.lock.ui.base.BaseLockActivity;
import app.lock.ui.main.SplashLockAnimatorListener;
import app.lock.util.PreferenceStore;
import app.lock.util.ToastUtil;
import app.lock.util.UsagePermissionUtil;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.dialog.DialogAskPermission;
import com.zenlato.charge.czk.lock.activities.pwd.CreatePwdLockActivity;
import com.zenlato.charge.czk.lock.services.LoadAppListService;
import com.zenlato.charge.czk.lock.services.LockService;
import com.zenlato.charge.czk.screen.guildPermission.GuildPermissionActivity;

import java.util.List;

public class SplashLockActivity extends BaseLockActivity {

    public ImageView splashImage;
    public ObjectAnimator fadeAnimator;

    @Override
    public void initViews() {
        ServiceHelper serviceHelper = ServiceHelper.getInstance();
        serviceHelper.context = this;
        serviceHelper.startService(LoadAppListService.class);

        // The flag defaults to false, so LockService is not started here until a true value has
        // been stored.
        boolean bolLock = PreferenceStore.getInstance().preferences.getBoolean("app_lock_state", false);
        if (bolLock) {
            ServiceHelper lockServiceHelper = ServiceHelper.getInstance();
            lockServiceHelper.context = this;
            lockServiceHelper.startService(LockService.class);
        }
        // Animates splashImage, which initData must already have assigned.
        fadeAnimator = ObjectAnimator.ofFloat(splashImage, "alpha", 0.5F, 1F);
        fadeAnimator.setDuration(500);
        fadeAnimator.start();
        fadeAnimator.addListener(new SplashLockAnimatorListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Window window = this.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The full-screen and no-limits flags let the splash cover the status bar area and extend
        // past the screen insets.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(attrs);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        splashImage = findViewById(R.id.img_splash);
    }

    // Called by the splash animator listener
    public static void runPermissionCheck(SplashLockActivity activity) {
        activity.checkUsagePermission();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lock_splash;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Finishing right after launching password creation drops the splash from the back stack. The
     * default transition is replaced with a fade.
     */
    public final void goToCreatePassword() {
        startActivity(new Intent(this, CreatePwdLockActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Goes straight to password creation when access is already granted, or when no activity
     * answers the usage-access settings intent (always the case below Lollipop, where the query is
     * skipped). Otherwise it shows the permission dialog.
     */
    public final void checkUsagePermission() {
        if (!UsagePermissionUtil.hasUsagePermission(this)) {
            boolean isIntentSafe = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent activityIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                PackageManager packageManager = getPackageManager();
                List<ResolveInfo> appList = packageManager.queryIntentActivities(activityIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                // MATCH_DEFAULT_ONLY limits the query to activities that accept an implicit
                // intent, so an empty result means the settings screen cannot be opened.
                isIntentSafe = appList.size() > 0;
            }

            if (isIntentSafe) {
                DialogAskPermission dialog = DialogAskPermission.newInstance(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                                                                              view -> {
                                                                                  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                                                                                      return;
                                                                                  Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        // Request code 1 ties this settings launch to the check in
                        // onActivityResult. GuildPermissionActivity is then started with the same
                        // action.
                        startActivityForResult(intent, 1);
                        GuildPermissionActivity.start(SplashLockActivity.this, Settings.ACTION_USAGE_ACCESS_SETTINGS);
                                                                              });
                dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
            } else {
                goToCreatePassword();
            }
        } else {
            goToCreatePassword();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A grant is judged by querying usage access again, not by resultCode.
        if (requestCode == 1) {
            if (UsagePermissionUtil.hasUsagePermission(this)) {
                goToCreatePassword();
            } else {
                ToastUtil.showToast("Permission denied");
                finish();
            }
        }
        // Request code 3 moves on to password creation whatever the result.
        if (requestCode == 3) {
            goToCreatePassword();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Left within the fade: the listener must not go on from a closed screen
        fadeAnimator.removeAllListeners();
        // cancel() comes after removeAllListeners, so the cancel and end callbacks it fires reach
        // no listener.
        fadeAnimator.cancel();
        fadeAnimator = null;
    }

}
