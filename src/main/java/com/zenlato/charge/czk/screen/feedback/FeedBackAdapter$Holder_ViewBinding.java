/*
 * Fills the image field of a FeedBackAdapter.Holder from its item view and clears it on unbind; a
 * second unbind throws.
 */
package com.zenlato.charge.czk.screen.feedback;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenlato.charge.czk.R;

public class FeedBackAdapter$Holder_ViewBinding implements Unbinder {
  public FeedBackAdapter.Holder target;

  public FeedBackAdapter$Holder_ViewBinding(FeedBackAdapter.Holder target, View source) {
    this.target = target;

    // Fails at once if the item layout has no ImageView with this id.
    target.mIvUpLoadItem = Utils.findRequiredViewAsType(source, R.id.ivUpLoadItem, "field 'mIvUpLoadItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUpLoadItem = null;
  }
}
