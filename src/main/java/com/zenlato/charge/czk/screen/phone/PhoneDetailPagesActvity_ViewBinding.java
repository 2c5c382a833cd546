/*
 * Connects PhoneDetailPagesActvity's layout. It assigns the menu icon, name, number and toolbar
 * title fields on the target, and gives the menu icon, dial row and remove row each their own
 * listener built with this binding and the target. Every lookup is required, so a missing view or
 * a wrong type fails construction. unbind nulls the four target fields, detaches the three
 * listeners and drops the target; a second call throws IllegalStateException.
 */
package com.zenlato.charge.czk.screen.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.base.core.common.screen.phone.PhoneDetailPagesMenuClickListener;
import app.base.core.common.screen.phone.PhoneDetailPagesDialNumberClickListener;
import app.base.core.common.screen.phone.PhoneDetailPagesRemoveClickListener;

import com.zenlato.charge.czk.R;

public class PhoneDetailPagesActvity_ViewBinding implements Unbinder {
  public PhoneDetailPagesActvity target;

  /**
   * These three views are held only so unbind can detach their listeners.
   */
  public View idMenuToolbarView;

  public View layoutDialNumberPagesView;

  public View layoutRemovePagesView;

  public PhoneDetailPagesActvity_ViewBinding(PhoneDetailPagesActvity target, View source) {
    this.target = target;

    View view;
    // Reused for each clickable view in turn.
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'idMenuToolbar' and method 'onViewClicked'");
    // Stored on the target as well, because onCreate changes the icon's image, tint and
    // visibility.
    target.idMenuToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'idMenuToolbar'", ImageView.class);
    idMenuToolbarView = view;
    view.setOnClickListener(new PhoneDetailPagesMenuClickListener(this, target));
    // Looked up only to verify that the views exist with the expected types.
    Utils.findRequiredViewAsType(source, R.id.toolbar_title_home, "field 'toolbarTitleHome'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.ll_toolbar_app, "field 'llToolbarApp'", LinearLayout.class);
    target.tvNamePages = Utils.findRequiredViewAsType(source, R.id.tvNamePages, "field 'tvNamePages'", TextView.class);
    target.tvPhoneNumberPages = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumberPages, "field 'tvPhoneNumberPages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutDialNumberPages, "field 'layoutDialNumberPages' and method 'onViewClicked'");
    // The cast result is dropped; the call only checks that the view is a LinearLayout.
    Utils.castView(view, R.id.layoutDialNumberPages, "field 'layoutDialNumberPages'", LinearLayout.class);
    layoutDialNumberPagesView = view;
    view.setOnClickListener(new PhoneDetailPagesDialNumberClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layoutRemovePages, "field 'layoutRemovePages' and method 'onViewClicked'");
    Utils.castView(view, R.id.layoutRemovePages, "field 'layoutRemovePages'", LinearLayout.class);
    layoutRemovePagesView = view;
    view.setOnClickListener(new PhoneDetailPagesRemoveClickListener(this, target));
    // onCreate hides this title.
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the target's fields can still be nulled after this.target is cleared.
    PhoneDetailPagesActvity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.idMenuToolbar = null;
    target.tvNamePages = null;
    target.tvPhoneNumberPages = null;
    target.tvToolbar = null;

    // Listeners are removed before the view references are dropped.
    idMenuToolbarView.setOnClickListener(null);
    idMenuToolbarView = null;
    layoutDialNumberPagesView.setOnClickListener(null);
    layoutDialNumberPagesView = null;
    layoutRemovePagesView.setOnClickListener(null);
    layoutRemovePagesView = null;
  }
}
