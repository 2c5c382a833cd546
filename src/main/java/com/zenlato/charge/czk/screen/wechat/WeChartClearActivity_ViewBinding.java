/*
 * Connects the views of the cache-clearing screen's layout to fields of a WeChartClearActivity,
 * wires click listeners, and undoes that wiring on unbind. The constructor looks up each view by
 * resource id under the given source view, casts it to the expected widget type and stores it in
 * the target. Nine clickable views also get a listener built from this binding and the target:
 * four category rows, four category checkboxes and the clean-up button. Those nine views are kept
 * in fields here. unbind runs once after a completed constructor: it nulls the target's view
 * fields and detaches those nine listeners.
 */
package com.zenlato.charge.czk.screen.wechat;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.base.wechat.CacheFileCheckListener;
import app.base.wechat.CacheFileClickListener;
import app.base.wechat.CacheImageCheckListener;
import app.base.wechat.CacheImageClickListener;
import app.base.wechat.CacheMusicCheckListener;
import app.base.wechat.CacheMusicClickListener;
import app.base.wechat.CacheVideoCheckListener;
import app.base.wechat.CacheVideoClickListener;
import app.base.wechat.ClearNowClickListener;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.RotateLoading;
import com.zenlato.charge.czk.widget.WaveView;

public class WeChartClearActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a second unbind
   * call is detected and rejected.
   */
  public WeChartClearActivity target;

  /**
   * The four category row views are not stored on the target; they are kept here only so unbind
   * can remove their click listeners.
   */
  public View layoutCacheVideoView;

  public View layoutCacheImageView;

  public View layoutCacheMusicView;

  public View layoutCacheFileView;

  /**
   * The checkbox views are also stored on the target as CheckBox fields; here they are kept as
   * plain views for listener removal.
   */
  public View ckCacheVideoView;

  public View ckCacheImageView;

  public View ckCacheMusicView;

  public View ckCacheFileView;

  /**
   * The clean-up button, held here for the same reason as the views above.
   */
  public View btnCleanUpNowView;

  /**
   * Binds in a fixed order, and each lookup requires its id under source, so a layout missing any
   * of these ids makes construction fail before the later views are bound.
   */
  public WeChartClearActivity_ViewBinding(WeChartClearActivity target, View source) {
    this.target = target;

    // Reused for every view that also gets a listener, so each one is copied into its own field
    // right after lookup.
    View view;
    target.mRlCacheVideo = Utils.findRequiredViewAsType(source, R.id.rlCacheVideo, "field 'mRlCacheVideo'", RotateLoading.class);
    target.mRlCacheImage = Utils.findRequiredViewAsType(source, R.id.rlCacheImage, "field 'mRlCacheImage'", RotateLoading.class);
    target.mRlcacheMuisc = Utils.findRequiredViewAsType(source, R.id.rlcacheMuisc, "field 'mRlcacheMuisc'", RotateLoading.class);
    target.mRlcacheFile = Utils.findRequiredViewAsType(source, R.id.rlCacheFile, "field 'mRlcacheFile'", RotateLoading.class);
    // For each row the castView result is discarded, so the row is only type-checked as a
    // LinearLayout and kept in layoutCacheVideoView, not assigned on the target.
    view = Utils.findRequiredView(source, R.id.layoutCacheVideo, "field 'mLayoutCacheVideo' and method 'onClick'");
    Utils.castView(view, R.id.layoutCacheVideo, "field 'mLayoutCacheVideo'", LinearLayout.class);
    layoutCacheVideoView = view;
    view.setOnClickListener(new CacheVideoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layoutCacheImage, "field 'mLayoutCacheImage' and method 'onClick'");
    Utils.castView(view, R.id.layoutCacheImage, "field 'mLayoutCacheImage'", LinearLayout.class);
    layoutCacheImageView = view;
    view.setOnClickListener(new CacheImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layoutCacheMuisc, "field 'mLayoutcacheMuisc' and method 'onClick'");
    Utils.castView(view, R.id.layoutCacheMuisc, "field 'mLayoutcacheMuisc'", LinearLayout.class);
    layoutCacheMusicView = view;
    view.setOnClickListener(new CacheMusicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layoutCacheFile, "field 'mLayoutcacheFile' and method 'onClick'");
    Utils.castView(view, R.id.layoutCacheFile, "field 'mLayoutcacheFile'", LinearLayout.class);
    layoutCacheFileView = view;
    view.setOnClickListener(new CacheFileClickListener(this, target));
    // Checkbox lookups keep the cast result on the target and the raw view here; the listener is a
    // click listener, so programmatic setChecked calls do not trigger it.
    view = Utils.findRequiredView(source, R.id.ckCacheVideo, "field 'mCkCacheVideo' and method 'isCheck'");
    target.mCkCacheVideo = Utils.castView(view, R.id.ckCacheVideo, "field 'mCkCacheVideo'", CheckBox.class);
    ckCacheVideoView = view;
    view.setOnClickListener(new CacheVideoCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.ckCacheImage, "field 'mCkCacheImage' and method 'isCheck'");
    target.mCkCacheImage = Utils.castView(view, R.id.ckCacheImage, "field 'mCkCacheImage'", CheckBox.class);
    ckCacheImageView = view;
    view.setOnClickListener(new CacheImageCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.ckCacheMuisc, "field 'mCkCacheMuisc' and method 'isCheck'");
    target.mCkCacheMuisc = Utils.castView(view, R.id.ckCacheMuisc, "field 'mCkCacheMuisc'", CheckBox.class);
    ckCacheMusicView = view;
    view.setOnClickListener(new CacheMusicCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.ckCacheFile, "field 'mCkCacheFile' and method 'isCheck'");
    target.mCkCacheFile = Utils.castView(view, R.id.ckCacheFile, "field 'mCkCacheFile'", CheckBox.class);
    ckCacheFileView = view;
    view.setOnClickListener(new CacheFileCheckListener(this, target));
    target.tvCacheFile = Utils.findRequiredViewAsType(source, R.id.tvCacheFile, "field 'tvCacheFile'", TextView.class);
    target.tvCacheImage = Utils.findRequiredViewAsType(source, R.id.tvCacheImage, "field 'tvCacheImage'", TextView.class);
    target.tvCacheMusic = Utils.findRequiredViewAsType(source, R.id.tvCacheMusic, "field 'tvCacheMusic'", TextView.class);
    target.tvCacheVideo = Utils.findRequiredViewAsType(source, R.id.tvCacheVideo, "field 'tvCacheVideo'", TextView.class);
    target.tvWeChartScan = Utils.findRequiredViewAsType(source, R.id.tvWeChartScan, "field 'tvWeChartScan'", TextView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'mWaveView'", WaveView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'ivBack'", ImageView.class);
    target.tvToolBar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolBar'", TextView.class);
    // These two results are discarded: the lines only require that both views exist and are
    // LinearLayouts.
    Utils.findRequiredViewAsType(source, R.id.toolbar_title_home, "field 'layoutToolBar'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.wechartLoading, "field 'layoutLoading'", LinearLayout.class);
    // Stored as a plain View with no type cast, so any view type with this id is accepted.
    target.llBackground = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground'");
    target.mLayoutSumCache = Utils.findRequiredViewAsType(source, R.id.layoutSumCache, "field 'mLayoutSumCache'", LinearLayout.class);
    target.mTvSumCache = Utils.findRequiredViewAsType(source, R.id.tvSumCache, "field 'mTvSumCache'", TextView.class);
    target.mTvWeChartRAM = Utils.findRequiredViewAsType(source, R.id.tvWeChartRAM, "field 'mTvWeChartRAM'", TextView.class);
    // The clean-up button is both stored on the target as a Button and given its own listener.
    view = Utils.findRequiredView(source, R.id.btnCleanUpNow, "field 'mBtnCleanUpNow' and method 'clear'");
    target.mBtnCleanUpNow = Utils.castView(view, R.id.btnCleanUpNow, "field 'mBtnCleanUpNow'", Button.class);
    btnCleanUpNowView = view;
    view.setOnClickListener(new ClearNowClickListener(this, target));
    target.ivLogoClear = Utils.findRequiredViewAsType(source, R.id.ivLogoClear, "field 'ivLogoClear'", ImageView.class);
    target.tvHintCleanable = Utils.findRequiredViewAsType(source, R.id.tvHintCleanable, "field 'tvHintCleanable'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the field can be cleared before the views are nulled; a
    // second call finds null and throws.
    WeChartClearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned on the target, releasing the activity's
    // references into the view tree.
    target.mRlCacheVideo = null;
    target.mRlCacheImage = null;
    target.mRlcacheMuisc = null;
    target.mRlcacheFile = null;
    target.mCkCacheVideo = null;
    target.mCkCacheImage = null;
    target.mCkCacheMuisc = null;
    target.mCkCacheFile = null;
    target.tvCacheFile = null;
    target.tvCacheImage = null;
    target.tvCacheMusic = null;
    target.tvCacheVideo = null;
    target.tvWeChartScan = null;
    target.mWaveView = null;
    target.ivBack = null;
    target.tvToolBar = null;
    target.llBackground = null;
    target.mLayoutSumCache = null;
    target.mTvSumCache = null;
    target.mTvWeChartRAM = null;
    target.mBtnCleanUpNow = null;
    target.ivLogoClear = null;
    target.tvHintCleanable = null;

    // Removes the listeners that were created with this binding and the target; each of these
    // fields must still be non-null here, so unbind relies on a constructor that completed.
    layoutCacheVideoView.setOnClickListener(null);
    layoutCacheVideoView = null;
    layoutCacheImageView.setOnClickListener(null);
    layoutCacheImageView = null;
    layoutCacheMusicView.setOnClickListener(null);
    layoutCacheMusicView = null;
    layoutCacheFileView.setOnClickListener(null);
    layoutCacheFileView = null;
    ckCacheVideoView.setOnClickListener(null);
    ckCacheVideoView = null;
    ckCacheImageView.setOnClickListener(null);
    ckCacheImageView = null;
    ckCacheMusicView.setOnClickListener(null);
    ckCacheMusicView = null;
    ckCacheFileView.setOnClickListener(null);
    ckCacheFileView = null;
    btnCleanUpNowView.setOnClickListener(null);
    btnCleanUpNowView = null;
  }
}
