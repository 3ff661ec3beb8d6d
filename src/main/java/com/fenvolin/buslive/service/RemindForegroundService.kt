package com.fenvolin.buslive.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.fenvolin.buslive.db.RemindLineDatabase
import com.fenvolin.common.constants.AppConfig
import remind.RemindNotifier
import java.util.concurrent.Executors

/**
 * Arrival reminders in the foreground: while any reminder is stored, every [INTERVAL_MS] it has
 * [RemindNotifier] ask for the reminded lines' real-time data (which notifies when a bus is
 * near); with none left it stops itself.
 */
class RemindForegroundService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor()
    private val poll = object : Runnable {
        override fun run() {
            executor.execute {
                val hasReminders = RemindLineDatabase.getDatabase(applicationContext).remindLineDao()
                    .observeLines(AppConfig.XIAOMA_APP_ID).blockingGet().isNotEmpty()
                handler.post {
                    if (hasReminders) {
                        RemindNotifier.getInstance()?.refreshFavoriteLines()
                        handler.postDelayed(this, INTERVAL_MS)
                    } else {
                        stopSelf()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        startForeground(NOTIFICATION_ID, buildNotification())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start or an update polls at once and then on the interval.
        handler.removeCallbacks(poll)
        handler.post(poll)
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(poll)
        executor.shutdown()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun buildNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "到站提醒服务", NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle("到站提醒")
            .setContentText("正在为您关注车辆到站")
            .setOngoing(true)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "channel_id_remind_service"
        const val NOTIFICATION_ID = 1001
        const val INTERVAL_MS = 30_000L

        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, RemindForegroundService::class.java))
        }

        /** After reminders were added or removed: polls again now, or stops when none is left. */
        fun update(context: Context) {
            start(context)
        }
    }
}
