/*
 * Connects the charging screen's views from the inflated layout to SmartChargingActivity's public
 * fields and clears them again. The constructor looks up each view by id with a required, typed
 * lookup, which fails when the id is absent or the view has another type. unbind sets the same
 * fields to null and may run only once.
 */
package com.zenlato.charge.czk.screen.smartCharging;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;

public class SmartChargingActivity_ViewBinding implements Unbinder {
  public SmartChargingActivity target;

  public SmartChargingActivity_ViewBinding(SmartChargingActivity target, View source) {
    this.target = target;

    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvHintPower = Utils.findRequiredViewAsType(source, R.id.tv_hint_power, "field 'tvHintPower'", TextView.class);
    target.tvChargeTimes = Utils.findRequiredViewAsType(source, R.id.tvChargeTimes, "field 'tvChargeTimes'", TextView.class);
    target.tvHoursMinutes = Utils.findRequiredViewAsType(source, R.id.tvHoursMinutes, "field 'tvHoursMinutes'", TextView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tvMonthDay, "field 'tvMonthDay'", TextView.class);
    target.tvLunarCalendar = Utils.findRequiredViewAsType(source, R.id.tvLunarCalendar, "field 'tvLunarCalendar'", TextView.class);
    target.lottieChargingProtection = Utils.findRequiredViewAsType(source, R.id.lottie_charging_protection, "field 'lottieChargingProtection'", LottieAnimationView.class);
    LinearLayout layotuAdBanner = Utils.findRequiredViewAsType(source, R.id.layotu_ad_banner, "field 'layotuAdBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmartChargingActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields assigned in the constructor are cleared.
    target.tvPower = null;
    target.tvHintPower = null;
    target.tvChargeTimes = null;
    target.tvHoursMinutes = null;
    target.tvMonthDay = null;
    target.tvLunarCalendar = null;
    target.lottieChargingProtection = null;
  }
}
