/*
 * Connects ScreensaverActivity's view fields and click handlers to the screensaver layout, and
 * undoes both on unbind. The three image buttons are looked up, checked to be ImageViews and given
 * click listeners built from this binding and the activity. Their views are kept in fields here
 * because the activity has no field for them, while the text views and the pager go straight into
 * the activity's fields. unbind clears the activity fields, detaches each listener and drops the
 * stored views, and it throws if called twice.
 */
package com.zenlato.charge.czk.screen.screensaver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.screensaver.ui.DownloadClickListener;
import app.screensaver.ui.LeftScreenClickListener;
import app.screensaver.ui.RightScreenClickListener;

import com.zenlato.charge.czk.R;

public class ScreensaverActivity_ViewBinding implements Unbinder {
  public ScreensaverActivity target;

  public View ivDownloadView;
  public View ivLeftScreenView;
  public View ivRightScreenView;

  public ScreensaverActivity_ViewBinding(ScreensaverActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onViewClicked'");
    // castView fails binding when the view is not an ImageView; its return value is not kept.
    Utils.castView(view, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    // Stored so that unbind can later remove this view's click listener.
    ivDownloadView = view;
    view.setOnClickListener(new DownloadClickListener(this, target));
    target.vpScreensaver = Utils.findRequiredViewAsType(source, R.id.vpScreensaver, "field 'vpScreensaver'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivLeftScreen, "field 'ivLeftScreen' and method 'onViewClicked'");
    Utils.castView(view, R.id.ivLeftScreen, "field 'ivLeftScreen'", ImageView.class);
    ivLeftScreenView = view;
    view.setOnClickListener(new LeftScreenClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivRightScreen, "field 'ivRightScreen' and method 'onViewClicked'");
    Utils.castView(view, R.id.ivRightScreen, "field 'ivRightScreen'", ImageView.class);
    ivRightScreenView = view;
    view.setOnClickListener(new RightScreenClickListener(this, target));
    target.tvHoursMinutesScreen = Utils.findRequiredViewAsType(source, R.id.tvHoursMinutesScreen, "field 'tvHoursMinutesScreen'", TextView.class);
    target.tvMonthDayScreen = Utils.findRequiredViewAsType(source, R.id.tvMonthDayScreen, "field 'tvMonthDayScreen'", TextView.class);
    target.tvLunarCalendarScreen = Utils.findRequiredViewAsType(source, R.id.tvLunarCalendarScreen, "field 'tvLunarCalendarScreen'", TextView.class);
    target.tv_downloadok = Utils.findRequiredViewAsType(source, R.id.tv_downloadok, "field 'tv_downloadok'", TextView.class);
    target.tvUpUnLock = Utils.findRequiredViewAsType(source, R.id.tv_UpUnLock, "field 'tvUpUnLock'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreensaverActivity target = this.target;
    // A repeated unbind finds target already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpScreensaver = null;
    target.tvHoursMinutesScreen = null;
    target.tvMonthDayScreen = null;
    target.tvLunarCalendarScreen = null;
    target.tv_downloadok = null;
    target.tvUpUnLock = null;

    // Removing the listeners stops a later click from reaching an activity whose view fields are
    // now null.
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ivLeftScreenView.setOnClickListener(null);
    ivLeftScreenView = null;
    ivRightScreenView.setOnClickListener(null);
    ivRightScreenView = null;
  }
}
