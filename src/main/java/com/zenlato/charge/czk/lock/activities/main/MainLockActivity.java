/*
 * Shows the main app-lock screen. It makes sure LockService is running and swaps the progress
 * spinner's drawable for a folding-circles one in the colors from AlarmHelper. It then asks
 * MainLockPresenter to load app info. The presenter reports back through the MainLockView
 * callbacks: setProgressVisible toggles the loading overlay, and showAppList builds one tab for
 * system apps and one for user apps. The settings button opens LockSettingLockActivity, and the
 * search field opens a SearchDialog whose dismissal goes to MainLockDismissListener.
 */
package com.zenlato.charge.czk.lock.activities.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.AlarmHelper;
import app.lock.manager.ServiceHelper;
import app.lock.mvp.presenter.MainLockPresenter;
import app.lock.mvp.view.MainLockView;
import app.lock.ui.base.BaseLockActivity;
import app.lock.ui.main.MainLockDismissListener;
import app.lock.ui.main.NonSysAppListFragment;
import app.lock.ui.main.SysAppListFragment;
import app.lock.widget.SearchDialog;

import com.google.android.material.tabs.TabLayout;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.activities.setting.LockSettingLockActivity;
import com.zenlato.charge.czk.lock.model.CommLockInfo;
import com.zenlato.charge.czk.lock.services.LockService;
import com.jpardogo.android.googleprogressbar.library.FoldingCirclesDrawable;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class MainLockActivity extends BaseLockActivity implements MainLockView, View.OnClickListener {
    public ImageView settingButton;
    public TextView searchText;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public GoogleProgressBar progressBar;
    public RelativeLayout progressLayout;

    /**
     * These are rebuilt on each showAppList call. Titles and fragments stay index-aligned, with
     * system apps at 0 and user apps at 1.
     */
    public MainPagerAdapter pagerAdapter;
    public List<String> tabTitles;
    public List<Fragment> tabFragments;

    public MainLockPresenter presenter;

    /**
     * Created in initViews and given its dismiss listener in initListeners, so initListeners needs
     * initViews to have run first.
     */
    public SearchDialog dialog;

    @Override
    public void initViews() {
        dialog = new SearchDialog(this);

        // ServiceHelper is a shared instance whose context field is set before each use. Each
        // fetch below points it at this activity again.
        ServiceHelper serviceHelper = ServiceHelper.getInstance();
        serviceHelper.context = this;
        boolean lockServiceRunning = serviceHelper.isServiceRunning(LockService.class);
        // LockService is started only when it is not already running; refreshServices runs in both
        // cases.
        if (!lockServiceRunning) {
            ServiceHelper starter = ServiceHelper.getInstance();
            starter.context = this;
            starter.startService(LockService.class);
        }
        ServiceHelper helper = ServiceHelper.getInstance();
        helper.context = this;
        helper.refreshServices();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        settingButton = findViewById(R.id.btn_setting);
        searchText = findViewById(R.id.edit_search);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        progressBar = findViewById(R.id.google_progress);
        progressLayout = findViewById(R.id.view_progress);

        getResources().getIntArray(com.jpardogo.android.googleprogressbar.library.R.array.google_colors);
        int[] mColors = AlarmHelper.getProgressColors(this);

        // Only an empty array is rejected here; any non-empty array is passed to the drawable.
        if (mColors.length == 0) {
            throw new IllegalArgumentException("Your color array must contains at least 4 values");
        }
        FoldingCirclesDrawable wrapper = new FoldingCirclesDrawable(mColors);

        // Swap in the colored drawable while keeping the original bounds
        Rect bounds = progressBar.getIndeterminateDrawable().getBounds();
        progressBar.setIndeterminateDrawable(wrapper);
        progressBar.getIndeterminateDrawable().setBounds(bounds);

        // The presenter is created only after every view field is bound, because its callbacks
        // write to progressLayout, viewPager and tabLayout.
        presenter = new MainLockPresenter(this, this);
        presenter.loadAppInfo(this);
    }

    @Override
    public void showAppList(List<CommLockInfo> data) {
        // Splits the list by isSysApp. For example, 30 system and 12 user entries give the titles
        // "System Apps (30)" and "User Apps (12)". An empty list still gives two tabs, each with
        // count 0.
        int sysAppCount = 0, userAppCount = 0;
        for (CommLockInfo commLockInfo : data) {
            if (commLockInfo.isSysApp()) {
                ++sysAppCount;
            } else {
                ++userAppCount;
            }
        }

        tabTitles = new ArrayList<>();
        tabTitles.add("System Apps (" + sysAppCount + ")");
        tabTitles.add("User Apps (" + userAppCount + ")");

        Fragment sysAppListFragment = new SysAppListFragment();
        Bundle bundle1 = new Bundle();
        // Both fragments receive the same full list under the key "data". The cast requires the
        // presenter to pass an ArrayList at runtime.
        bundle1.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) data);
        sysAppListFragment.setArguments(bundle1);

        Fragment nonSysAppListFragment = new NonSysAppListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) data);
        nonSysAppListFragment.setArguments(bundle2);

        tabFragments = new ArrayList<>();
        tabFragments.add(sysAppListFragment);
        tabFragments.add(nonSysAppListFragment);

        // A new adapter replaces any earlier one each time the list is shown. setupWithViewPager
        // then labels the tabs from getPageTitle.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    // Gives the dismiss listener access to the presenter
    public static MainLockPresenter getPresenter(MainLockActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lock_main;
    }

    @Override
    public void initListeners() {
        settingButton.setOnClickListener(this);
        searchText.setOnClickListener(this);
        dialog.setOnDismissListener(new MainLockDismissListener(this));
    }

    @Override
    public void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only forwards to the superclass; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting: {
                startActivity(new Intent(this, LockSettingLockActivity.class));
                break;
            }
            case R.id.edit_search: {
                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Holds the activity's own fragment and title lists by reference. getCount is taken from the
     * titles, so the fragment list must be at least as long for getItem to succeed at every
     * position.
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {
        public List<Fragment> fragments; public List<String> titles;
        public MainPagerAdapter(FragmentManager fm, List<Fragment> f, List<String> t) {
            super(fm);
            fragments = f; titles = t;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
