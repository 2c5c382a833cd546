/*
 * Wires the result screen's views into ResultAcitvity's fields by id, and clears them again on
 * unbind. The constructor looks up each id in the given source view, and a missing id or a wrong
 * view type makes the lookup throw, so the layout must hold all of them. unbind nulls the fields
 * so the activity stops referencing the views, and it may run only once.
 */
package com.zenlato.charge.czk.screen.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;

public class ResultAcitvity_ViewBinding implements Unbinder {
  public ResultAcitvity target;

  public ResultAcitvity_ViewBinding(ResultAcitvity target, View source) {
    this.target = target;

    target.rcvFunctionSuggest = Utils.findRequiredViewAsType(source, R.id.rcv_funtion_suggest, "field 'rcvFunctionSuggest'", RecyclerView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.imCongratulation = Utils.findRequiredViewAsType(source, R.id.img_congratulations, "field 'imCongratulation'", LottieAnimationView.class);
    target.scvInfor = Utils.findRequiredViewAsType(source, R.id.ll_infor, "field 'scvInfor'", NestedScrollView.class);
    // The main result and ad container ids are only looked up, not stored, so the layout must
    // still contain them or binding fails.
    Utils.findRequiredView(source, R.id.ll_main_result, "field 'llMainResut'");
    target.llBackground = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground'");
    target.llToolbar = Utils.findRequiredView(source, R.id.layout_padding, "field 'llToolbar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.layout_result_ad, "field 'layoutResultAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ResultAcitvity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFunctionSuggest = null;
    target.tvToolbar = null;
    target.imBack = null;
    target.imCongratulation = null;
    target.scvInfor = null;
    target.llBackground = null;
    target.llToolbar = null;
    target.tvTitle = null;
  }
}
