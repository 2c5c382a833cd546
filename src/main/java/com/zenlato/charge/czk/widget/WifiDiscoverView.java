/*
 * Shows a scanning state in the inflated layout. startAnimation resets the views and runs a single
 * rotation of the scanning image together with an indeterminate progress bar. stopAnimation
 * cancels that rotation and returns both views to rest.
 */
package com.zenlato.charge.czk.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlato.charge.czk.R;

/**
 * Wi-Fi device discovery animation: the scanning image turns while devices are looked for. Uses
 * RocketScanView's layout.
 */
public class WifiDiscoverView extends RelativeLayout {
    public ImageView imScanning;
    public ProgressBar mProgressBar;
    public TextView tvPresent;
    public TextView tvContent;
    public View llAnimationStart;
    public ImageView imRocket;
    public ObjectAnimator scanAnimator;

    public WifiDiscoverView(Context context) {
        super(context);
        // Inflates the layout into this view and binds the public view fields, which both
        // animation methods use without null checks.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_rocket_scan, this));
    }

    public WifiDiscoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_rocket_scan, this));
    }

    public void startAnimation() {
        // Stopping first means a repeated call never leaves an older animator spinning the image
        // as well.
        stopAnimation();
        llAnimationStart.setVisibility(View.VISIBLE);
        imRocket.setVisibility(View.GONE);
        tvContent.setText(R.string.wifi_discover_scanning);
        mProgressBar.setIndeterminate(true);
        tvPresent.setText("");
        // One turn every 1500 ms, repeated until cancelled; the linear timing keeps the speed even
        // across the 360-to-0 wrap.
        scanAnimator = ObjectAnimator.ofFloat(imScanning, View.ROTATION, 0f, 360f);
        scanAnimator.setDuration(1500);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.start();
    }

    public void stopAnimation() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
        // Cancelling leaves the image at whatever angle it reached, so the rotation is set back to
        // 0.
        imScanning.setRotation(0f);
        mProgressBar.setIndeterminate(false);
    }
}
