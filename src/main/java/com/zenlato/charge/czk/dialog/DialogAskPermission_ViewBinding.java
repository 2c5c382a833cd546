/*
 * Binds tvContent on a DialogAskPermission and attaches a PermissionClickHandler to its action
 * view; unbind clears the field, detaches the listener and throws if called a second time.
 */
package com.zenlato.charge.czk.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import dialog.PermissionClickHandler;

import com.zenlato.charge.czk.R;

public class DialogAskPermission_ViewBinding implements Unbinder {
  public DialogAskPermission target;

  public View actionView;

  public DialogAskPermission_ViewBinding(final DialogAskPermission target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The action view is kept here only so unbind can remove its listener; findRequiredView throws
    // if tv_action_1 is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_action_1, "method 'tvOnclick'");
    actionView = view;
    view.setOnClickListener(new PermissionClickHandler(this, target));
  }

  @Override
  public void unbind() {
    DialogAskPermission target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
