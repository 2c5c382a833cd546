/*
 * Binds AppListAddActivity's views into its fields by id and puts a click listener on the confirm
 * button, built from this binding and the activity. unbind sets those fields to null and removes
 * the listener. It throws if the fields were already cleared, since target is set to null on the
 * first call.
 */
package com.zenlato.charge.czk.screen.listAppAdd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.applist.add.AppListAddConfirmListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenlato.charge.czk.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public class AppListAddActivity_ViewBinding implements Unbinder {
  public AppListAddActivity target;

  /**
   * Held separately so the listener can still be removed after mBtnClick has been set to null in
   * unbind.
   */
  public View btnClickView;

  public AppListAddActivity_ViewBinding(final AppListAddActivity target, View source) {
    this.target = target;

    View view;
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.rcvApp = Utils.findRequiredViewAsType(source, R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
    target.mGoogleProgressBar = Utils.findRequiredViewAsType(source, R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Looked up but not stored: the activity has no field for this view
    ImageView imActionToolbar = Utils.findRequiredViewAsType(source, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnClick, "field 'mBtnClick' and method 'confirm'");
    target.mBtnClick = Utils.castView(view, R.id.btnClick, "field 'mBtnClick'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new AppListAddConfirmListener(this, target));
    target.mLayoutSelectApp = Utils.findRequiredViewAsType(source, R.id.layoutSelectApp, "field 'mLayoutSelectApp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppListAddActivity target = this.target;
    // target is null only after a previous unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvToolbar = null;
    target.rcvApp = null;
    target.mGoogleProgressBar = null;
    target.tvContent = null;
    target.mBtnClick = null;
    target.mLayoutSelectApp = null;

    // Removing the listener drops its references to this binding and the activity.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
