/*
 * Binds the views of the app-info dialog layout into a DialogAppInfor and attaches click listeners
 * to its cancel and uninstall views, then undoes both in unbind. The constructor looks up each
 * required view by id in the given source view, storing six views on the target and keeping the
 * two clickable views here so unbind can detach their listeners. unbind must run at most once; a
 * second call throws.
 */
package com.zenlato.charge.czk.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import dialog.AppInforCancelClickHandler;
import dialog.AppInforUninstallClickHandler;

import com.zenlato.charge.czk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DialogAppInfor_ViewBinding implements Unbinder {
  public DialogAppInfor target;

  public View uninstallView;

  public View cancelView;

  public DialogAppInfor_ViewBinding(final DialogAppInfor target, View source) {
    this.target = target;

    View view;
    target.imIconApp = Utils.findRequiredViewAsType(source, R.id.im_iconApp, "field 'imIconApp'", RoundedImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tvAppName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rcvPermisson =
        Utils.findRequiredViewAsType(source, R.id.rcv_permission, "field 'rcvPermisson'", RecyclerView.class);
    // findRequiredView throws if the id is absent, using the description in its error text; the
    // cancel and uninstall views are only used for clicks, so they are kept in this object rather
    // than on the target.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    cancelView = view;
    view.setOnClickListener(new AppInforCancelClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_uninstall, "method 'click'");
    uninstallView = view;
    view.setOnClickListener(new AppInforUninstallClickHandler(this, target));
  }

  @Override
  public void unbind() {
    DialogAppInfor target = this.target;
    // Clearing target first makes any later call fail here instead of touching views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIconApp = null;
    target.tvAppName = null;
    target.tvVersion = null;
    target.tvDate = null;
    target.tvSize = null;
    target.rcvPermisson = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    uninstallView.setOnClickListener(null);
    uninstallView = null;
  }
}
