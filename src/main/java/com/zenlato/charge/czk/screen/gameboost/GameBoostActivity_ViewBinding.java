/*
 * Connects GameBoostActivity to its layout. The constructor fills the toolbar, RAM usage, game
 * list, boost animation and hide-notification switch fields from their ids, and wires two
 * clickable views to their own listener classes. unbind clears those fields and listeners and
 * throws if called again.
 */
package com.zenlato.charge.czk.screen.gameboost;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import c.g.a.a.i.gameboost.GameBoostViewClickListener;
import c.g.a.a.i.gameboost.GameBoostHideNotificationClickListener;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.circularprogressindicator.CircularProgressIndicator;

public class GameBoostActivity_ViewBinding implements Unbinder {
  public GameBoostActivity target;

  public View viewCreateShortcut;

  public View viewCheckbox;

  /**
   * Every lookup is required, so a missing or retyped view id throws here when the activity binds.
   */
  public GameBoostActivity_ViewBinding(final GameBoostActivity target, View source) {
    this.target = target;

    View view;
    target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.tvRamUsed = Utils.findRequiredViewAsType(source, R.id.tv_ram_used, "field 'tvRamUsed'", TextView.class);
    target.prgRamUsed = Utils.findRequiredViewAsType(source, R.id.prg_ram_used, "field 'prgRamUsed'", CircularProgressIndicator.class);
    target.rcvGameBoost = Utils.findRequiredViewAsType(source, R.id.rcv_game_boost, "field 'rcvGameBoost'", RecyclerView.class);
    target.llAnimationBoost = Utils.findRequiredViewAsType(source, R.id.ll_animation_boost_game, "field 'llAnimationBoost'", RelativeLayout.class);
    target.imIconApp = Utils.findRequiredViewAsType(source, R.id.im_iconApp, "field 'imIconApp'", ImageView.class);
    target.imRocketBoost = Utils.findRequiredViewAsType(source, R.id.im_rocket_boost, "field 'imRocketBoost'", ImageView.class);
    target.tvNumberApp = Utils.findRequiredViewAsType(source, R.id.tv_number_app, "field 'tvNumberApp'", TextView.class);
    target.cbHideNotification = Utils.findRequiredViewAsType(source, R.id.cb_hide_notification, "field 'cbHideNotification'", SwitchCompat.class);
    // Both clickable views are registered for a method named click, but each gets its own listener
    // class; the shortcut text goes to GameBoostViewClickListener.
    view = Utils.findRequiredView(source, R.id.tv_create_shortcut, "method 'click'");
    viewCreateShortcut = view;
    view.setOnClickListener(new GameBoostViewClickListener(this,target));
    // Taps on view_checkbox, a separate view from the SwitchCompat above, go to
    // GameBoostHideNotificationClickListener with this binding and the activity.
    view = Utils.findRequiredView(source, R.id.view_checkbox, "method 'click'");
    viewCheckbox = view;
    view.setOnClickListener(new GameBoostHideNotificationClickListener(this,target));
  }

  @Override
  public void unbind() {
    GameBoostActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBackToolbar = null;
    target.tvTitleToolbar = null;
    target.tvRamUsed = null;
    target.prgRamUsed = null;
    target.rcvGameBoost = null;
    target.llAnimationBoost = null;
    target.imIconApp = null;
    target.imRocketBoost = null;
    target.tvNumberApp = null;
    target.cbHideNotification = null;

    // The stored click views let unbind remove both listeners, so they no longer hold the binding
    // and the activity.
    viewCreateShortcut.setOnClickListener(null);
    viewCreateShortcut = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
  }
}
