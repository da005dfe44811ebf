/*
 * BroadcastReceiver that posts the Notification carried in the received intent, under the int id
 * given in the intent's extras. The sender must put both extras under the two constants below.
 */
package com.talbetor.babyacademy.android.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the development-questions reminder alarm and posts the notification it carries.
 */
public class NotificationPublisher extends BroadcastReceiver {

    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // A missing id falls back to 0. Reminders sent without an id therefore share id 0, and
        // each one replaces the previous one.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(id, notification);
    }
}
