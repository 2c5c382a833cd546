/*
 * Connects a ScanAppInstallActivity's layout to it. It fills ten view fields on the activity, from
 * the scan animation to the app icons, names and texts. It also attaches click listeners to the
 * use-now and OK views, each built with this binding and the activity. unbind clears the fields
 * and listeners and throws if called a second time.
 */
package com.zenlato.charge.czk.screen.antivirus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.core.base.common.ui.antivirus.ScanAppInstallUseNowClickListener;
import app.core.base.common.ui.antivirus.ScanAppInstallOkClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;

public class ScanAppInstallActivity_ViewBinding implements Unbinder {
  public ScanAppInstallActivity target;

  /**
   * Kept so that unbind can detach the listeners; viewUseNow is the same object stored in the
   * activity's tvUseNow.
   */
  public View viewUseNow;

  public View viewOk;

  public ScanAppInstallActivity_ViewBinding(final ScanAppInstallActivity target, View source) {
    this.target = target;

    View view;
    // The scan view must be a LottieAnimationView; a layout that declares another type under this
    // id makes the typed lookup throw.
    target.avScanView = Utils.findRequiredViewAsType(source, R.id.av_scan, "field 'avScanView'", LottieAnimationView.class);
    target.imIconApp = Utils.findRequiredViewAsType(source, R.id.im_iconApp, "field 'imIconApp'", ImageView.class);
    target.imIconApp2 = Utils.findRequiredViewAsType(source, R.id.im_iconApp2, "field 'imIconApp2'", ImageView.class);
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llScan = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan'");
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tvAppName'", TextView.class);
    target.tvPkgName = Utils.findRequiredViewAsType(source, R.id.tv_pkg_name, "field 'tvPkgName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvVirusName = Utils.findRequiredViewAsType(source, R.id.tv_virus_name, "field 'tvVirusName'", TextView.class);
    // One lookup for use_now serves both the tvUseNow field and the click listener.
    view = Utils.findRequiredView(source, R.id.use_now, "field 'tvUseNow' and method 'click'");
    target.tvUseNow = Utils.castView(view, R.id.use_now, "field 'tvUseNow'", TextView.class);
    this.viewUseNow = view;
    view.setOnClickListener(new ScanAppInstallUseNowClickListener(this, target));
    // The OK view is a click target only and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    this.viewOk = view;
    view.setOnClickListener(new ScanAppInstallOkClickListener(this, target));
  }

  @Override
  public void unbind() {
    ScanAppInstallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avScanView = null;
    target.imIconApp = null;
    target.imIconApp2 = null;
    target.llContent = null;
    target.llScan = null;
    target.tvAppName = null;
    target.tvPkgName = null;
    target.tvContent = null;
    target.tvVirusName = null;
    // tvUseNow is cleared along with the other fields; its listener is removed through viewUseNow
    // below.
    target.tvUseNow = null;

    this.viewUseNow.setOnClickListener(null);
    this.viewUseNow = null;
    this.viewOk.setOnClickListener(null);
    this.viewOk = null;
  }
}
