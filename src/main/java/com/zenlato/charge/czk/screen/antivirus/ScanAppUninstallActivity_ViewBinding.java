/*
 * Connects a ScanAppUninstallActivity's layout to it. It sets four view fields on the activity for
 * the deleting and content panels, a fan image and a content text. It also attaches click
 * listeners to the cancel, clean and layout_padding views, each built with this binding and the
 * activity.
 */
package com.zenlato.charge.czk.screen.antivirus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.core.base.common.ui.antivirus.ScanAppUninstallCancelClickListener;
import app.core.base.common.ui.antivirus.ScanAppUninstallCleanClickListener;
import app.core.base.common.ui.antivirus.ScanAppUninstallPaddingClickListener;

import com.zenlato.charge.czk.R;

public class ScanAppUninstallActivity_ViewBinding implements Unbinder {
  public ScanAppUninstallActivity target;

  /**
   * None of these three clickable views is stored on the activity, so these fields are the only
   * references unbind can use to detach their listeners.
   */
  public View viewCancel;

  public View viewClean;

  public View viewLayoutPadding;

  public ScanAppUninstallActivity_ViewBinding(final ScanAppUninstallActivity target, View source) {
    this.target = target;

    View view;
    target.llDeleting = Utils.findRequiredView(source, R.id.ll_deleting, "field 'llDeleting'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.imFan = Utils.findRequiredViewAsType(source, R.id.ic_fan, "field 'imFan'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    this.viewCancel = view;
    view.setOnClickListener(new ScanAppUninstallCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'click'");
    this.viewClean = view;
    view.setOnClickListener(new ScanAppUninstallCleanClickListener(this, target));
    // layout_padding is looked up and wired the same way as the cancel and clean views, so the
    // layout must contain it too.
    view = Utils.findRequiredView(source, R.id.layout_padding, "method 'click'");
    this.viewLayoutPadding = view;
    view.setOnClickListener(new ScanAppUninstallPaddingClickListener(this, target));
  }

  @Override
  public void unbind() {
    ScanAppUninstallActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDeleting = null;
    target.llContent = null;
    target.imFan = null;
    target.tvContent = null;

    this.viewCancel.setOnClickListener(null);
    this.viewCancel = null;
    this.viewClean.setOnClickListener(null);
    this.viewClean = null;
    this.viewLayoutPadding.setOnClickListener(null);
    this.viewLayoutPadding = null;
  }
}
