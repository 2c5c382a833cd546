/*
 * Binds AppSelectActivity's views into its fields by id, and puts a click listener built from this
 * binding and the activity on the toolbar menu icon. unbind sets the same fields to null, removes
 * that listener and throws if run again.
 */
package com.zenlato.charge.czk.screen.listAppSelect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.applist.select.AppSelectBackListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenlato.charge.czk.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public class AppSelectActivity_ViewBinding implements Unbinder {
  public AppSelectActivity target;

  /**
   * Keeps the icon view so its listener can be removed after imActionToolbar has been set to null.
   */
  public View menuToolbarView;

  public AppSelectActivity_ViewBinding(final AppSelectActivity target, View source) {
    this.target = target;

    View view;
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.rcvApp = Utils.findRequiredViewAsType(source, R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
    target.mGoogleProgressBar = Utils.findRequiredViewAsType(source, R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'clickBack'");
    target.imActionToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
    menuToolbarView = view;
    view.setOnClickListener(new AppSelectBackListener(this, target));
  }

  @Override
  public void unbind() {
    AppSelectActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvToolbar = null;
    target.rcvApp = null;
    target.mGoogleProgressBar = null;
    target.tvContent = null;
    target.imActionToolbar = null;

    // Removing the listener drops its hold on this binding and the activity.
    menuToolbarView.setOnClickListener(null);
    menuToolbarView = null;
  }
}
