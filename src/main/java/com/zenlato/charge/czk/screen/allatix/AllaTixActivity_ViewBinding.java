package com.zenlato.charge.czk.screen.allatix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.allatix.JunkCleanClickListener;

import b.a.c_2;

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
  public AllaTixActivity target;

  public View btnCleanUpView;

  /**
   * Every field is assigned here, so the activity can use its views only after this constructor
   * has run.
   */
  public AllaTixActivity_ViewBinding(final AllaTixActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = c_2.c(source, R.id.recyclerView, "field 'mRecyclerView'", AnimatedExpandableListView.class);
    target.mTvTotalCache = c_2.c(source, R.id.tvTotalCache, "field 'mTvTotalCache'", TextView.class);
    target.tvCanClearStorageSpace = c_2.c(source, R.id.tvCanClearStorageSpace, "field 'tvCanClearStorageSpace'", TextView.class);
    target.mTvType = c_2.c(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvNoJunk = c_2.c(source, R.id.tvNoJunk, "field 'mTvNoJunk'", TextView.class);
    // The clean-up button is kept so its click listener can be removed on unbind
    view = c_2.a(source, R.id.btnCleanUp, "field 'mBtnCleanUp' and method 'clickClean'");
    target.mBtnCleanUp = c_2.a(view, R.id.btnCleanUp, "field 'mBtnCleanUp'", Button.class);
    btnCleanUpView = view;
    // The listener gets both this binding and the activity, so clicks reach the activity until
    // unbind removes the listener.
    view.setOnClickListener(new JunkCleanClickListener(this, target));
    target.mViewLoading = c_2.a(source, R.id.viewLoading, "field 'mViewLoading'");
    target.mRotateloadingApks = c_2.c(source, R.id.rotateloadingApks, "field 'mRotateloadingApks'", RotateLoading.class);
    target.mRotateloadingCache = c_2.c(source, R.id.rotateloadingCache, "field 'mRotateloadingCache'", RotateLoading.class);
    target.mRotateloadingDownloadFiles = c_2.c(source, R.id.rotateloadingDownload, "field 'mRotateloadingDownloadFiles'", RotateLoading.class);
    target.mRotateloadingLargeFiles = c_2.c(source, R.id.rotateloadingLargeFiles, "field 'mRotateloadingLargeFiles'", RotateLoading.class);
    target.mUninstallResidue = c_2.c(source, R.id.uninstallResidue, "field 'mUninstallResidue'", RotateLoading.class);
    target.tvPkgName = c_2.c(source, R.id.tv_pkg_name, "field 'tvPkgName'", TextView.class);
    target.avProgress = c_2.c(source, R.id.av_progress, "field 'avProgress'", LottieAnimationView.class);
    target.tvCalculating = c_2.c(source, R.id.tv_calculating, "field 'tvCalculating'", TextView.class);
    target.tvClearHint = c_2.c(source, R.id.tv_clear_hint_wait, "field 'tvClearHint'", TextView.class);
    target.tvToolbar = c_2.c(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.imBack = c_2.c(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.mCleanAllaTixView = c_2.c(source, R.id.cleanAllaTixView, "field 'mCleanAllaTixView'", CleanAllaTixView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because the field is cleared before the views are released.
    AllaTixActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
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

    // Removing the listener drops the button's hold on the listener, and through it on this
    // binding and the activity.
    btnCleanUpView.setOnClickListener(null);
    btnCleanUpView = null;
  }
}
