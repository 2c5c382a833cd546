/*
 * Binds views from a source layout onto fields of a WifiDiscoverView and later releases them. The
 * constructor looks up each view by resource id, throwing if a required one is missing, and stores
 * six of them on the target; unbind clears those same six fields and may run only once.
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

public class WifiDiscoverView_ViewBinding implements Unbinder {
  public WifiDiscoverView target;

  public WifiDiscoverView_ViewBinding(WifiDiscoverView target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the view is absent.
    target.imScanning = Utils.findRequiredViewAsType(source, R.id.im_scanning, "field 'imScanning'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    // Only checked for presence; the result is not kept.
    Utils.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.present, "field 'tvPresent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llAnimationStart = Utils.findRequiredView(source, R.id.ll_anmation_start, "field 'llAnimationStart'");
    // Looked up only to verify the view exists; it is not stored on the target.
    LottieAnimationView animationDone = Utils.findRequiredViewAsType(source, R.id.ll_anmation_done, "field 'llAnimationDone'", LottieAnimationView.class);
    target.imRocket = Utils.findRequiredViewAsType(source, R.id.im_rocket, "field 'imRocket'", ImageView.class);
    Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
  }

  @Override
  public void unbind() {
    WifiDiscoverView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned.
    target.imScanning = null;
    target.mProgressBar = null;
    target.tvPresent = null;
    target.tvContent = null;
    target.llAnimationStart = null;
    target.imRocket = null;
  }
}
