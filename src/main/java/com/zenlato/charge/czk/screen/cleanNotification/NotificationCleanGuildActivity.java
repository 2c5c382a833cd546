package com.zenlato.charge.czk.screen.cleanNotification;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.base.PermissionActivity;
import app.ui.listener.GuildAnimationChain;
import app.ui.listener.GuildFirstAnimatorListener;
import app.ui.listener.GuildItemAnimatorListener;
import app.ui.listener.GuildLayoutListener;
import app.util.AppPrefs;
import app.util.Functions;

import com.zenlato.charge.czk.R;

/**
 * First-use guide of the notification cleaner. After the first layout the app icons fade in, the
 * first row of stars appears, then three notification items slide in one after another and the
 * count goes up with each; the second row of stars closes the show. "Open" marks the guide as
 * seen and goes on to the notification cleaner (asking for notification access first).
 */
public class NotificationCleanGuildActivity extends PermissionActivity {
    public static final long ANIMATION_DURATION = 400L;

    public View mIvIcon1;
    public View mIvIcon2;
    public View mIvIcon3;
    public View mIvItem1;
    public View mIvItem2;
    public View mIvItem3;
    public View mIvStart00;
    public View mIvStart01;
    public View mIvStart02;
    public View mIvStart10;
    public View mIvStart11;
    public View mIvStart12;
    public View mIvStart13;
    public View mLayoutIcon;
    public View mLayoutItem0;
    public TextView mTvCount;
    public TextView mTvLabel;
    public ImageView imBackToolbar;
    public TextView tvToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guild);
        ButterKnife.bind(this);
        imBackToolbar.setVisibility(View.VISIBLE);
        tvToolbar.setText(R.string.phone_guide_title);
        mTvCount.setText(getString(R.string.phone_guide_count, 0));
        mLayoutIcon.setAlpha(0f);
        mLayoutItem0.getViewTreeObserver().addOnGlobalLayoutListener(new GuildLayoutListener(this));
    }

    /** The app icons fade in. */
    public void startAnimations() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLayoutIcon, View.ALPHA, 0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new GuildFirstAnimatorListener(this));
        animator.start();
    }

    /** The first row of stars appears, then the first item comes in. */
    public void revealGuideItems() {
        Animator animator = fadeIn(mIvStart00, mIvStart01, mIvStart02);
        animator.addListener(new GuildItemAnimatorListener(this));
        animator.start();
    }

    /** One notification item slides up into place. */
    public void animateItem(View view, int index) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getHeight() > 0 ? view.getHeight() : 100f, 0f));
        set.setDuration(ANIMATION_DURATION);
        set.addListener(new GuildAnimationChain(this, index));
        set.start();
    }

    public void onItemAnimated(int index) {
        mTvCount.setText(getString(R.string.phone_guide_count, index + 1));
    }

    public void finishGuide() {
        fadeIn(mIvStart10, mIvStart11, mIvStart12, mIvStart13).start();
    }

    public void open() {
        AppPrefs.setGuideShown(Functions.Function.NOTIFICATION_MANAGER);
        AppPrefs.setGuideShown(Functions.Function.PRIVATE_SPACE);
        openScreenFunction(Functions.Function.NOTIFICATION_MANAGER);
    }

    public Animator fadeIn(View... views) {
        AnimatorSet set = new AnimatorSet();
        Animator[] animators = new Animator[views.length];
        for (int i = 0; i < views.length; i++) {
            views[i].setAlpha(0f);
            views[i].setVisibility(View.VISIBLE);
            animators[i] = ObjectAnimator.ofFloat(views[i], View.ALPHA, 0f, 1f);
        }
        set.playTogether(animators);
        set.setDuration(ANIMATION_DURATION);
        return set;
    }
}
