/*
 * Binds the title, content and two action views of the selection dialog layout onto a
 * DialogSelection, with a separate click listener for each action view. Both action views are
 * stored on the target and also kept here, so unbind can null the target's fields and still detach
 * each listener. Calling unbind twice throws.
 */
package com.zenlato.charge.czk.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import dialog.SelectionAction1ClickHandler;
import dialog.SelectionAction2ClickHandler;

import com.zenlato.charge.czk.R;

public class DialogSelection_ViewBinding implements Unbinder {
  public DialogSelection target;

  public View action1View;

  public View action2View;

  public DialogSelection_ViewBinding(final DialogSelection target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action_1, "field 'tvAction1' and method 'click'");
    // castView throws if the view found for tv_action_1 is not a TextView; the same holds for
    // tv_action_2 below.
    target.tvAction1 = Utils.castView(view, R.id.tv_action_1, "field 'tvAction1'", TextView.class);
    action1View = view;
    view.setOnClickListener(new SelectionAction1ClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    action2View = view;
    view.setOnClickListener(new SelectionAction2ClickHandler(this, target));
  }

  @Override
  public void unbind() {
    DialogSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail on the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvAction1 = null;
    target.tvAction2 = null;

    action1View.setOnClickListener(null);
    action1View = null;
    action2View.setOnClickListener(null);
    action2View = null;
  }
}
