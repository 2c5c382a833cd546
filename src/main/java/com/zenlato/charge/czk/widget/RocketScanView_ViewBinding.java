/*
 * Binds RocketScanView's views from source: nine required ids are looked up and seven are stored
 * in target fields, and unbind nulls those seven and drops the target.
 */
package com.zenlato.charge.czk.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;

public class RocketScanView_ViewBinding implements Unbinder {
  public RocketScanView target;

  public RocketScanView_ViewBinding(RocketScanView target, View source) {
    this.target = target;

    target.imScanning = Utils.findRequiredViewAsType(source, R.id.im_scanning, "field 'imScanning'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    // ll_progress and, further down, im_rocket are only checked to exist; their results are
    // discarded, so no target field holds them.
    Utils.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.present, "field 'tvPresent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // llAnimationStart and llMain are fetched as plain Views with no class check, unlike the typed
    // lookups around them.
    target.llAnimationStart = Utils.findRequiredView(source, R.id.ll_anmation_start, "field 'llAnimationStart'");
    target.llAnimationDone = Utils.findRequiredViewAsType(source, R.id.ll_anmation_done, "field 'llAnimationDone'", LottieAnimationView.class);
    Utils.findRequiredViewAsType(source, R.id.im_rocket, "field 'imRocket'", ImageView.class);
    target.llMain = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
  }

  @Override
  public void unbind() {
    RocketScanView target = this.target;
    // Throws on a repeated unbind, as the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven stored fields are cleared; the two checked-only views never had a field.
    target.imScanning = null;
    target.mProgressBar = null;
    target.tvPresent = null;
    target.tvContent = null;
    target.llAnimationStart = null;
    target.llAnimationDone = null;
    target.llMain = null;
  }
}
