/*
 * Binds ListAppVirusFragment's list, empty label and back button, and clears them again. The back
 * button's listener gets this binding and the fragment. unbind throws on a second call, because
 * the target is nulled on the first.
 */
package com.zenlato.charge.czk.screen.antivirus.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.antivirus.fragment.ListAppVirusClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlato.charge.czk.R;

/**
 * Binds the virus list and its back button.
 */
public class ListAppVirusFragment_ViewBinding implements Unbinder {
    public ListAppVirusFragment target;

    public View viewBack;

    public ListAppVirusFragment_ViewBinding(final ListAppVirusFragment target, View source) {
        this.target = target;

        View view;
        target.rcvApp = Utils.findRequiredViewAsType(source, R.id.rcv_virus, "field 'rcvApp'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_virus, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back_virus, "method 'click'");
        viewBack = view;
        view.setOnClickListener(new ListAppVirusClickListener(this, target));
    }

    @Override
    public void unbind() {
        ListAppVirusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvApp = null;
        target.tvEmpty = null;

        // Removing the listener stops the button from holding the fragment after unbinding.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
