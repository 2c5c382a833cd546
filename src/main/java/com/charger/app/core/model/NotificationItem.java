package com.charger.app.core.model;

import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;

/**
 * A notification collected by the notification cleaner, with the posting app's label and icon.
 */
public class NotificationItem {
    public final StatusBarNotification sbn;
    /** The posting app's label. */
    public CharSequence title;
    public Drawable icon;

    public NotificationItem(String label, Drawable icon, StatusBarNotification notification) {
        this.title = label;
        this.icon = icon;
        this.sbn = notification;
    }
}
