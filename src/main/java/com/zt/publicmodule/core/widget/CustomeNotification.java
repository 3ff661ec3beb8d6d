/*
 * Builds and posts a bus-arrival reminder for a collected line. The constructor picks the ring
 * sound and vibration pattern from the line's settings and builds a platform notification whose
 * tap opens the app's launch activity. It posts that notification with id 1, so each new reminder
 * replaces the one before. The text names the current stop, how many stops early the reminder was
 * set and whether the bus is arriving or has arrived.
 */
package com.zt.publicmodule.core.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.Constant.AppContextHolder;
import com.zt.publicmodule.core.model.BusLineCollected;

/**
 * 自定义Notification
 */
public class CustomeNotification extends Notification {
    /**
     * Passed as msgId to choose the wording in descriptionRemind.
     */
    public static final int ARRIVAL_AT_ONCE = 10100;         // 即将到站
    public static final int ARRIVALED = 10105;         		 //已经到达

    public CustomeNotification() {
        super();
    }
    
    public CustomeNotification(Context context, BusLineCollected busLineCollected, int msgId) {
        this.icon = R.drawable.ic_launcher;
        this.when = System.currentTimeMillis();
        this.tickerText = busLineCollected.getBusLine().getLineName();

        Uri soundUri = null;
        // "1" marks an internal ringtone, addressed by appending the ring id to the internal audio
        // content URI. Otherwise soundPath is parsed as a URI when present, and with neither there
        // is no sound.
        if (busLineCollected.getIsInnerRing() != null && busLineCollected.getIsInnerRing().equals("1")) {
           
            soundUri = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, busLineCollected.getRingId());
        } else {
            if (busLineCollected.getSoundPath() != null) {
                soundUri = Uri.parse(busLineCollected.getSoundPath());
            }
        }

        this.sound =  soundUri;

        // Pattern values are delay, on, off, on in ms. A count of 0 vibrates 300000 ms, pauses 100
        // ms, then vibrates 300000 ms; a count of 1 gives a single 60000 ms vibration. Other
        // counts leave vibrate unset.
        if (busLineCollected.getVibrationCounts() == 0) {
            this.vibrate = new long[]{0L, 300000L, 100L, 300000L};
        } else if (busLineCollected.getVibrationCounts() == 1) {
            this.vibrate = new long[]{0L, 60000L};
        }
        this.flags = FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Builder builder = new Builder(context);

        Intent notificationIntent = new Intent();
        notificationIntent.setClassName(context, AppContextHolder.getInstance().getAppDelegate().getLaunchClassName());
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        builder.setContentTitle(busLineCollected.getBusLine().getLineName());
        builder.setContentText(descriptionRemind(busLineCollected, msgId));
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentIntent(contentIntent);
        // The builder was given no sound or vibration, so the values chosen above are copied onto
        // the built notification. This is the object that is posted, not this instance.
        final Notification notification = builder.getNotification();
        notification.flags |= FLAG_AUTO_CANCEL;
        notification.sound = this.sound;
        notification.vibrate = this.vibrate;
        // A fixed id of 1, so a newer reminder replaces an older one.
        notificationManager.notify(1, notification);

    }

    public CustomeNotification(Parcel in) {
        super(in);
    }

    /**
     * 描述提醒状态信息
     *
     */
    private String descriptionRemind(BusLineCollected busLineCollected, int msgId) {
        StringBuilder sb = new StringBuilder();
        sb.append(busLineCollected.getCurrentStopName());
        int earlierStop = busLineCollected.getEarilierStop();
        // Example: stop name S, earlierStop 2 and ARRIVAL_AT_ONCE give S提前2站即将到站. With earlierStop
        // 0 and ARRIVALED the text is S站到了, and any other msgId adds no status suffix.
        if (earlierStop != 0) {
            sb.append("提前").append(earlierStop);
        }
        if (msgId == CustomeNotification.ARRIVAL_AT_ONCE) {
            sb.append("站即将到站");
        } else if (msgId == CustomeNotification.ARRIVALED) {
            sb.append("站到了");
        }
        return sb.toString();
    }
}
