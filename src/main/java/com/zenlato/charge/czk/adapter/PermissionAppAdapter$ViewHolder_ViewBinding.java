/*
 * Binds the title and content text views of a permission row into a
 * PermissionAppAdapter.ViewHolder, and releases them on unbind. Lookups are by id within the row
 * view and check the view type. Unbinding clears the fields and the target, and it can run only
 * once.
 */
package com.zenlato.charge.czk.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenlato.charge.czk.R;

public class PermissionAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PermissionAppAdapter.ViewHolder target;

  public PermissionAppAdapter$ViewHolder_ViewBinding(PermissionAppAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionAppAdapter.ViewHolder target = this.target;
    // Reaching this with a null target means the bindings were already released, so the call fails
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
