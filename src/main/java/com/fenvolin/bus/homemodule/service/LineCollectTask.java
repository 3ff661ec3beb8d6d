package com.fenvolin.bus.homemodule.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.buslive.model.BusLive;
import com.fenvolin.buslive.model.NewBusRealDataRes;
import com.fenvolin.common.BuildConfig;
import com.google.gson.Gson;
import com.zt.publicmodule.core.database.DatabaseHelper;
import com.zt.publicmodule.core.model.BusLineCollected;
import com.zt.publicmodule.core.net.Envelope;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * One arrival reminder of ArrivalService: polls the real-time buses of the reminded line and,
 * once the nearest bus before the stop is no more stops away than the line's "earlier stops",
 * posts a notification (once). Runs until its future is cancelled.
 */
class LineCollectTask implements Runnable {
    static long pollMillis = 15000;
    private static final String CHANNEL = "arrivalRemind";

    private final Context context;
    private final BusLineCollected line;
    private final int noticeId;

    LineCollectTask(Context context, BusLineCollected line, DatabaseHelper databaseHelper, int noticeId) {
        this.context = context;
        this.line = line;
        this.noticeId = noticeId;
    }

    @Override
    public void run() {
        boolean reminded = false;
        while (!reminded && !Thread.currentThread().isInterrupted()) {
            try {
                NewBusRealDataRes res = fetch();
                int away = stopsAway(res.getLineBusDtoList(), line.getOrder());
                if (away >= 0 && away <= line.getEarilierStop()) {
                    notifyArrival(away);
                    reminded = true;
                }
            } catch (IOException | RuntimeException e) {
                // the next poll tries again
            }
            try {
                Thread.sleep(pollMillis);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Stops between the stop of this order and the nearest bus before it; -1 when none comes. */
    static int stopsAway(List<BusLive> buses, int order) {
        int best = -1;
        if (buses != null) {
            for (BusLive bus : buses) {
                int d = order - bus.getBusOrder();
                if (d >= 0 && (best < 0 || d < best)) {
                    best = d;
                }
            }
        }
        return best;
    }

    private NewBusRealDataRes fetch() throws IOException {
        String url = BuildConfig.HOST + "homemodule/bus/realtime?lineId="
                + URLEncoder.encode(line.getLineId(), "UTF-8") + "&order=" + line.getOrder();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(Envelope.read(in), NewBusRealDataRes.class);
        } finally {
            c.disconnect();
        }
    }

    private void notifyArrival(int away) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "候车提醒", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        String text = away == 0 ? "车辆已到达" + line.getCurrentStopName()
                : "距" + line.getCurrentStopName() + "还有" + away + "站";
        builder.setSmallIcon(R.drawable.ic_launcher).setContentTitle(line.getLineName() + "即将到站").setContentText(text)
                .setAutoCancel(true);
        manager.notify(1000 + noticeId, builder.build());
    }
}
