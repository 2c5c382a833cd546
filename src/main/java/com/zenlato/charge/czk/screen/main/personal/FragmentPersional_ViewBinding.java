/*
 * Connects a FragmentPersional to its inflated layout: the constructor stores the header image,
 * the two summary TextViews and the NestedScrollView on the target, checks that a banner
 * FrameLayout exists, and attaches a separate click listener to each of six rows. Each row view is
 * also kept in its own field so unbind() can detach its listener later. unbind() may run once; it
 * nulls the target's fields and every kept view reference.
 */
package com.zenlato.charge.czk.screen.main.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.charge.core.common.screen.main.personal.FeedbackClickListener;
import app.charge.core.common.screen.main.personal.GameClickListener;
import app.charge.core.common.screen.main.personal.LikeFbClickListener;
import app.charge.core.common.screen.main.personal.SettingsClickListener;
import app.charge.core.common.screen.main.personal.ShareClickListener;
import app.charge.core.common.screen.main.personal.UpgradeClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenlato.charge.czk.R;

public class FragmentPersional_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind(), so a null value marks a binding that
     * is already released.
     */
    public FragmentPersional target;
    public View settingsClickView;
    public View feedbackClickView;
    public View gameClickView;
    public View likeClickView;
    public View shareClickView;
    public View upgradeClickView;

    public FragmentPersional_ViewBinding(FragmentPersional target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing or the view has another type, naming the
        // field from the description string.
        target.ivPersionalHeader = Utils.findRequiredViewAsType(source, R.id.iv_header_persional, "field 'ivPersionalHeader'", ImageView.class);
        target.tvSumclear = Utils.findRequiredViewAsType(source, R.id.tv_sumclear, "field 'tvSumclear'", TextView.class);
        target.tvSumpeedUp = Utils.findRequiredViewAsType(source, R.id.tv_sum_peedUp, "field 'tvSumpeedUp'", TextView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_persional, "field 'mNestedScrollView'", NestedScrollView.class);
        // Only checks the banner's type; the result is not kept
        Utils.findRequiredViewAsType(source, R.id.banner_new_persional, "field 'bannerNewPersional'", FrameLayout.class);
        // The one local view variable is reused for all six rows; each value is copied to its
        // field before the next lookup overwrites it.
        View view = Utils.findRequiredView(source, R.id.ll_settings, "method 'click'");
        settingsClickView = view;
        // Every listener is given both this binding and the fragment.
        view.setOnClickListener(new SettingsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'click'");
        feedbackClickView = view;
        view.setOnClickListener(new FeedbackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_game, "method 'click'");
        gameClickView = view;
        view.setOnClickListener(new GameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_like_fb, "method 'click'");
        likeClickView = view;
        view.setOnClickListener(new LikeFbClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'click'");
        shareClickView = view;
        view.setOnClickListener(new ShareClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_upgrade, "method 'click'");
        upgradeClickView = view;
        view.setOnClickListener(new UpgradeClickListener(this, target));
    }

    @Override
    public void unbind() {
        FragmentPersional target = this.target;
        // Guards against a second unbind(): the first call nulls target, so a repeat throws
        // instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPersionalHeader = null;
        target.tvSumclear = null;
        target.tvSumpeedUp = null;
        target.mNestedScrollView = null;

        // Each listener is detached before its reference is dropped, because once the field is
        // null nothing here can reach that view to detach it.
        settingsClickView.setOnClickListener(null);
        settingsClickView = null;
        feedbackClickView.setOnClickListener(null);
        feedbackClickView = null;
        gameClickView.setOnClickListener(null);
        gameClickView = null;
        likeClickView.setOnClickListener(null);
        likeClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        upgradeClickView.setOnClickListener(null);
        upgradeClickView = null;
    }
}
