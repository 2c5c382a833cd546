/*
 * Splash screen that moves on to MainActivity. onCreate gives requestHomeCheck a callback that
 * navigates, and it also navigates directly when the home_check_dialog preference is false.
 * navigateToMain slides the text in over one second, then after the same delay starts MainActivity
 * and finishes itself.
 */
package com.zenlato.charge.czk.screen.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.base.PermissionActivity;
import app.util.AppPrefs;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.main.MainActivity;

public class SplashActivity extends PermissionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Any exception from requestHomeCheck is printed and ignored, so the preference check
        // below still runs.
        try {
            requestHomeCheck(() -> {
                navigateToMain();
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the preference is unset it reads as true, and this direct path is skipped.
        if (!AppPrefs.prefs.getBoolean("home_check_dialog", true)) {
            navigateToMain();
        }
    }

    public TextView tvContent;

    public final void navigateToMain() {
        YoYo.with(Techniques.SlideInUp)
                .duration(1000)
                .playOn(tvContent);
        // The 1000 ms delay matches the animation duration, so MainActivity starts once the
        // slide-in ends. finish takes the splash off the back stack.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }, 1000);
    }

}
