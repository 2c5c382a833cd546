/*
 * Binds PinChargerView's views after inflation: the constructor looks up four required views in
 * source but keeps only tv_content, in the target's tvContent field, and unbind clears that field.
 */
package com.zenlato.charge.czk.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;

public class PinChargerView_ViewBinding implements Unbinder {
  public PinChargerView target;

  public PinChargerView_ViewBinding(PinChargerView target, View source) {
    this.target = target;

    // These views are required in the layout but not kept in fields
    Utils.findRequiredViewAsType(source, R.id.ll_anmation_start_2, "field 'llAnimationStart2'", LottieAnimationView.class);
    Utils.findRequiredViewAsType(source, R.id.ll_anmation_start_1, "field 'llAnimationStart1'", LottieAnimationView.class);
    Utils.findRequiredViewAsType(source, R.id.ll_anmation_done, "field 'llAnimationDone'", LottieAnimationView.class);
    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // used in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PinChargerView target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
