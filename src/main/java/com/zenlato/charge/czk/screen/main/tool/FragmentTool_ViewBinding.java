/*
 * Connects a FragmentTool to the views of its inflated layout. The constructor looks up three
 * RecyclerViews by id, stores them in the fragment's public fields and installs a
 * ToolAdLayoutClickListener on the ad container. unbind reverses this work and may run only once
 * per binding.
 */
package com.zenlato.charge.czk.screen.main.tool;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.main.tool.ToolAdLayoutClickListener;

import com.zenlato.charge.czk.R;

public class FragmentTool_ViewBinding implements Unbinder {
  public FragmentTool target;

  public View adLayoutToolView;

  public FragmentTool_ViewBinding(FragmentTool target, View source) {
    this.target = target;

    target.rcvCleanBoost = Utils.findRequiredViewAsType(source, R.id.rcv_clean_boost, "field 'rcvCleanBoost'", RecyclerView.class);
    target.rcvSecurity = Utils.findRequiredViewAsType(source, R.id.rcv_security, "field 'rcvSecurity'", RecyclerView.class);
    target.rvApplicationClear = Utils.findRequiredViewAsType(source, R.id.rvApplicationClear, "field 'rvApplicationClear'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.adLayoutTool, "field 'adLayoutTool' and method 'adLayoutOnClick'");
    FrameLayout adLayoutTool = Utils.castView(view, R.id.adLayoutTool, "field 'adLayoutTool'", FrameLayout.class);
    // The ad view is kept here so unbind can remove its click listener.
    adLayoutToolView = view;
    view.setOnClickListener(new ToolAdLayoutClickListener(this, target));
  }

  @Override
  public void unbind() {
    FragmentTool target = this.target;
    // A null target means unbind has already run, so a second call fails instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rcvCleanBoost = null;
    target.rcvSecurity = null;
    target.rvApplicationClear = null;

    // Clearing the listener drops the view's reference to this binding and the fragment.
    adLayoutToolView.setOnClickListener(null);
    adLayoutToolView = null;
  }
}
