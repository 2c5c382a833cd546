/*
 * Binds the four views of a notification row (app icon, title, content, time) into a
 * NotificationCleanAdapter.ViewHolder by id, and releases them again. The constructor looks up
 * each id inside the given row view with a type-checked required lookup. unbind() nulls those
 * fields and the stored target, so only the first unbind succeeds.
 */
package com.zenlato.charge.czk.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenlato.charge.czk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NotificationCleanAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NotificationCleanAdapter.ViewHolder target;

  public NotificationCleanAdapter$ViewHolder_ViewBinding(NotificationCleanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception, rather than leaving the field null, if the id is
    // missing from the row layout or the view there has a different type.
    target.imIconApp = Utils.findRequiredViewAsType(source, R.id.im_iconApp, "field 'imIconApp'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationCleanAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIconApp = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
