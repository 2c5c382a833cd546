/*
 * Binds the unlock layout to LogInPrivateLockActivity. It requires the back icon, the toolbar
 * title, the hint text and the pattern view, so the binding throws if any of them is missing or of
 * the wrong type. Only the pattern view is assigned to the activity, and unbind sets it back to
 * null.
 */
package com.zenlato.charge.czk.screen.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.widget.LockPatternView;

public class LogInPrivateLockActivity_ViewBinding implements Unbinder {
  public LogInPrivateLockActivity target;

  public LogInPrivateLockActivity_ViewBinding(LogInPrivateLockActivity target, View source) {
    this.target = target;

    ImageView imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    TextView tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    TextView tvHintLock = Utils.findRequiredViewAsType(source, R.id.tvHintLock, "field 'tvHintLock'", TextView.class);
    target.mLockPatternPrivate = Utils.findRequiredViewAsType(source, R.id.lockPatternPrivate, "field 'mLockPatternPrivate'", LockPatternView.class);
  }

  @Override
  public void unbind() {
    LogInPrivateLockActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockPatternPrivate = null;
  }
}
