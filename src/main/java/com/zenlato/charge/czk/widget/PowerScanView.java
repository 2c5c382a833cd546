/*
 * Each constructor inflates the power scan layout into this RelativeLayout and has ButterKnife
 * fill the public view fields from it. The class has no other methods, so the views are changed
 * through those fields.
 */
package com.zenlato.charge.czk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlato.charge.czk.R;

/**
 * Battery-saving scan: a scanning animation over the icon of the app being stopped, then a done
 * text.
 */
public class PowerScanView extends RelativeLayout {
    public LottieAnimationView llAnimationScan;
    public TextView tvContent;
    public RelativeLayout layoutAnimContainer;
    public TextView tvContentDone;
    public RoundedImageView imIconApp;
    public View llMain;

    public PowerScanView(Context context) {
        super(context);
        // Inflating with this as the root adds the layout's views to this view and returns it, so
        // the binding looks them up here.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_power_scan, this));
    }

    public PowerScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_power_scan, this));
    }
}
