/*
 * Binds the views of the create-lock layout to CreatePrivateLockActivity. The toolbar views and
 * the pattern view are all required, so the binding throws if the layout lacks any of these ids or
 * they are of another type. Only the pattern view is stored on the activity.
 */
package com.zenlato.charge.czk.screen.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

public class CreatePrivateLockActivity_ViewBinding implements Unbinder {
  public CreatePrivateLockActivity target;

  public CreatePrivateLockActivity_ViewBinding(CreatePrivateLockActivity target, View source) {
    this.target = target;

    ImageView imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    TextView tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternPrivate, "field 'mLockPatternView'", LockPatternView.class);
  }

  @Override
  public void unbind() {
    CreatePrivateLockActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockPatternView = null;
  }
}
