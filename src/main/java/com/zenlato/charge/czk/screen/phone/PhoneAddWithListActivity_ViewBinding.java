/*
 * Assigns PhoneAddWithListActivity's back icon, title and RecyclerView fields, and attaches a
 * PhoneAddClickListener, built with this binding and the target, to the btnPhoneWithList button; a
 * missing or wrongly typed view fails construction. unbind nulls those fields, detaches the
 * listener and drops the target, so a second call throws.
 */
package com.zenlato.charge.czk.screen.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.base.core.common.screen.phone.PhoneAddClickListener;

import com.zenlato.charge.czk.R;

public class PhoneAddWithListActivity_ViewBinding implements Unbinder {
  public PhoneAddWithListActivity target;

  public View btnPhoneWithListView;

  public PhoneAddWithListActivity_ViewBinding(PhoneAddWithListActivity target, View source) {
    this.target = target;

    target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.rvAddWithList = Utils.findRequiredViewAsType(source, R.id.rvAddWithList, "field 'rvAddWithList'", RecyclerView.class);
    View view;
    // The button is neither cast nor stored on the target; only its listener is needed.
    view = Utils.findRequiredView(source, R.id.btnPhoneWithList, "method 'onViewClicked'");
    btnPhoneWithListView = view;
    view.setOnClickListener(new PhoneAddClickListener(this, target));
  }

  @Override
  public void unbind() {
    PhoneAddWithListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imBackToolbar = null;
    target.tvToolbar = null;
    target.rvAddWithList = null;

    // Runs after the target fields are cleared; the held view reference is dropped last.
    btnPhoneWithListView.setOnClickListener(null);
    btnPhoneWithListView = null;
  }
}
