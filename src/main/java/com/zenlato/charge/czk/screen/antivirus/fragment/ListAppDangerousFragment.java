/*
 * Lists the dangerous apps found by AntivirusActivity's scan. onCreateView copies the activity's
 * dangerous list into apps and backs a VirusAdapter with it, passing ignore as the per-row
 * callback. ignore removes the row, adds the package to the stored virus whitelist and removes the
 * same item from the activity's list. click handles the two header buttons that the binding class
 * wires up.
 */
package com.zenlato.charge.czk.screen.antivirus.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clipboard.model.AppItem;
import app.util.AppPrefs;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.adapter.VirusAdapter;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps that hold dangerous permissions. Ignore puts an app on the virus whitelist; the
 * header buttons go back or open the system page of every app listed, one after another.
 */
public class ListAppDangerousFragment extends Fragment {
    public RecyclerView rcvApp;
    public TextView tvEmpty;

    /**
     * A private copy, so the adapter's rows change only through ignore.
     */
    public final List<AppItem> apps = new ArrayList<>();
    public VirusAdapter adapter;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_app_dangerous, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Under any other host the list stays empty and the empty label shows.
        if (getActivity() instanceof AntivirusActivity) {
            // onCreateView can run again when the view is rebuilt from the back stack. Clearing
            // first stops entries from doubling.
            apps.clear();
            apps.addAll(AntivirusActivity.getDangerousList((AntivirusActivity) getActivity()));
        }
        adapter = new VirusAdapter(getContext(), apps, this::ignore);
        rcvApp.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvApp.setAdapter(adapter);
        refresh();
        return view;
    }

    /**
     * An out-of-range position throws before anything is saved. The whitelist is saved even when
     * the package was already on it or appInfo was null.
     */
    public void ignore(int position) {
        AppItem item = apps.remove(position);
        List<String> whitelist = AppPrefs.getVirusWhitelist();
        if (item.appInfo != null && !whitelist.contains(item.appInfo.packageName)) {
            whitelist.add(item.appInfo.packageName);
        }
        AppPrefs.saveVirusWhitelist(whitelist);
        if (getActivity() instanceof AntivirusActivity) {
            // Removal goes by equals, which keeps the activity's list in step with this fragment's
            // list.
            AntivirusActivity.getDangerousList((AntivirusActivity) getActivity()).remove(item);
        }
        refresh();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_back_dangerous:
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            case R.id.tv_settings_dangerous:
                // Starts one settings screen per listed app. They stack, so the user sees them one
                // after another.
                for (AppItem item : apps) {
                    if (item.appInfo != null) {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + item.appInfo.packageName)));
                    }
                }
                break;
            default:
                break;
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
