/*
 * Hooks PersonalActivity's clear button to a PersonalClearNewsListener built with this binding and
 * the target, after requiring the expandable list and the button to exist with the right types; a
 * missing view fails construction. unbind detaches the listener and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.zenlato.charge.czk.screen.personalSpace;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.base.core.common.screen.personal.PersonalClearNewsListener;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;

public class PersonalActivity_ViewBinding implements Unbinder {
  public PersonalActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  public View btnClearNewsView;

  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    // Looked up only to verify that the view exists with the expected type.
    Utils.findRequiredViewAsType(source, R.id.animateExpandable, "field 'mExpandableListView'", AnimatedExpandableListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnClearNews, "field 'mBtnClearNews' and method 'clearNews'");
    // The cast result is discarded; the call only checks that the view is a Button.
    Utils.castView(view, R.id.btnClearNews, "field 'mBtnClearNews'", Button.class);
    btnClearNewsView = view;
    view.setOnClickListener(new PersonalClearNewsListener(this, target));
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    btnClearNewsView.setOnClickListener(null);
    btnClearNewsView = null;
  }
}
