/*
 * Home tab with gauges and used-of-total texts for internal storage and RAM, re-read on every
 * onResume, plus two function lists. onCreateView binds the views and builds two adapters: a
 * horizontal one over Functions.CLEAN_BOOST and a vertical one over Functions.SECURITY. Both
 * adapters report clicks to this fragment, which posts each clicked function as a CallbackEvent on
 * the shared EventBus.
 */
package com.zenlato.charge.czk.screen.main.home;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.base.PaddingFragment;
import app.util.Functions;
import core.app.base.shared.event.bus.EventBus;
import core.app.base.shared.event.bus.events.CallbackEvent;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.adapter.FunctionAdapter;
import com.zenlato.charge.czk.widget.circularprogressindicator.CircularProgressIndicator;

/**
 * Home tab: storage and memory gauges from the device's figures, and two function lists. A click
 * on a function goes over the EventBus to MainActivity, which opens it.
 */
public class FragmentHome extends PaddingFragment implements FunctionAdapter.FunctionClickListener {
    public RecyclerView rcvHorizontal;
    public RecyclerView rcvVertical;
    public CircularProgressIndicator prgStorageUsed;
    public CircularProgressIndicator prgMemoryUsed;
    public TextView tvMemoryUsed;
    public TextView tvStorageUsed;
    public FunctionAdapter horizontalAdapter, verticalAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        // The horizontal list shows the CLEAN_BOOST group, and its clicks come back through
        // onFunctionClick.
        horizontalAdapter = new FunctionAdapter(Functions.CLEAN_BOOST, Functions.Orientation.HORIZONTAL);
        horizontalAdapter.clickListener = this;
        rcvHorizontal.setAdapter(horizontalAdapter);

        // The vertical list shows the SECURITY group and uses the same click path.
        verticalAdapter = new FunctionAdapter(Functions.SECURITY, Functions.Orientation.VERTICAL);
        verticalAdapter.clickListener = this;
        rcvVertical.setAdapter(verticalAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so figures that changed while another screen was in front are up
        // to date on return.
        reloadData();
    }

    /**
     * Reads used/total internal storage and RAM again and shows them in the gauges and texts.
     */
    public void reloadData() {
        // Does nothing when the fragment is detached or the views are not bound yet, for example
        // before onCreateView.
        if (getContext() == null || prgStorageUsed == null) {
            return;
        }
        Context context = getContext();

        // The data directory's file system is measured as internal storage, with used equal to
        // total minus available. Example: 64 GB total and 20 GB available show 44 GB used.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long storageTotal = statFs.getTotalBytes();
        long storageUsed = storageTotal - statFs.getAvailableBytes();
        // The gauge takes the raw byte counts and the text takes formatted sizes, so both show the
        // same figures.
        prgStorageUsed.setProgress(storageUsed, storageTotal);
        tvStorageUsed.setText(getString(R.string.home_used_of_total,
                Formatter.formatFileSize(context, storageUsed), Formatter.formatFileSize(context, storageTotal)));

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // RAM uses the same rule, total minus what the system reports as available in MemoryInfo.
        long memoryUsed = memoryInfo.totalMem - memoryInfo.availMem;
        prgMemoryUsed.setProgress(memoryUsed, memoryInfo.totalMem);
        tvMemoryUsed.setText(getString(R.string.home_used_of_total,
                Formatter.formatFileSize(context, memoryUsed), Formatter.formatFileSize(context, memoryInfo.totalMem)));
    }

    /** The ad slot: no ad is served, so a click does nothing. */
    public void adOnClick(View view) {
    }

    @Override
    public void onFunctionClick(Functions.Function function) {
        // The function is not opened here; it is dispatched on the bus for whoever listens.
        EventBus.getInstance().dispatch(new CallbackEvent(function));
    }
}
