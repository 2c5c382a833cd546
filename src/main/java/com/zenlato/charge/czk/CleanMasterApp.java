package com.zenlato.charge.czk;

import android.app.Activity;

import org.litepal.LitePalApplication;

import java.util.ArrayList;
import java.util.List;

import app.data.PreferenceUtils;
import app.util.AppPrefs;

import com.zenlato.charge.czk.receiver.SmartChargerReceiver;

/**
 * The Application: sets up the shared preferences and keeps the list of live activities
 * (PermissionActivity adds itself in onCreate and removes itself in onDestroy).
 */
public class CleanMasterApp extends LitePalApplication {
    public static CleanMasterApp instance;

    public List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPrefs.init(this);
        PreferenceUtils.preferences = AppPrefs.prefs;
        // Screen-off reaches only receivers registered at run time.
        new SmartChargerReceiver().register(this);
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

}
