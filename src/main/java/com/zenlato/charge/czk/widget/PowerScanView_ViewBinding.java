/*
 * Binds six required views from source into PowerScanView's fields and releases them again in
 * unbind; the binding holds the target only until unbind.
 */
package com.zenlato.charge.czk.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PowerScanView_ViewBinding implements Unbinder {
  public PowerScanView target;

  public PowerScanView_ViewBinding(PowerScanView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or, for typed lookups, if the view has another class;
    // the string names the field in that error.
    target.llAnimationScan = Utils.findRequiredViewAsType(source, R.id.ll_anmation_scan, "field 'llAnimationScan'", LottieAnimationView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutAnimContainer = Utils.findRequiredViewAsType(source, R.id.layout_anim_container, "field 'layoutAnimContainer'", RelativeLayout.class);
    target.tvContentDone = Utils.findRequiredViewAsType(source, R.id.tv_content_done, "field 'tvContentDone'", TextView.class);
    target.imIconApp = Utils.findRequiredViewAsType(source, R.id.im_iconApp, "field 'imIconApp'", RoundedImageView.class);
    // llMain is looked up without a class check, so any View type is accepted.
    target.llMain = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
  }

  @Override
  public void unbind() {
    PowerScanView target = this.target;
    // Clearing target first makes any later unbind throw instead of touching the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAnimationScan = null;
    target.tvContent = null;
    target.layoutAnimContainer = null;
    target.tvContentDone = null;
    target.imIconApp = null;
    target.llMain = null;
  }
}
