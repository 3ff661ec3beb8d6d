package com.zt.publicmodule.core.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the app may post notifications (the arrival reminders need it). */
public class NotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
