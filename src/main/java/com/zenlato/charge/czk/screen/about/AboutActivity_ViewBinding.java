/*
 * Connects the two agreement text views of an AboutActivity to click listeners, each built with
 * this binding and the activity, and undoes that on unbind. It sets no fields on the activity; it
 * keeps the views itself so that unbind can detach their listeners.
 */
package com.zenlato.charge.czk.screen.about;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.about.AboutOnClickListener;
import app.ui.about.AboutViewClickListener;

import com.zenlato.charge.czk.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View viewPrivacyAgreement;

  public View viewUserAgreement;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "method 'onClick'");
    this.viewPrivacyAgreement = view;
    view.setOnClickListener(new AboutOnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "method 'onClick'");
    this.viewUserAgreement = view;
    view.setOnClickListener(new AboutViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Unbinding is one-shot: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    this.viewPrivacyAgreement.setOnClickListener(null);
    this.viewPrivacyAgreement = null;
    this.viewUserAgreement.setOnClickListener(null);
    this.viewUserAgreement = null;
  }
}
