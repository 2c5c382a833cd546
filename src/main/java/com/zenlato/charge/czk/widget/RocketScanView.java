package com.zenlato.charge.czk.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;

/**
 * Boost scan: a rocket, a progress bar with its percentage and the process being scanned, then a
 * done animation. Shares its layout with WifiDiscoverView.
 */
public class RocketScanView extends RelativeLayout {
    public ImageView imScanning;
    public ProgressBar mProgressBar;
    public TextView tvPresent;
    public TextView tvContent;
    public View llAnimationStart;
    public LottieAnimationView llAnimationDone;
    public View llMain;

    public RocketScanView(Context context) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_rocket_scan, this));
    }

    public RocketScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_rocket_scan, this));
    }

    /** Shows an HTML line (e.g. "<b>Scanning</b> process"); null or empty keeps the current text. */
    public void setContent(String html) {
        if (!TextUtils.isEmpty(html)) {
            tvContent.setText(Html.fromHtml(html));
        }
    }
}
