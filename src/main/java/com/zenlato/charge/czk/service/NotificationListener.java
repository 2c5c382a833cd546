/*
 * Gathers status-bar notifications from monitored packages into an in-memory list, removes each
 * one from the status bar, and publishes the list on the event bus. New notifications come in
 * through onNotificationPosted and add one item at a time. A full reload goes through
 * ActiveNotificationsTask, which clears the list on the main thread, reads the active
 * notifications on a worker thread, and passes the filtered ones to updateNotifications. onCreate
 * starts a timer that runs NotificationRefreshTask every 2000 ms; helper classes read and write
 * the activity manager and foregroundPackage through the static accessors, and
 * shouldHideNotification depends on that package.
 */
package com.zenlato.charge.czk.service;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.charger.app.core.model.NotificationItem;
import com.charger.app.core.notification.NotificationHelper;
import app.util.AppPrefs;
import com.charger.app.core.notification.NotificationRefreshTask;
import core.app.base.shared.event.bus.EventBus;
import core.app.base.shared.event.bus.events.LoadedAppsEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.litepal.LitePalApplication;

public class NotificationListener extends NotificationListenerService {
    public static NotificationListener instance;
    public List<NotificationItem> notifications = new ArrayList<>();
    public ActivityManager activityManager;
    public PackageManager packageManager;
    public String foregroundPackage = "";
    public Timer timer;

    /**
     * Cancels every given notification in the status bar, then wraps each one whose app label and
     * icon resolve into a NotificationItem. A notification whose package lookup fails is still
     * cancelled but is not kept. Null or empty input changes nothing and sends no event. It uses
     * packageManager, which onListenerConnected sets.
     */
    public void updateNotifications(List<StatusBarNotification> statusBarNotifications) {
        if (statusBarNotifications != null && statusBarNotifications.size() > 0) {
            List list = new ArrayList();
            for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                // Before Lollipop a notification is cancelled by package, tag and id; from
                // Lollipop on, by its key.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
                } else {
                    cancelNotification(statusBarNotification.getKey());
                }
                try {
                    String label = (String) this.packageManager.getApplicationLabel(this.packageManager.getApplicationInfo(statusBarNotification.getPackageName(), PackageManager.GET_META_DATA));
                    Drawable applicationIcon = this.packageManager.getApplicationIcon(this.packageManager.getApplicationInfo(statusBarNotification.getPackageName(), PackageManager.GET_META_DATA));
                    list.add(new NotificationItem(label, applicationIcon, statusBarNotification));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // A single new item replaces the entry of the same notification (same key) and goes to
            // the front, so the list is newest first.
            if (list.size() == 1) {
                NotificationItem notificationItem = (NotificationItem) list.get(0);
                for (int i = this.notifications.size() - 1; i >= 0; i--) {
                    if (this.notifications.get(i).sbn.getKey().equals(notificationItem.sbn.getKey())) {
                        this.notifications.remove(i);
                    }
                }
                this.notifications.add(0, notificationItem);
            } else {
                // Several items, as from a full reload, replace the whole list. For example, a
                // reload with three monitored notifications leaves exactly those three, in the
                // order given.
                this.notifications.clear();
                this.notifications.addAll(list);
            }
            // The summary takes the first input notification and the current list size. For
            // example, a third distinct posted notification gives a count of 3.
            if (AppPrefs.isMarkNotifi()) {
                NotificationHelper.getInstance().updateNotification( statusBarNotifications.get(0), this.notifications.size());
            }
            // The event carries the notifications field itself.
            EventBus.getInstance().dispatch(new LoadedAppsEvent(this.notifications));
        }
    }

    /**
     * Sets this listener's component to disabled and then enabled without killing the app, keeps
     * the activity manager, and starts the refresh task at once and then every 2000 ms until
     * onDestroy cancels the timer.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        PackageManager packageManager = getPackageManager();
        packageManager.setComponentEnabledSetting(new ComponentName(this, NotificationListener.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(this, NotificationListener.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        this.activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        this.timer = new Timer();
        this.timer.schedule(new NotificationRefreshTask(this), 0, 2000);
    }

    /**
     * packageManager is set here before loadActiveNotifications, so the reload's call to
     * updateNotifications can resolve labels and icons.
     */
    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        this.packageManager = getPackageManager();
        // Only the first connected listener becomes instance; later ones do not replace it until
        // onDestroy lets it go.
        if (instance == null) {
            instance = this;
        }
        loadActiveNotifications();
    }

    /**
     * Notifications from this app are skipped entirely, so the helper's own notifications never
     * feed back into the list.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        if (!getPackageName().equalsIgnoreCase(statusBarNotification.getPackageName())) {
            if (AppPrefs.prefs.getBoolean("hide notification", false) && shouldHideNotification(statusBarNotification.getPackageName(), AppPrefs.getHiddenPackages())) {
                // A listed game is in front: the notification is re-shown through the helper,
                // notification 10001 is cancelled, and the other app's notification is removed
                // from the status bar. Listener mode then goes on as for any other notification.
                NotificationHelper.getInstance().showNotification(LitePalApplication.getContext(), statusBarNotification);
                NotificationHelper.getInstance().cancel(NotificationHelper.ID_SHOWN_AGAIN);
                cancelNotification(statusBarNotification.getKey());
            }
            if (!AppPrefs.isListenerModeEnabled()) {
                // In this mode nothing is collected.
            } else if (this.notifications.isEmpty()) {
                // While the list is empty, a post triggers a full reload instead of adding one
                // item. The posted notification gets in only if it is still active when the reload
                // reads.
                loadActiveNotifications();
            } else {
                List list = new ArrayList();
                list.add(statusBarNotification);
                // Unmonitored packages are not collected, though the hide step above may already
                // have cancelled them.
                if (isPackageMonitored(statusBarNotification.getPackageName())) {
                    updateNotifications(list);
                }
            }
        }
    }

    // Static accessors used by helper classes.
    public static ActivityManager getActivityManager(NotificationListener listener) {
        return listener.activityManager;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static String setForegroundPackage(NotificationListener listener, String foregroundPackage) {
        listener.foregroundPackage = foregroundPackage;
        return foregroundPackage;
    }

    public static String getForegroundPackage(NotificationListener listener) {
        return listener.foregroundPackage;
    }

    /**
     * Returns the live list as a raw List.
     */
    public static List getNotificationList(NotificationListener listener) {
        return listener.notifications;
    }

    /**
     * Removals by the user or the system do not change the list; it changes only through posts,
     * reloads and removeNotification.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }

    public List<NotificationItem> getNotifications() {
        return this.notifications;
    }

    /**
     * An index at or past the end is ignored, but the summary is still refreshed. A negative index
     * passes the size check and reaches remove.
     */
    public void removeNotification(int i) {
        if (this.notifications.size() > i) {
            this.notifications.remove(i);
        }
        // Notification 10002 is cancelled when the list empties or the mark-notification switch is off;
        // otherwise it shows the new head and count.
        if (this.notifications.size() == 0 || !AppPrefs.isMarkNotifi()) {
            NotificationHelper.getInstance().cancel(NotificationHelper.ID_SUMMARY);
        } else {
            NotificationHelper.getInstance().updateNotification(this.notifications.get(0).sbn, this.notifications.size());
        }
    }

    /**
     * Matches case-insensitively. An empty monitored list means no package is monitored.
     */
    public boolean isPackageMonitored(String str) {
        List<String> monitoredPackages = AppPrefs.getMonitoredPackages();
        if (monitoredPackages.isEmpty()) {
            return false;
        }
        for (String str2 : monitoredPackages) {
            if (str2.equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when some listed package is the current foreground package and the notification comes
     * from a different package. For example, with list ["g"] and foreground "g", a notification
     * from "m" gives true and one from "g" gives false. The comparison is case-sensitive, unlike
     * isPackageMonitored.
     */
    public boolean shouldHideNotification(String str, List<String> list) {
        if (list.isEmpty()) {
            return false;
        }
        for (String str2 : list) {
            if (str2.equals(this.foregroundPackage) && !str.equals(this.foregroundPackage)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call starts a new task, and each task clears the list before reading.
     */
    public void loadActiveNotifications() {
        new ActiveNotificationsTask().execute(new Void[0]);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread; only the getActiveNotifications call
     * runs on a worker thread.
     */
    public class ActiveNotificationsTask extends AsyncTask<Void, Void, StatusBarNotification[]> {
        ActiveNotificationsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            NotificationListener.this.getNotifications().clear();
        }

        @Override
        public StatusBarNotification[] doInBackground(Void... voidArr) {
            return NotificationListener.this.getActiveNotifications();
        }

        @Override
        public void onPostExecute(StatusBarNotification[] statusBarNotificationArr) {
            super.onPostExecute(statusBarNotificationArr);
            // No result (the listener disconnected), an empty one or disabled listener mode leaves
            // the list cleared and sends no event.
            if (statusBarNotificationArr != null && statusBarNotificationArr.length != 0) {
                List list = new ArrayList();
                if (AppPrefs.isListenerModeEnabled()) {
                    for (StatusBarNotification statusBarNotification : statusBarNotificationArr) {
                        // Applies the same filter as the posting path: the package must be
                        // monitored and must not be this app.
                        if (NotificationListener.this.isPackageMonitored(statusBarNotification.getPackageName()) && !NotificationListener.this.getPackageName().equalsIgnoreCase(statusBarNotification.getPackageName())) {
                            list.add(statusBarNotification);
                        }
                    }
                    // If the filter leaves nothing, updateNotifications gets an empty list and
                    // sends no event.
                    NotificationListener.this.updateNotifications(list);
                }
            }
        }
    }

    /**
     * Clearing instance lets the next connected listener take it. Cancelling the timer stops
     * NotificationRefreshTask.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
