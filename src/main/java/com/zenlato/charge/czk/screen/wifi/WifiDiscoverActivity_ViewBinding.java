/*
 * Looks up the seven views that WifiDiscoverActivity uses by resource id and stores them in its
 * public fields. Each lookup fails if the view is missing or has another type. unbind nulls those
 * fields and the stored target, and a second unbind throws.
 */
package com.zenlato.charge.czk.screen.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.AnimatedExpandableListView;
import com.zenlato.charge.czk.widget.CustomTextSwitcher;
import com.zenlato.charge.czk.widget.WifiDiscoverView;

public class WifiDiscoverActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared on unbind; null marks the bindings as released.
     */
    public WifiDiscoverActivity target;

    public WifiDiscoverActivity_ViewBinding(WifiDiscoverActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType names the field in its error message, so a missing or wrongly
        // typed view reports which field failed.
        target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.toolbarTitleHome = Utils.findRequiredViewAsType(source, R.id.toolbar_title_home, "field 'toolbarTitleHome'", LinearLayout.class);
        target.layout_head_wifidiscorver = Utils.findRequiredViewAsType(source, R.id.layout_head_wifidiscorver, "field 'layout_head_wifidiscorver'", LinearLayout.class);
        target.wifiDiscover = Utils.findRequiredViewAsType(source, R.id.wifiDiscover, "field 'wifiDiscover'", WifiDiscoverView.class);
        target.mAnimatedWifi = Utils.findRequiredViewAsType(source, R.id.animatedWifi, "field 'mAnimatedWifi'", AnimatedExpandableListView.class);
        target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", CustomTextSwitcher.class);
    }

    @Override
    public void unbind() {
        WifiDiscoverActivity target = this.target;
        // Checking before clearing makes a double unbind fail loudly instead of silently nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBackToolbar = null;
        target.tvToolbar = null;
        target.toolbarTitleHome = null;
        target.layout_head_wifidiscorver = null;
        target.wifiDiscover = null;
        target.mAnimatedWifi = null;
        target.switcher = null;
    }
}
