/*
 * Binds the clipboard content screen's back icon, toolbar title, time text and message text into
 * ClipContentActivity. It also attaches click listeners to the back icon and the clear-up text.
 * The constructor does one required lookup per view, which throws if the id is absent. unbind
 * nulls the activity's fields, detaches both listeners and throws on a second call.
 */
package com.zenlato.charge.czk.screen.clipboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.clipboard.ClipContentClearUpClickListener;
import c.g.a.a.i.clipboard.ClipContentViewClickListener;

import com.zenlato.charge.czk.R;

public class ClipContentActivity_ViewBinding implements Unbinder {
  public ClipContentActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  public View imBackToolbarView;

  public View clearUpView;

  public ClipContentActivity_ViewBinding(ClipContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar' and method 'onViewClicked'");
    target.imBackToolbar = Utils.castView(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    imBackToolbarView = view;
    // The listener is built with both this binding and the activity.
    view.setOnClickListener(new ClipContentViewClickListener(this, target));
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTimeClipContent, "field 'tvTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvDetailedClipContent, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClearUpClipBoard, "field 'tvClearUpClipBoard' and method 'onViewClicked'");
    // Only the type is checked here. The activity has no field for this view, so the View is kept
    // in clearUpView instead.
    TextView tvClearUpClipBoard = Utils.castView(view, R.id.tvClearUpClipBoard, "field 'tvClearUpClipBoard'", TextView.class);
    clearUpView = view;
    view.setOnClickListener(new ClipContentClearUpClickListener(this, target));
  }

  @Override
  public void unbind() {
    ClipContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the null check.
    this.target = null;

    target.imBackToolbar = null;
    target.tvToolbar = null;
    target.tvTime = null;
    target.tvMessage = null;

    // Removing the listeners stops them from holding on to the binding and the activity after
    // unbind.
    imBackToolbarView.setOnClickListener(null);
    imBackToolbarView = null;
    clearUpView.setOnClickListener(null);
    clearUpView = null;
  }
}
