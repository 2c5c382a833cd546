/*
 * Connects an AntivirusActivity's layout to it. The constructor looks up the toolbar, scan view,
 * counters and section views and stores them in the activity's fields. It then attaches a separate
 * click listener to five views, the menu icon and four action views, and builds each listener with
 * this binding and the activity. unbind reverses both steps and may run only once per binding.
 */
package com.zenlato.charge.czk.screen.antivirus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.core.base.common.ui.antivirus.AntivirusMenuClickListener;
import app.core.base.common.ui.antivirus.AntivirusCheckVirusClickListener;
import app.core.base.common.ui.antivirus.AntivirusCheckDangerousClickListener;
import app.core.base.common.ui.antivirus.AntivirusSkipDangerousClickListener;
import app.core.base.common.ui.antivirus.AntivirusResolveAllClickListener;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.AntivirusScanView;

public class AntivirusActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses its null state to reject a second call.
   */
  public AntivirusActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so that unbind can remove
   * their listeners; only the menu icon is also stored on the activity.
   */
  public View viewMenuToolbar;

  public View viewCheckVirus;

  public View viewCheckDangerous;

  public View viewSkipDangerous;

  public View viewResolveAll;

  public AntivirusActivity_ViewBinding(final AntivirusActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent from the
    // layout, so a layout change must keep all of these ids.
    target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.mAntivirusScanView = Utils.findRequiredViewAsType(source, R.id.antivirusScanView, "field 'mAntivirusScanView'", AntivirusScanView.class);
    target.tvVirusNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_virus, "field 'tvVirusNumber'", TextView.class);
    target.tvDangerousNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_dangerous, "field 'tvDangerousNumber'", TextView.class);
    // These three containers are looked up without a cast to a specific widget class.
    target.llBackground = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground'");
    target.tvTotalIssues = Utils.findRequiredViewAsType(source, R.id.tv_total_issues, "field 'tvTotalIssues'", TextView.class);
    target.tvInDanger = Utils.findRequiredViewAsType(source, R.id.tvInDanger, "field 'tvInDanger'", TextView.class);
    target.llVirus = Utils.findRequiredView(source, R.id.ll_virus, "field 'llVirus'");
    target.llDangerous = Utils.findRequiredView(source, R.id.ll_dangerous, "field 'llDangerous'");
    // The menu icon is both a field and a click target, so one lookup serves both: castView checks
    // that this same view is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imMenuToolbar' and method 'click'");
    target.imMenuToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imMenuToolbar'", ImageView.class);
    this.viewMenuToolbar = view;
    view.setOnClickListener(new AntivirusMenuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_check_virus, "method 'click'");
    this.viewCheckVirus = view;
    view.setOnClickListener(new AntivirusCheckVirusClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_check_dangerous, "method 'click'");
    this.viewCheckDangerous = view;
    view.setOnClickListener(new AntivirusCheckDangerousClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_skip_dangerous, "method 'click'");
    this.viewSkipDangerous = view;
    view.setOnClickListener(new AntivirusSkipDangerousClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_resolve_all, "method 'click'");
    this.viewResolveAll = view;
    view.setOnClickListener(new AntivirusResolveAllClickListener(this, target));
  }

  @Override
  public void unbind() {
    AntivirusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity holds no views from this
    // layout after unbind.
    target.imBackToolbar = null;
    target.tvToolbar = null;
    target.mAntivirusScanView = null;
    target.tvVirusNumber = null;
    target.tvDangerousNumber = null;
    target.llBackground = null;
    target.tvTotalIssues = null;
    target.tvInDanger = null;
    target.llVirus = null;
    target.llDangerous = null;
    target.imMenuToolbar = null;

    // Listeners are removed as well, since each was built with this binding and the activity.
    this.viewMenuToolbar.setOnClickListener(null);
    this.viewMenuToolbar = null;
    this.viewCheckVirus.setOnClickListener(null);
    this.viewCheckVirus = null;
    this.viewCheckDangerous.setOnClickListener(null);
    this.viewCheckDangerous = null;
    this.viewSkipDangerous.setOnClickListener(null);
    this.viewSkipDangerous = null;
    this.viewResolveAll.setOnClickListener(null);
    this.viewResolveAll = null;
  }
}
