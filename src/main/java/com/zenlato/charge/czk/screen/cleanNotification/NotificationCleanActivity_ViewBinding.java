/*
 * Connects the notification-clean screen's views and click handlers to its activity, then releases
 * them on teardown. The constructor looks up each view by id in the source view, stores it in a
 * field of the target, and attaches listener objects, each given this binding and the target, to
 * the menu icon and the clean button. unbind reverses all of this and may be called only once.
 */
package com.zenlato.charge.czk.screen.cleanNotification;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.NotificationCleanMenuClickListener;
import app.ui.listener.NotificationCleanClearAllClickListener;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;

public class NotificationCleanActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the bindings were already cleared.
     */
    public NotificationCleanActivity target;

    /**
     * Kept only so unbind can detach the menu icon's click listener.
     */
    public View viewMenuToolbar;

    public View viewClean;

    public NotificationCleanActivity_ViewBinding(final NotificationCleanActivity target, View source) {
        this.target = target;

        View view;
        target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // Fetched as a plain View first because the same view is both cast into the target's field
        // and given a listener; a missing id makes the lookup throw.
        view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'click'");
        target.imActionToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
        this.viewMenuToolbar = view;
        view.setOnClickListener(new NotificationCleanMenuClickListener(this, target));
        target.rcvNotificaiton = Utils.findRequiredViewAsType(source, R.id.rcv_notification, "field 'rcvNotificaiton'", RecyclerView.class);
        target.mAnimatedExpandablePrivate = Utils.findRequiredViewAsType(source, R.id.aePrivate, "field 'mAnimatedExpandablePrivate'", AnimatedExpandableListView.class);
        target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.mCheckHint = Utils.findRequiredViewAsType(source, R.id.checkbox_hint_notification_clear, "field 'mCheckHint'", CheckBox.class);
        target.mLayoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint_clean_notification, "field 'mLayoutHint'", LinearLayout.class);
        // The clean button gets no target field; only this binding keeps it, for unbind.
        view = Utils.findRequiredView(source, R.id.tv_clean, "method 'click'");
        this.viewClean = view;
        view.setOnClickListener(new NotificationCleanClearAllClickListener(this, target));
    }

    @Override
    public void unbind() {
        NotificationCleanActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imBackToolbar = null;
        target.tvToolbar = null;
        target.imActionToolbar = null;
        target.rcvNotificaiton = null;
        target.mAnimatedExpandablePrivate = null;
        target.llEmpty = null;
        target.mCheckHint = null;
        target.mLayoutHint = null;

        // Detaching listeners drops each view's reference to the listener that holds the activity.
        viewMenuToolbar.setOnClickListener(null);
        viewMenuToolbar = null;
        viewClean.setOnClickListener(null);
        viewClean = null;
    }
}
