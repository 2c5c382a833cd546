/*
 * Binds ListAppDangerousFragment's list, empty label and two header buttons, and clears them
 * again. The constructor assigns the views and hooks each button to a listener holding this
 * binding and the fragment. unbind releases everything.
 */
package com.zenlato.charge.czk.screen.antivirus.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.antivirus.fragment.ListAppDangerousBackClickListener;
import app.ui.antivirus.fragment.ListAppDangerousSettingsClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlato.charge.czk.R;

/**
 * Binds the dangerous-app list and its two header buttons.
 */
public class ListAppDangerousFragment_ViewBinding implements Unbinder {
    public ListAppDangerousFragment target;

    public View viewBack;

    public View viewSettings;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or has
     * the wrong type. The fragment's onCreateView must therefore inflate a layout containing all
     * four ids.
     */
    public ListAppDangerousFragment_ViewBinding(final ListAppDangerousFragment target, View source) {
        this.target = target;

        View view;
        target.rcvApp = Utils.findRequiredViewAsType(source, R.id.rcv_dangerous, "field 'rcvApp'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_dangerous, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back_dangerous, "method 'click'");
        viewBack = view;
        view.setOnClickListener(new ListAppDangerousBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_settings_dangerous, "method 'click'");
        viewSettings = view;
        view.setOnClickListener(new ListAppDangerousSettingsClickListener(this, target));
    }

    @Override
    public void unbind() {
        ListAppDangerousFragment target = this.target;
        // A second unbind fails here, because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvApp = null;
        target.tvEmpty = null;

        // Removing the listeners stops the views from holding the fragment through them.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;
    }
}
