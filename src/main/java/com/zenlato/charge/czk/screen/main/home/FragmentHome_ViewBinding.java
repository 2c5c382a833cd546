/*
 * Connects a FragmentHome to its inflated layout: the constructor finds two RecyclerViews, two
 * CircularProgressIndicators and two TextViews in the source view by id and stores them on the
 * target's fields, then puts a HomeAdClickListener on the ad layout. unbind() undoes this exactly
 * once, nulling those fields and detaching the listener.
 */
package com.zenlato.charge.czk.screen.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.home.HomeAdClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.circularprogressindicator.CircularProgressIndicator;

public class FragmentHome_ViewBinding implements Unbinder {
    public FragmentHome target;
    public View layoutHomeAdView;

    public FragmentHome_ViewBinding(FragmentHome target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted description names the field in that error.
        target.rcvHorizontal = Utils.findRequiredViewAsType(source, R.id.rcv_home_horizontal, "field 'rcvHorizontal'", RecyclerView.class);
        target.rcvVertical = Utils.findRequiredViewAsType(source, R.id.rcv_home_vertical, "field 'rcvVertical'", RecyclerView.class);
        target.prgStorageUsed = Utils.findRequiredViewAsType(source, R.id.prg_storage_used, "field 'prgStorageUsed'", CircularProgressIndicator.class);
        target.prgMemoryUsed = Utils.findRequiredViewAsType(source, R.id.prg_memory_used, "field 'prgMemoryUsed'", CircularProgressIndicator.class);
        target.tvMemoryUsed = Utils.findRequiredViewAsType(source, R.id.tv_memory_used, "field 'tvMemoryUsed'", TextView.class);
        target.tvStorageUsed = Utils.findRequiredViewAsType(source, R.id.tv_storage_used, "field 'tvStorageUsed'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.layout_home_ad, "field 'layoutHomeAd' and method 'adOnClick'");
        // Only checks the ad layout's type; the result is not kept
        Utils.castView(view, R.id.layout_home_ad, "field 'layoutHomeAd'", FrameLayout.class);
        // Kept so unbind() can later detach the click listener from this same view.
        layoutHomeAdView = view;
        view.setOnClickListener(new HomeAdClickListener(this, target));
    }

    @Override
    public void unbind() {
        FragmentHome target = this.target;
        // A second unbind() call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvHorizontal = null;
        target.rcvVertical = null;
        target.prgStorageUsed = null;
        target.prgMemoryUsed = null;
        target.tvMemoryUsed = null;
        target.tvStorageUsed = null;

        layoutHomeAdView.setOnClickListener(null);
        layoutHomeAdView = null;
    }
}
