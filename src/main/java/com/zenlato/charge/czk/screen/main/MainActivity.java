/*
 * Main screen. It registers itself on the shared EventBus, starts ServiceManager, and builds three
 * tab fragments: home, tools and personal. Home is shown first and the bottom navigation switches
 * between tabs by hiding and showing fragments. Intent extras are checked in a fixed order to open
 * a result screen or a tool, and some tools also clear their notification and reschedule an alarm.
 * Bus events either open a tool or make the home tab reload; loadInBackground posts such a reload
 * onto the main thread.
 */
package com.zenlato.charge.czk.screen.main;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.adapter.TabPagerAdapter;
import app.common.AlarmHelper;
import core.app.base.shared.event.bus.EventBus;
import core.app.base.shared.event.bus.EventListener;
import core.app.base.shared.event.bus.events.CallbackEvent;
import core.app.base.shared.event.bus.events.ReloadHomeEvent;
import com.charger.app.core.notification.NotificationHelper;
import app.base.PaddingFragment;
import app.base.PermissionActivity;
import app.util.AppPrefs;
import app.util.Functions;
import common.util.CommonUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.ExitActivity;
import com.zenlato.charge.czk.screen.main.home.FragmentHome;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.tool.FragmentTool;
import com.zenlato.charge.czk.service.ServiceManager;

public class MainActivity extends PermissionActivity implements EventListener {

    public BottomNavigationView mBottomNavigationView;

    /**
     * The fragment now on screen, which switchFragment hides when another tab is chosen.
     */
    public Fragment currentFragment;
    public TabPagerAdapter pagerAdapter;
    public FragmentHome homeFragment;
    public FragmentTransaction fragmentTransaction;
    public FragmentPersional personalFragment;
    public FragmentTool toolFragment;

    public TextView tvTitleToolbar;
    public LinearLayout layoutTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus eventBus = EventBus.getInstance();
        // Checking first keeps a recreated activity from being listed twice and getting each event
        // twice; onDestroy removes the entry.
        if (!eventBus.listeners.contains(this)) {
            eventBus.listeners.add(this);
        }

        Intent intentService = new Intent(this, ServiceManager.class);
        // From API 26 a background start is restricted, so startForegroundService is used there,
        // and the service is then expected to call startForeground within the platform's time
        // limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, intentService);
        } else {
            startService(intentService);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        homeFragment = new FragmentHome();
        homeFragment.setArguments(new Bundle());
        pagerAdapter.addFragment(homeFragment, getString(R.string.title_home));

        toolFragment = new FragmentTool();
        toolFragment.setArguments(new Bundle());
        pagerAdapter.addFragment(toolFragment, getString(R.string.title_tool));

        personalFragment = new FragmentPersional();
        personalFragment.setArguments(new Bundle());
        pagerAdapter.addFragment(personalFragment, getString(R.string.title_persional));

        // Only home is added now; tools and personal are added the first time switchFragment shows
        // them.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.viewpager_home, homeFragment);
        fragmentTransaction.commit();
        currentFragment = homeFragment;
        tvTitleToolbar.setTextSize(20);

        // A null tint list keeps the menu icons in their own colours.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            PaddingFragment fragment = null;
            switch (item.getItemId()) {
                case R.id.navigation_home: {
                    tvTitleToolbar.setText(getString(R.string.app_name));
                    CommonUtils.setTextColor(MainActivity.this, R.color.white, tvTitleToolbar);
                    layoutTitle.setBackgroundColor(getResources().getColor(R.color.color_4B71FF));
                    layoutTitle.setVisibility(View.VISIBLE);
                    // Reselecting home while it is shown skips the transaction; the other two tabs
                    // always go through switchFragment below.
                    if (currentFragment != homeFragment) {
                        switchFragment(currentFragment, homeFragment);
                        currentFragment = homeFragment;
                    }
                    return true;
                }
                case R.id.navigation_tools:
                    tvTitleToolbar.setText(getString(R.string.title_tool));
                    CommonUtils.setTextColor(MainActivity.this, R.color.color_333333, tvTitleToolbar);
                    layoutTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    layoutTitle.setVisibility(View.GONE);
                    fragment = toolFragment;
                    break;
                case R.id.navigation_persional:
                    tvTitleToolbar.setText("");
                    layoutTitle.setBackgroundColor(getResources().getColor(R.color.color_4C72FF));
                    layoutTitle.setVisibility(View.VISIBLE);
                    fragment = personalFragment;
                    break;
                // Returning false leaves an unknown item unselected.
                default:
                    return false;
            }
            switchFragment(currentFragment, fragment);
            currentFragment = fragment;
            return true;
        });
        // Selecting home runs the listener above, which sets the home title and colours; since
        // currentFragment is already home, no transaction is made.
        mBottomNavigationView.setSelectedItemId(R.id.navigation_home);

        // The extras are tried in order: result screen, then function, then alarm function, then
        // the deep-clean flag. A missing int reads as 0, and the next branch runs only when fromId
        // yields null.
        Functions.Function func = Functions.fromId(getIntent().getIntExtra("data open result screen", 0));
        if (func != null) {
            openResultScreen(func);
        } else {
            func = Functions.fromId(getIntent().getIntExtra("data open function", 0));
            if (func != null) {
                // A function found in mainTools or extraTools first switches to the tools tab,
                // then the function screen opens.
                for (Functions.Function function : Functions.mainTools) {
                    if (function == func) {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                        break;
                    }
                }
                for (Functions.Function function : Functions.extraTools) {
                    if (function == func) {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                        break;
                    }
                }
                openScreenFunction(func);

            } else {
                func = Functions.fromId(getIntent().getIntExtra("alarm open funtion", 0));
                if (func != null) {
                    openScreenFunction(func);
                    if (func == Functions.Function.PHONE_BOOST) {
                        NotificationHelper.getInstance().cancel(NotificationHelper.ID_PHONE_BOOST);
                        // 7200000 ms is 2 hours (2 × 60 × 60 × 1000). The same delay is saved and
                        // used for the next alarm; JUNK_FILES only cancels its notification and
                        // schedules nothing.
                        AppPrefs.saveAlarmTime(7200000L);
                        AlarmHelper.schedule(this, "alarm phone boost", 7200000L);
                    } else if (func == Functions.Function.CPU_COOLER) {
                        NotificationHelper.getInstance().cancel(NotificationHelper.ID_CPU_COOLER);
                        AppPrefs.saveAlarmTime(7200000L);
                        AlarmHelper.schedule(this, "alarm cpu cooler", 7200000L);
                    } else if (func == Functions.Function.POWER_SAVING) {
                        NotificationHelper.getInstance().cancel(NotificationHelper.ID_POWER_SAVING);
                        AppPrefs.saveAlarmTime(7200000L);
                        AlarmHelper.schedule(this, "alarm battery save", 7200000L);
                    } else if (func == Functions.Function.JUNK_FILES) {
                        NotificationHelper.getInstance().cancel(NotificationHelper.ID_JUNK_FILES);
                    }
                } else {
                    boolean isDeepClean = getIntent().getBooleanExtra("result deep clean data", false);
                    if (isDeepClean) {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                        openResultScreen(Functions.Function.DEEP_CLEAN);
                    }
                }
            }

        }

        try {
            // Any exception from the permission request is printed and swallowed, so onCreate
            // still completes.
            requestStoragePermissions(() -> null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides rather than replaces fragments, so each tab keeps its state. A fragment is added on
     * its first visit and shown on later ones; the four animations are given as enter, exit, pop
     * enter and pop exit.
     */
    public void switchFragment(Fragment oldFragment, Fragment newFragment) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fragment_in_anim, R.anim.fragment_out_anim,
                R.anim.fragment_out_anim, R.anim.fragment_in_anim);
        if (!newFragment.isAdded()) {//Kiêmr tra fragment này đã Addd vào Activity hay chưa
            fragmentTransaction.hide(oldFragment);
            fragmentTransaction.add(R.id.viewpager_home, newFragment);
        } else {
            fragmentTransaction.hide(oldFragment);
            fragmentTransaction.show(newFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the bus from calling into a destroyed activity.
        EventBus.getInstance().listeners.remove(this);
    }

    @Override
    public void onEvent(Object object) {
        // A CallbackEvent opens its function's screen, a ReloadHomeEvent refreshes home if it
        // exists, and any other object is ignored.
        if (object instanceof CallbackEvent) {
            openScreenFunction(((CallbackEvent) object).function);
        } else if (object instanceof ReloadHomeEvent) {
            if (homeFragment != null) {
                homeFragment.reloadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back opens ExitActivity instead of finishing this activity directly.
        ExitActivity.start(this);
    }

    /**
     * Run off the main thread by MainCallableTask: asks the home tab, on the main thread, to read
     * the device figures again.
     */
    public static void loadInBackground() {
        // The dispatch is queued on the main looper, so the caller returns before any listener
        // runs.
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getInstance().dispatch(new ReloadHomeEvent()));
    }
}
