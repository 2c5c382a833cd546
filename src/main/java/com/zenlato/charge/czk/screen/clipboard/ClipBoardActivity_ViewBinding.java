/*
 * Binds the clipboard list screen's layout views into ClipBoardActivity's fields and attaches a
 * click listener to five views. These are the back icon, the menu icon, the select-all box, the
 * clear-up text and the no-data text. The constructor runs one lookup per view, and unbind later
 * undoes both the field assignments and the listeners. Each clickable view is also kept in a field
 * here, because unbind must detach its listener.
 */
package com.zenlato.charge.czk.screen.clipboard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.clipboard.ClipBoardClearUpClickListener;
import app.ui.clipboard.ClipBoardMenuClickListener;
import app.ui.clipboard.ClipBoardNoDataClickListener;
import app.ui.clipboard.ClipBoardSelectAllClickListener;
import c.g.a.a.i.clipboard.ClipBoardViewClickListener;

import com.zenlato.charge.czk.R;

public class ClipBoardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public ClipBoardActivity target;

  public View imBackToolbarView;

  public View idMenuToolbarView;

  public View ckSelectAllView;

  public View tvClearUpView;

  public View tvNoDataView;

  public ClipBoardActivity_ViewBinding(ClipBoardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar' and method 'onViewClicked'");
    target.imBackToolbar = Utils.castView(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    imBackToolbarView = view;
    // Each listener is given both this binding and the activity.
    view.setOnClickListener(new ClipBoardViewClickListener(this, target));
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'idMenuToolbar' and method 'onViewClicked'");
    target.idMenuToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'idMenuToolbar'", ImageView.class);
    idMenuToolbarView = view;
    view.setOnClickListener(new ClipBoardMenuClickListener(this, target));
    target.toolbarTitleHome = Utils.findRequiredViewAsType(source, R.id.toolbar_title_home, "field 'toolbarTitleHome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ckSelectAllClipBoard, "field 'ckSelectAllClipBoard' and method 'onViewClicked'");
    target.ckSelectAllClipBoard = Utils.castView(view, R.id.ckSelectAllClipBoard, "field 'ckSelectAllClipBoard'", CheckBox.class);
    ckSelectAllView = view;
    view.setOnClickListener(new ClipBoardSelectAllClickListener(this, target));
    target.rvClipBoard = Utils.findRequiredViewAsType(source, R.id.rvClipBoard, "field 'rvClipBoard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvClearUpClipBoard, "field 'tvClearUpClipBoard' and method 'onViewClicked'");
    // The activity has no field for this view, so the cast only checks its type and the View is
    // kept for unbind.
    TextView tvClearUpClipBoard = Utils.castView(view, R.id.tvClearUpClipBoard, "field 'tvClearUpClipBoard'", TextView.class);
    tvClearUpView = view;
    view.setOnClickListener(new ClipBoardClearUpClickListener(this, target));
    target.layoutRvClipBoard = Utils.findRequiredViewAsType(source, R.id.layoutRvClipBoard, "field 'layoutRvClipBoard'", LinearLayout.class);
    target.layoutNoDataClipboard = Utils.findRequiredViewAsType(source, R.id.layout_NoData_Clipboard, "field 'layoutNoDataClipboard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNoDataClipBoard, "field 'tvNoDataClipBoard' and method 'onViewClicked'");
    // Same as the clear-up text: type-checked here, but only the View reference is kept.
    TextView tvNoDataClipBoard = Utils.castView(view, R.id.tvNoDataClipBoard, "field 'tvNoDataClipBoard'", TextView.class);
    tvNoDataView = view;
    view.setOnClickListener(new ClipBoardNoDataClickListener(this, target));
  }

  @Override
  public void unbind() {
    ClipBoardActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.imBackToolbar = null;
    target.tvToolbar = null;
    target.idMenuToolbar = null;
    target.toolbarTitleHome = null;
    target.ckSelectAllClipBoard = null;
    target.rvClipBoard = null;
    target.layoutRvClipBoard = null;
    target.layoutNoDataClipboard = null;

    // Detaching the listeners drops their references to the binding and the activity, and the view
    // fields are then nulled as well.
    imBackToolbarView.setOnClickListener(null);
    imBackToolbarView = null;
    idMenuToolbarView.setOnClickListener(null);
    idMenuToolbarView = null;
    ckSelectAllView.setOnClickListener(null);
    ckSelectAllView = null;
    tvClearUpView.setOnClickListener(null);
    tvClearUpView = null;
    tvNoDataView.setOnClickListener(null);
    tvNoDataView = null;
  }
}
