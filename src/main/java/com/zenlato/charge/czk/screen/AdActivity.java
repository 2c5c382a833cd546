/*
 * Shows a done animation and then moves on to the result page. onCreate stores the result-screen
 * type from the launching intent through Functions, starts the Lottie animation and hooks an
 * AdAnimatorListener. That listener calls notifyDone when the animation ends, so onDone can open
 * ResultAcitvity and finish this screen.
 */
package com.zenlato.charge.czk.screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.base.AdAnimatorListener;
import app.base.PermissionActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.Functions;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.result.ResultAcitvity;

public class AdActivity extends PermissionActivity {

    public LottieAnimationView imgDone;
    public View llDone;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_adlayout);
        // Binding must come before imgDone is used below, because ButterKnife fills that field.
        this.unbinder = ButterKnife.bind(this);

        if (getIntent() != null) {
            // A missing extra gives type 0.
            int resultScreenType = getIntent().getIntExtra("data open result screen", 0);
            Functions.setResultScreenData(resultScreenType);
        }
        this.imgDone.playAnimation();
        this.imgDone.addAnimatorListener(new AdAnimatorListener(this));
    }

    public AdActivity() {
        new Handler();
    }


    /**
     * Called by AdAnimatorListener when the done animation ends: opens the result page.
     */
    public static void notifyDone(AdActivity activity) {
        activity.onDone();
    }

    public final void onDone() {
        startActivity(new Intent(this, ResultAcitvity.class));
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views; a second unbind throws IllegalStateException, as the binding
        // class shows.
        this.unbinder.unbind();
    }
}
