/*
 * Binds the settings screen's back icon, title and switch into ClipBoardSettings and attaches a
 * click listener to the switch. unbind clears those fields and the listener. It throws if called a
 * second time.
 */
package com.zenlato.charge.czk.screen.clipboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import c.g.a.a.i.clipboard.ClipBoardSettingsClickListener;

import com.zenlato.charge.czk.R;

public class ClipBoardSettings_ViewBinding implements Unbinder {
  public ClipBoardSettings target;

  /**
   * Kept so that unbind can remove the switch's click listener.
   */
  public View switchView;

  public ClipBoardSettings_ViewBinding(ClipBoardSettings target, View source) {
    this.target = target;

    View view;
    target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    // Looked up only as a required view, so binding fails if the layout lacks it. The result is
    // not stored.
    LinearLayout toolbarTitleHome = Utils.findRequiredViewAsType(source, R.id.toolbar_title_home, "field 'toolbarTitleHome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.swBoardSettings, "field 'swBoardSettings' and method 'onViewClicked'");
    target.swBoardSettings = Utils.castView(view, R.id.swBoardSettings, "field 'swBoardSettings'", Switch.class);
    switchView = view;
    // The listener receives both this binding and the settings activity.
    view.setOnClickListener(new ClipBoardSettingsClickListener(this, target));
  }

  @Override
  public void unbind() {
    ClipBoardSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call hits the exception above.
    this.target = null;

    target.imBackToolbar = null;
    target.tvToolbar = null;
    target.swBoardSettings = null;

    switchView.setOnClickListener(null);
    switchView = null;
  }
}
