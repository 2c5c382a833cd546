package com.charger.app.core.model;

import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;

/**
 * A notification collected by the notification cleaner, with the posting app's label and icon.
 * notification, sbn and content are the same object.
 */
public class NotificationItem {
    public final StatusBarNotification notification;
    public final StatusBarNotification sbn;
    public final StatusBarNotification content;
    /** The posting app's label. */
    public CharSequence title;
    public Drawable icon;

    public NotificationItem(String label, Drawable icon, StatusBarNotification notification) {
        this.title = label;
        this.icon = icon;
        this.notification = notification;
        this.sbn = notification;
        this.content = notification;
    }
}
