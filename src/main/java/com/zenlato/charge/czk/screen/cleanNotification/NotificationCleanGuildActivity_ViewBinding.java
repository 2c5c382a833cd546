/*
 * Binds the views of a NotificationCleanGuildActivity layout onto the activity's fields and wires
 * its open button to a GuildOpenClickListener. The constructor resolves every view from the given
 * root before anything uses them, so a missing or mistyped view fails at bind time rather than
 * later. unbind reverses the work: it drops the activity reference, nulls each field it set and
 * detaches the button's listener. It may run only once per binding.
 */
package com.zenlato.charge.czk.screen.cleanNotification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.GuildOpenClickListener;

import com.zenlato.charge.czk.R;

public class NotificationCleanGuildActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeated call.
     */
    public NotificationCleanGuildActivity target;

    public NotificationCleanGuildActivity_ViewBinding(NotificationCleanGuildActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the quoted field when the id is
        // absent, so these untyped lookups check only that the view exists.
        target.mIvIcon1 = Utils.findRequiredView(source, R.id.iv_icon_1, "field 'mIvIcon1'");
        target.mIvIcon2 = Utils.findRequiredView(source, R.id.iv_icon_2, "field 'mIvIcon2'");
        target.mIvIcon3 = Utils.findRequiredView(source, R.id.iv_icon_3, "field 'mIvIcon3'");
        target.mIvItem1 = Utils.findRequiredView(source, R.id.iv_item_1, "field 'mIvItem1'");
        target.mIvItem2 = Utils.findRequiredView(source, R.id.iv_item_2, "field 'mIvItem2'");
        target.mIvItem3 = Utils.findRequiredView(source, R.id.iv_item_3, "field 'mIvItem3'");
        target.mIvStart00 = Utils.findRequiredView(source, R.id.iv_start_0_0, "field 'mIvStart00'");
        target.mIvStart01 = Utils.findRequiredView(source, R.id.iv_start_0_1, "field 'mIvStart01'");
        target.mIvStart02 = Utils.findRequiredView(source, R.id.iv_start_0_2, "field 'mIvStart02'");
        target.mIvStart10 = Utils.findRequiredView(source, R.id.iv_start_1_0, "field 'mIvStart10'");
        target.mIvStart11 = Utils.findRequiredView(source, R.id.iv_start_1_1, "field 'mIvStart11'");
        target.mIvStart12 = Utils.findRequiredView(source, R.id.iv_start_1_2, "field 'mIvStart12'");
        target.mIvStart13 = Utils.findRequiredView(source, R.id.iv_start_1_3, "field 'mIvStart13'");
        target.mLayoutIcon = Utils.findRequiredView(source, R.id.layout_icon, "field 'mLayoutIcon'");
        target.mLayoutItem0 = Utils.findRequiredView(source, R.id.layout_item_0, "field 'mLayoutItem0'");
        // The AsType lookups also check the view's class and throw with the quoted description if
        // it is not a TextView or ImageView.
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);

        // The button is kept on the binding, not the activity, so unbind can remove its listener.
        // The listener is constructed with both this binding and the activity.
        openButton = Utils.findRequiredView(source, R.id.btn_open, "method 'open'");
        openButton.setOnClickListener(new GuildOpenClickListener(this,target));
    }


    /**
     * Non-null from construction until unbind, since findRequiredView throws instead of returning
     * null.
     */
    public View openButton;

    @Override
    public void unbind() {
        NotificationCleanGuildActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind hits the guard above and throws.
        this.target = null;

        target.mIvIcon1 = null;
        target.mIvIcon2 = null;
        target.mIvIcon3 = null;
        target.mIvItem1 = null;
        target.mIvItem2 = null;
        target.mIvItem3 = null;
        target.mIvStart00 = null;
        target.mIvStart01 = null;
        target.mIvStart02 = null;
        target.mIvStart10 = null;
        target.mIvStart11 = null;
        target.mIvStart12 = null;
        target.mIvStart13 = null;
        target.mLayoutIcon = null;
        target.mLayoutItem0 = null;
        target.mTvCount = null;
        target.mTvLabel = null;
        target.imBackToolbar = null;
        target.tvToolbar = null;

        // Removing the listener drops the button's reference to a listener that was constructed
        // with this binding and the activity.
        openButton.setOnClickListener(null);
        openButton = null;
    }
}
