/*
 * Connects PhoneSettingsActivity's toolbar views and three switches to views found under a root
 * view, and confirms that several layout views exist with the expected type. It attaches click
 * listeners to the switches and to the whitelist and blacklist rows. Each clickable view is found
 * once, cast into the activity's field where it has one and remembered in a field of this binding.
 * Each gets its own listener built from this binding and the activity. unbind reverses this once:
 * it nulls the activity's view fields, then removes every listener through the remembered views.
 */
package com.zenlato.charge.czk.screen.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.base.core.common.screen.phone.PhoneSettingsUnknownNumberClickListener;
import app.base.core.common.screen.phone.PhoneSettingsKnownNumberClickListener;
import app.base.core.common.screen.phone.PhoneSettingsCallReminderClickListener;
import app.base.core.common.screen.phone.PhoneSettingsWhitelistClickListener;
import app.base.core.common.screen.phone.PhoneSettingsBlacklistClickListener;

import com.zenlato.charge.czk.R;

public class PhoneSettingsActivity_ViewBinding implements Unbinder {
  public PhoneSettingsActivity target;

  /**
   * These five fields hold the clickable views untyped so unbind can clear their listeners,
   * including the two rows the activity has no field for.
   */
  public View viewSwUnknownNumber;

  public View viewSwKnownNumber;

  public View viewSwCallReminder;

  public View viewLayoutWhitelist;

  public View viewLayoutBlacklist;

  public PhoneSettingsActivity_ViewBinding(final PhoneSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    // These views are only looked up and checked; the activity keeps no field for them.
    Utils.findRequiredViewAsType(source, R.id.toolbar_title_home, "field 'toolbarTitleHome'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.layout_ad_phone_settings, "field 'layoutAdPhoneSettings'", LinearLayout.class);
    // If the id is absent, Butter Knife throws with this description in the message, so a layout
    // missing any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.swUnknownNumber, "field 'swUnknownNumber' and method 'onViewClicked'");
    target.swUnknownNumber = Utils.castView(view, R.id.swUnknownNumber, "field 'swUnknownNumber'", SwitchCompat.class);
    viewSwUnknownNumber = view;
    view.setOnClickListener(new PhoneSettingsUnknownNumberClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.swKnownNumber, "field 'swKnownNumber' and method 'onViewClicked'");
    target.swKnownNumber = Utils.castView(view, R.id.swKnownNumber, "field 'swKnownNumber'", SwitchCompat.class);
    viewSwKnownNumber = view;
    view.setOnClickListener(new PhoneSettingsKnownNumberClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.swCallReminder, "field 'swCallReminder' and method 'onViewClicked'");
    target.swCallReminder = Utils.castView(view, R.id.swCallReminder, "field 'swCallReminder'", SwitchCompat.class);
    viewSwCallReminder = view;
    view.setOnClickListener(new PhoneSettingsCallReminderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layoutWhitelist, "field 'layoutWhitelist' and method 'onViewClicked'");
    // The result is discarded: the call only checks that the row is a LinearLayout.
    Utils.castView(view, R.id.layoutWhitelist, "field 'layoutWhitelist'", LinearLayout.class);
    viewLayoutWhitelist = view;
    view.setOnClickListener(new PhoneSettingsWhitelistClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layoutBlacklist, "field 'layoutBlacklist' and method 'onViewClicked'");
    Utils.castView(view, R.id.layoutBlacklist, "field 'layoutBlacklist'", LinearLayout.class);
    viewLayoutBlacklist = view;
    view.setOnClickListener(new PhoneSettingsBlacklistClickListener(this, target));
  }

  @Override
  public void unbind() {
    PhoneSettingsActivity target = this.target;
    // A repeated unbind throws instead of clearing twice; setting target to null first marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBackToolbar = null;
    target.tvToolbar = null;
    target.swUnknownNumber = null;
    target.swKnownNumber = null;
    target.swCallReminder = null;

    // Listeners are removed through the remembered views rather than the activity's fields, which
    // were nulled above.
    viewSwUnknownNumber.setOnClickListener(null);
    viewSwUnknownNumber = null;
    viewSwKnownNumber.setOnClickListener(null);
    viewSwKnownNumber = null;
    viewSwCallReminder.setOnClickListener(null);
    viewSwCallReminder = null;
    viewLayoutWhitelist.setOnClickListener(null);
    viewLayoutWhitelist = null;
    viewLayoutBlacklist.setOnClickListener(null);
    viewLayoutBlacklist = null;
  }
}
