/*
 * Binds the main layout's bottom navigation, toolbar title and title bar to MainActivity. It also
 * requires the viewpager_home FrameLayout that switchFragment fills with tab fragments, so the
 * binding throws if any of these views is missing or of the wrong type. Unbind clears the three
 * stored fields and throws on a second call, because target is already null.
 */
package com.zenlato.charge.czk.screen.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlato.charge.czk.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_control_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_home, "field 'layoutTitle'", LinearLayout.class);
    // Checked as required only; the activity refers to this container by its id.
    FrameLayout viewPagerHome = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'mViewPagerHome'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;
    target.tvTitleToolbar = null;
    target.layoutTitle = null;
  }
}
