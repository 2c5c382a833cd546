/*
 * Looks up each required view of the activity's layout by id in the constructor, casts it to the
 * field's declared type and stores it on the activity, so every field is ready once the
 * constructor returns. The clean-up button also gets a click listener built from this binding and
 * the activity. The target field doubles as the guard that unbind checks before clearing the same
 * fields and the listener.
 */
package com.zenlato.charge.czk.screen.allatix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.allatix.JunkCleanClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;
import com.zenlato.charge.czk.widget.CleanAllaTixView;
import com.zenlato.charge.czk.widget.RotateLoading;

/**
 * Binds the views of a AllaTixActivity layout to its fields and wires the clean-up button. unbind
 * reverses both and may run only once.
 */
public class AllaTixActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null first thing in unbind, so a null value means the
   * bindings are already cleared.
   */
  public AllaTixActivity target;

  /**
   * Kept apart from target.mBtnCleanUp because unbind sets that field to null before it removes
   * the click listener, and this reference is still needed at that point.
   */
  public View btnCleanUpView;

  /**
   * Each lookup throws if the id is missing from the inflated layout, and the quoted text names
   * the field in that error, so a layout that lacks any of these views fails here.
   */
  public AllaTixActivity_ViewBinding(final AllaTixActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mListView'", AnimatedExpandableListView.class);
    target.mTvTotalCache = Utils.findRequiredViewAsType(source, R.id.tvTotalCache, "field 'mTvTotalCache'", TextView.class);
    target.tvCanClearStorageSpace = Utils.findRequiredViewAsType(source, R.id.tvCanClearStorageSpace, "field 'tvCanClearStorageSpace'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvNoJunk = Utils.findRequiredViewAsType(source, R.id.tvNoJunk, "field 'mTvNoJunk'", TextView.class);
    // The clean-up button is kept so its click listener can be removed on unbind
    view = Utils.findRequiredView(source, R.id.btnCleanUp, "field 'mBtnCleanUp' and method 'clickClean'");
    target.mBtnCleanUp = Utils.castView(view, R.id.btnCleanUp, "field 'mBtnCleanUp'", Button.class);
    btnCleanUpView = view;
    view.setOnClickListener(new JunkCleanClickListener(this, target));
    // Stored as a plain View, so no type cast is checked for this one.
    target.mViewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'mViewLoading'");
    target.mRotateloadingApks = Utils.findRequiredViewAsType(source, R.id.rotateloadingApks, "field 'mRotateloadingApks'", RotateLoading.class);
    target.mRotateloadingCache = Utils.findRequiredViewAsType(source, R.id.rotateloadingCache, "field 'mRotateloadingCache'", RotateLoading.class);
    target.mRotateloadingDownloadFiles = Utils.findRequiredViewAsType(source, R.id.rotateloadingDownload, "field 'mRotateloadingDownloadFiles'", RotateLoading.class);
    target.mRotateloadingLargeFiles = Utils.findRequiredViewAsType(source, R.id.rotateloadingLargeFiles, "field 'mRotateloadingLargeFiles'", RotateLoading.class);
    target.mUninstallResidue = Utils.findRequiredViewAsType(source, R.id.uninstallResidue, "field 'mUninstallResidue'", RotateLoading.class);
    target.tvPkgName = Utils.findRequiredViewAsType(source, R.id.tv_pkg_name, "field 'tvPkgName'", TextView.class);
    target.avProgress = Utils.findRequiredViewAsType(source, R.id.av_progress, "field 'avProgress'", LottieAnimationView.class);
    target.tvCalculating = Utils.findRequiredViewAsType(source, R.id.tv_calculating, "field 'tvCalculating'", TextView.class);
    target.tvClearHint = Utils.findRequiredViewAsType(source, R.id.tv_clear_hint_wait, "field 'tvClearHint'", TextView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.mCleanAllaTixView = Utils.findRequiredViewAsType(source, R.id.cleanAllaTixView, "field 'mCleanAllaTixView'", CleanAllaTixView.class);
  }

  @Override
  public void unbind() {
    AllaTixActivity target = this.target;
    // A second unbind call lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard holds from this point on.
    this.target = null;

    target.mListView = null;
    target.mTvTotalCache = null;
    target.tvCanClearStorageSpace = null;
    target.mTvType = null;
    target.mTvNoJunk = null;
    target.mBtnCleanUp = null;
    target.mViewLoading = null;
    target.mRotateloadingApks = null;
    target.mRotateloadingCache = null;
    target.mRotateloadingDownloadFiles = null;
    target.mRotateloadingLargeFiles = null;
    target.mUninstallResidue = null;
    target.tvPkgName = null;
    target.avProgress = null;
    target.tvCalculating = null;
    target.tvClearHint = null;
    target.tvToolbar = null;
    target.imBack = null;
    target.mCleanAllaTixView = null;

    // Detaching the listener drops its references to this binding and the activity.
    btnCleanUpView.setOnClickListener(null);
    btnCleanUpView = null;
  }
}
