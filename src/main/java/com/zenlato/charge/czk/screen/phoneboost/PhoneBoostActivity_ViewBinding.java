/*
 * Connects PhoneBoostActivity's scan animations, toolbar, running-app list and select-all and
 * boost controls to views found under a root view, and disconnects them later. Plain views are
 * found by id, type-checked and stored straight into the activity. The select-all checkbox, boost
 * button and menu icon are also remembered here, and each gets a separate listener built from this
 * binding and the activity. unbind nulls every activity field it set, then removes those three
 * listeners, and throws if called again.
 */
package com.zenlato.charge.czk.screen.phoneboost;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.base.core.common.screen.boost.PhoneBoostSelectAllClickListener;
import app.base.core.common.screen.boost.PhoneBoostStartClickListener;
import app.base.core.common.screen.boost.PhoneBoostMenuClickListener;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.CpuScanView;
import com.zenlato.charge.czk.widget.PowerScanView;
import com.zenlato.charge.czk.widget.RocketScanView;

public class PhoneBoostActivity_ViewBinding implements Unbinder {
  public PhoneBoostActivity target;

  /**
   * Untyped copies of the three clickable views, kept only so unbind can clear their listeners.
   */
  public View viewCbSelectAll;

  public View viewTvBoost;

  public View viewImMenuToolbar;

  public PhoneBoostActivity_ViewBinding(final PhoneBoostActivity target, View source) {
    this.target = target;

    View view;
    target.mRocketScanView = Utils.findRequiredViewAsType(source, R.id.rocketScanView, "field 'mRocketScanView'", RocketScanView.class);
    target.mCpuScanView = Utils.findRequiredViewAsType(source, R.id.cpuScanView, "field 'mCpuScanView'", CpuScanView.class);
    target.mPowerScanView = Utils.findRequiredViewAsType(source, R.id.powerScanView, "field 'mPowerScanView'", PowerScanView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    // Field names do not always match ids: imBack comes from im_back_toolbar, and imMenuToolbar
    // below comes from id_menu_toolbar. Renaming a layout id means changing it here too.
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.tvNumberAppKill = Utils.findRequiredViewAsType(source, R.id.tv_num_appskill, "field 'tvNumberAppKill'", TextView.class);
    // The container is looked up as a RelativeLayout; if the layout uses another type for this id,
    // binding fails here with the field's name in the message.
    target.llPhoneBooster = Utils.findRequiredViewAsType(source, R.id.ll_phone_booster, "field 'llPhoneBooster'", RelativeLayout.class);
    target.rcvAppRunning = Utils.findRequiredViewAsType(source, R.id.rcv_app, "field 'rcvAppRunning'", RecyclerView.class);
    // The description names both the field and the click method, and appears only in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'click'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    viewCbSelectAll = view;
    view.setOnClickListener(new PhoneBoostSelectAllClickListener(this, target));
    target.tvContentHeader = Utils.findRequiredViewAsType(source, R.id.tv_content_header, "field 'tvContentHeader'", TextView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_boost, "field 'tvBoost' and method 'click'");
    target.tvBoost = Utils.castView(view, R.id.tv_boost, "field 'tvBoost'", TextView.class);
    viewTvBoost = view;
    view.setOnClickListener(new PhoneBoostStartClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imMenuToolbar' and method 'click'");
    target.imMenuToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imMenuToolbar'", ImageView.class);
    viewImMenuToolbar = view;
    view.setOnClickListener(new PhoneBoostMenuClickListener(this, target));
  }

  @Override
  public void unbind() {
    PhoneBoostActivity target = this.target;
    // Once target is null the binding is used up, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRocketScanView = null;
    target.mCpuScanView = null;
    target.mPowerScanView = null;
    target.tvToolbar = null;
    target.imBack = null;
    target.tvNumberAppKill = null;
    target.llPhoneBooster = null;
    target.rcvAppRunning = null;
    target.cbSelectAll = null;
    target.tvContentHeader = null;
    target.tvSelectAll = null;
    target.tvBoost = null;
    target.imMenuToolbar = null;

    viewCbSelectAll.setOnClickListener(null);
    viewCbSelectAll = null;
    viewTvBoost.setOnClickListener(null);
    viewTvBoost = null;
    viewImMenuToolbar.setOnClickListener(null);
    viewImMenuToolbar = null;
  }
}
