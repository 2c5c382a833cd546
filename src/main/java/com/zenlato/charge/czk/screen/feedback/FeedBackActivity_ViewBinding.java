/*
 * Connects FeedBackActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and hooks the submit button to FeedBackSubmitClickListener.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.zenlato.charge.czk.screen.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import c.g.a.a.i.feedback.FeedBackSubmitClickListener;

import com.zenlato.charge.czk.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  public FeedBackActivity target;

  public View viewSubmit;

  /**
   * findRequiredViewAsType throws when an id is missing or has another view type, so a layout
   * change that drops or retypes one of these views fails here at bind time.
   */
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_home, "field 'mToolbarTitle'", LinearLayout.class);
    target.mTvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mImBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'mImBack'", ImageView.class);
    target.mEtContactInformation = Utils.findRequiredViewAsType(source, R.id.etContactInformation, "field 'mEtContactInformation'", EditText.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    target.mRvUpLoadImage = Utils.findRequiredViewAsType(source, R.id.rvUpLoadImage, "field 'mRvUpLoadImage'", RecyclerView.class);
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tvWordCount, "field 'mTvWordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "method 'submitOnClick'");
    // Kept so unbind can detach the listener later.
    viewSubmit = view;
    view.setOnClickListener(new FeedBackSubmitClickListener(this,target));
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Clearing target before anything else makes a second call throw instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mTvToolbar = null;
    target.mImBack = null;
    target.mEtContactInformation = null;
    target.mEtFeedback = null;
    target.mRvUpLoadImage = null;
    target.mTvWordCount = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
