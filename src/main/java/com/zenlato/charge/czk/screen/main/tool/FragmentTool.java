/*
 * Builds a tool screen that shows three vertical lists of functions: clean and boost, security,
 * and app clearing. Each list has its own FunctionAdapter. onCreateView inflates the layout and
 * binds its views, so the three RecyclerView fields are set before any adapter is attached. It
 * then registers the fragment as the click listener of all three adapters. A tapped function goes
 * to onFunctionClick, which passes it to the host activity to open the matching screen.
 */
package com.zenlato.charge.czk.screen.main.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.base.PaddingFragment;
import app.base.PermissionActivity;
import app.util.Functions;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.adapter.FunctionAdapter;

public class FragmentTool extends PaddingFragment implements FunctionAdapter.FunctionClickListener {
    public RecyclerView rcvCleanBoost;
    public RecyclerView rcvSecurity;
    public FunctionAdapter cleanBoostAdapter, securityAdapter;
    public RecyclerView rvApplicationClear;
    public FunctionAdapter applicationClearAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tool_new, container, false);
        // Binding must come before the setAdapter calls below, because it fills rcvCleanBoost,
        // rcvSecurity and rvApplicationClear; without it those fields are null.
        ButterKnife.bind(this, view);

        cleanBoostAdapter = new FunctionAdapter(Functions.CLEAN_BOOST, Functions.Orientation.VERTICAL);
        rcvCleanBoost.setAdapter(cleanBoostAdapter);

        securityAdapter = new FunctionAdapter(Functions.SECURITY, Functions.Orientation.VERTICAL);
        rcvSecurity.setAdapter(securityAdapter);

        applicationClearAdapter = new FunctionAdapter(Functions.APP_CLEAR, Functions.Orientation.VERTICAL);
        rvApplicationClear.setAdapter(applicationClearAdapter);

        // A click in any of the three lists reaches onFunctionClick only through these
        // assignments.
        cleanBoostAdapter.clickListener = this;
        securityAdapter.clickListener = this;
        applicationClearAdapter.clickListener = this;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void adLayoutOnClick(View view) {
    }

    @Override
    public void onFunctionClick(Functions.Function function) {

        if (function == Functions.Function.DEEP_CLEAN) {

        } else if (function == Functions.Function.SMART_CHARGE) {
        } else if (function == Functions.Function.APP_UNINSTALL) {
        } else if (function == Functions.Function.GAME_BOOSTER) {
        } else if (function == Functions.Function.NOTIFICATION_MANAGER) {
        }
        // getActivity returns null when the fragment is not attached, so the click is dropped
        // then; a host that is not a PermissionActivity makes the cast throw ClassCastException.
        if (getActivity() != null) {
            ((PermissionActivity) getActivity()).openScreenFunction(function);
        }
    }


}
