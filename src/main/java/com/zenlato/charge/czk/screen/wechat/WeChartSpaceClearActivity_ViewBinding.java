/*
 * Connects the views of the single-category clearing screen to WeChartSpaceClearActivity fields
 * and reverses this on unbind. The constructor finds each view by id under the source view and
 * stores typed references in the target. It also attaches click listeners, created with this
 * binding and the target, to the toolbar checkbox and the clear button. unbind may be called once;
 * it nulls the target's fields and detaches both listeners.
 */
package com.zenlato.charge.czk.screen.wechat;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.base.wechat.ClearSpaceClickListener;
import app.base.wechat.ToolBarCheckListener;

import com.zenlato.charge.czk.R;

public class WeChartSpaceClearActivity_ViewBinding implements Unbinder {
  public WeChartSpaceClearActivity target;

  /**
   * Kept only so unbind can remove the listeners from these two views.
   */
  public View ckToolBarView;

  public View btnWeChartClearView;

  public WeChartSpaceClearActivity_ViewBinding(WeChartSpaceClearActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'ivBack'", ImageView.class);
    target.tvToolBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ckToolBar, "field 'mCkToolBar' and method 'onClick'");
    target.mCkToolBar = Utils.castView(view, R.id.ckToolBar, "field 'mCkToolBar'", CheckBox.class);
    ckToolBarView = view;
    view.setOnClickListener(new ToolBarCheckListener(this, target));
    // The result is discarded; the line only requires a LinearLayout with this id.
    Utils.findRequiredViewAsType(source, R.id.toolbar_title_home, "field 'layoutToolBar'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvGridManager, "field 'mRecyclerView'", RecyclerView.class);
    target.tvWechartSpace = Utils.findRequiredViewAsType(source, R.id.tvWechartSpace, "field 'tvWechartSpace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnWeChartClear, "field 'btnWeChartClear' and method 'onClick'");
    // The clear control is typed as a TextView, so any TextView subclass in the layout is
    // accepted.
    target.btnWeChartClear = Utils.castView(view, R.id.btnWeChartClear, "field 'btnWeChartClear'", TextView.class);
    btnWeChartClearView = view;
    view.setOnClickListener(new ClearSpaceClickListener(this, target));
  }

  @Override
  public void unbind() {
    WeChartSpaceClearActivity target = this.target;
    // Nulling target marks the binding as released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolBar = null;
    target.mCkToolBar = null;
    target.mRecyclerView = null;
    target.tvWechartSpace = null;
    target.btnWeChartClear = null;

    ckToolBarView.setOnClickListener(null);
    ckToolBarView = null;
    btnWeChartClearView.setOnClickListener(null);
    btnWeChartClearView = null;
  }
}
