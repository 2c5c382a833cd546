/*
 * Connects a NotDissturbActivity to the views of its layout. Required lookups copy toolbar views,
 * time labels, the enable label and the switch into the activity's fields. Three rows get click
 * listeners: the start time row, the stop time row and the whole do-not-disturb row. Each listener
 * receives this binding and the activity. Every lookup throws if its id is missing or the view has
 * the wrong type. unbind nulls those fields, detaches the three listeners and may run only once.
 */
package com.zenlato.charge.czk.screen.notDissturb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.common.lib.core.screen.notdisturb.NotDisturbStartClickListener;
import app.common.lib.core.screen.notdisturb.NotDisturbStopClickListener;
import app.common.lib.core.screen.notdisturb.NotDisturbRowClickListener;

import com.zenlato.charge.czk.R;

public class NotDissturbActivity_ViewBinding implements Unbinder {
  public NotDissturbActivity target;

  public View rlDNDStartView;

  public View rlDNDStopView;

  public View rlDNDView;

  public NotDissturbActivity_ViewBinding(NotDissturbActivity target, View source) {
    this.target = target;

    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    View view;
    // This one view is both stored on the activity and given the start row listener.
    view = Utils.findRequiredView(source, R.id.rl_DND_start, "field 'rlDNDStart' and method 'click'");
    target.rlDNDStart = Utils.castView(view, R.id.rl_DND_start, "field 'rlDNDStart'", LinearLayout.class);
    rlDNDStartView = view;
    view.setOnClickListener(new NotDisturbStartClickListener(this, target));
    // For the stop row, castView only checks that the view is a LinearLayout; the raw view is kept
    // here so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_DND_stop, "field 'rlDNDStop' and method 'click'");
    LinearLayout rlDNDStop = Utils.castView(view, R.id.rl_DND_stop, "field 'rlDNDStop'", LinearLayout.class);
    rlDNDStopView = view;
    view.setOnClickListener(new NotDisturbStopClickListener(this, target));
    target.tvDNDStart = Utils.findRequiredViewAsType(source, R.id.tv_DND_start, "field 'tvDNDStart'", TextView.class);
    target.tvDNDStartTime = Utils.findRequiredViewAsType(source, R.id.tv_DND_start_time, "field 'tvDNDStartTime'", TextView.class);
    target.tvDNDStop = Utils.findRequiredViewAsType(source, R.id.tv_DND_stop, "field 'tvDNDStop'", TextView.class);
    target.tvDNDStopTime = Utils.findRequiredViewAsType(source, R.id.tv_DND_stop_time, "field 'tvDNDStopTime'", TextView.class);
    target.tvEnable = Utils.findRequiredViewAsType(source, R.id.tvEnable, "field 'tvEnable'", TextView.class);
    target.swDND = Utils.findRequiredViewAsType(source, R.id.swDND, "field 'swDND'", SwitchCompat.class);
    // The whole row has no field on the activity; it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.rlDND, "method 'click'");
    rlDNDView = view;
    view.setOnClickListener(new NotDisturbRowClickListener(this, target));
  }

  @Override
  public void unbind() {
    NotDissturbActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; rlDNDStart is
    // cleared together with the others.
    target.imBack = null;
    target.tvToolbar = null;
    target.rlDNDStart = null;
    target.tvDNDStart = null;
    target.tvDNDStartTime = null;
    target.tvDNDStop = null;
    target.tvDNDStopTime = null;
    target.tvEnable = null;
    target.swDND = null;

    // The three listeners are removed one by one, so none of the views keeps a reference to this
    // binding or the activity.
    rlDNDStartView.setOnClickListener(null);
    rlDNDStartView = null;
    rlDNDStopView.setOnClickListener(null);
    rlDNDStopView = null;
    rlDNDView.setOnClickListener(null);
    rlDNDView = null;
  }
}
