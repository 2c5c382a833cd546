/*
 * Shows the apps the scan flagged as infected. onCreateView copies AntivirusActivity's virus list
 * into apps and hands it to a VirusAdapter whose ignore callback is a VirusIgnoreListener holding
 * this fragment. getApps and removeApp are the static ways to reach the list from outside.
 * removeApp keeps the fragment's and the activity's lists in step, and refresh redraws and toggles
 * the empty label.
 */
package com.zenlato.charge.czk.screen.antivirus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clipboard.model.AppItem;
import app.ui.antivirus.fragment.VirusIgnoreListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.adapter.VirusAdapter;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps the scan found infected, each with ignore (whitelist) and uninstall.
 */
public class ListAppVirusFragment extends Fragment {
    public RecyclerView rcvApp;
    public TextView tvEmpty;

    public final List<AppItem> apps = new ArrayList<>();
    public VirusAdapter adapter;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_app_virus, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() instanceof AntivirusActivity) {
            // Clears first so a rebuilt view does not add the activity's entries a second time.
            apps.clear();
            apps.addAll(AntivirusActivity.getVirusList((AntivirusActivity) getActivity()));
        }
        adapter = new VirusAdapter(getContext(), apps, new VirusIgnoreListener(this));
        rcvApp.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvApp.setAdapter(adapter);
        refresh();
        return view;
    }

    public static List<AppItem> getApps(ListAppVirusFragment fragment) {
        return fragment.apps;
    }

    /**
     * Takes the app off this list and off the activity's virus list.
     */
    public static void removeApp(ListAppVirusFragment fragment, int index) {
        // An index past the end throws before the activity's list is touched. removeApp does not
        // redraw, so a caller must call refresh afterwards.
        AppItem item = fragment.apps.remove(index);
        if (fragment.getActivity() instanceof AntivirusActivity) {
            AntivirusActivity.getVirusList((AntivirusActivity) fragment.getActivity()).remove(item);
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every view bound to click, which is only the back button here, pops the back stack.
     */
    public void click(View view) {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
