/*
 * Connects PhoneListActivity's back icon, title, menu icon and phone list to views found under a
 * given root view, and later disconnects them. The constructor finds each view by id, checks its
 * type and stores it in the activity's field. It also gives the menu icon a PhoneListClickListener
 * that holds both this binding and the activity. unbind runs once after construction, nulls those
 * fields and removes the menu listener.
 */
package com.zenlato.charge.czk.screen.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.base.core.common.screen.phone.PhoneListClickListener;

import com.zenlato.charge.czk.R;

public class PhoneListActivity_ViewBinding implements Unbinder {
  public PhoneListActivity target;

  public View viewIdMenuToolbar;

  public PhoneListActivity_ViewBinding(final PhoneListActivity target, View source) {
    this.target = target;

    View view;
    target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'idMenuToolbar' and method 'onViewClicked'");
    target.idMenuToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'idMenuToolbar'", ImageView.class);
    // The untyped menu view is kept here so unbind can remove its click listener.
    viewIdMenuToolbar = view;
    view.setOnClickListener(new PhoneListClickListener(this, target));
    target.rvPhoneList = Utils.findRequiredViewAsType(source, R.id.rvPhoneList, "field 'rvPhoneList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBackToolbar = null;
    target.tvToolbar = null;
    target.idMenuToolbar = null;
    target.rvPhoneList = null;

    viewIdMenuToolbar.setOnClickListener(null);
    viewIdMenuToolbar = null;
  }
}
