/*
 * Connects PhoneActivity's layout to its fields and click handlers. The constructor assigns the
 * five text views and layoutPhoneAdd on the target, and gives each of the five clickable views
 * (settings, close, call, add, blacklist) its own listener object built with this binding and the
 * target. Every lookup is required, so a missing view or one of the wrong type fails construction.
 * unbind nulls the target's view fields, detaches every listener and drops the target; calling it
 * twice throws IllegalStateException.
 */
package com.zenlato.charge.czk.screen.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.base.core.common.screen.phone.PhoneOpenSettingsClickListener;
import app.base.core.common.screen.phone.PhoneCloseClickListener;
import app.base.core.common.screen.phone.PhoneCallClickListener;
import app.base.core.common.screen.phone.PhoneAddContactClickListener;
import app.base.core.common.screen.phone.PhoneBlacklistClickListener;

import com.zenlato.charge.czk.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on it.
   */
  public PhoneActivity target;

  /**
   * Each clickable view is held only so unbind can remove its listener.
   */
  public View ivPhoneSettingsView;

  public View ivPhoneCloseView;

  public View layoutPhoneCallView;

  public View layoutPhoneAddView;

  public View layoutPhoneBlacklistView;

  public PhoneActivity_ViewBinding(PhoneActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.ivPhoneSettings, "field 'ivPhoneSettings' and method 'onViewClicked'");
    // The cast result is dropped; the call only checks that the view is an ImageView.
    Utils.castView(view, R.id.ivPhoneSettings, "field 'ivPhoneSettings'", ImageView.class);
    ivPhoneSettingsView = view;
    view.setOnClickListener(new PhoneOpenSettingsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivPhoneClose, "field 'ivPhoneClose' and method 'onViewClicked'");
    Utils.castView(view, R.id.ivPhoneClose, "field 'ivPhoneClose'", ImageView.class);
    ivPhoneCloseView = view;
    view.setOnClickListener(new PhoneCloseClickListener(this, target));
    // Assigned straight onto the activity, which reads these fields in onCreate after
    // ButterKnife.bind returns.
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tvPhoneName, "field 'tvPhoneName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvPhoneIncomingTime = Utils.findRequiredViewAsType(source, R.id.tvPhoneIncomingTime, "field 'tvPhoneIncomingTime'", TextView.class);
    target.tvPhoneCallTime = Utils.findRequiredViewAsType(source, R.id.tvPhoneCallTime, "field 'tvPhoneCallTime'", TextView.class);
    target.tvPhoneCallStatus = Utils.findRequiredViewAsType(source, R.id.tvPhoneCallStatus, "field 'tvPhoneCallStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutPhoneCall, "field 'layoutPhoneCall' and method 'onViewClicked'");
    Utils.castView(view, R.id.layoutPhoneCall, "field 'layoutPhoneCall'", LinearLayout.class);
    layoutPhoneCallView = view;
    view.setOnClickListener(new PhoneCallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layoutPhoneAdd, "field 'layoutPhoneAdd' and method 'onViewClicked'");
    // The only clickable view also stored on the target, because onCreate may hide it.
    target.layoutPhoneAdd = Utils.castView(view, R.id.layoutPhoneAdd, "field 'layoutPhoneAdd'", LinearLayout.class);
    layoutPhoneAddView = view;
    view.setOnClickListener(new PhoneAddContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layoutPhoneBlacklist, "field 'layoutPhoneBlacklist' and method 'onViewClicked'");
    Utils.castView(view, R.id.layoutPhoneBlacklist, "field 'layoutPhoneBlacklist'", LinearLayout.class);
    layoutPhoneBlacklistView = view;
    view.setOnClickListener(new PhoneBlacklistClickListener(this, target));
    // Looked up only to verify that the views exist with the expected types.
    Utils.findRequiredViewAsType(source, R.id.layout_ad_phone_assistant, "field 'layoutAdPhoneAssistant'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tvAddOrModify, "field 'tvAddOrModify'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the target's views can still be cleared.
    PhoneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Drops the activity's references to the layout's views.
    target.tvPhoneName = null;
    target.tvPhoneNumber = null;
    target.tvPhoneIncomingTime = null;
    target.tvPhoneCallTime = null;
    target.tvPhoneCallStatus = null;
    target.layoutPhoneAdd = null;

    // Listeners are removed before the view references are dropped.
    ivPhoneSettingsView.setOnClickListener(null);
    ivPhoneSettingsView = null;
    ivPhoneCloseView.setOnClickListener(null);
    ivPhoneCloseView = null;
    layoutPhoneCallView.setOnClickListener(null);
    layoutPhoneCallView = null;
    layoutPhoneAddView.setOnClickListener(null);
    layoutPhoneAddView = null;
    layoutPhoneBlacklistView.setOnClickListener(null);
    layoutPhoneBlacklistView = null;
  }
}
