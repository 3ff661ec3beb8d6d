/*
 * Turns saved arrival reminders into system notifications. refreshFavoriteLines reads the reminder
 * rows for the app id and turns each into a FavoriteLine. requestRealTimeData then sends them in a
 * request filled by populateRequest. Each returned line whose stop count is from 0 to remindAhead,
 * or is -1, gets a notification that opens the line-detail screen and a ring that is cut off ten
 * seconds after the latest alert. Its reminder row is then deleted, so later refreshes leave it
 * out. The one shared instance from getInstance keeps the line list, the notification counter and
 * a single reused MediaPlayer.
 */
package remind

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import api.ApiService
import com.fenvolin.buslive.R
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.buslive.db.RemindLineDatabase
import com.fenvolin.buslive.model.FavoriteLine
import com.fenvolin.buslive.model.FavoriteLinesRealTimeData
import com.fenvolin.buslive.model.FavoriteLinesRealTimeDataRequest
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.extension.e
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.ApiResponse
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CacheDataUtil
import java.util.concurrent.Executors

/**
 * The constructor is private, so instances come only from getInstance.
 */
class RemindNotifier private constructor() {

    /**
     * Cleared and refilled on every refresh; this same list object is passed to
     * requestRealTimeData.
     */
    private val favoriteLines: MutableList<FavoriteLine> = mutableListOf()
    private val context = BaseApp.appContext
    private var notificationManager: NotificationManager? = null
    /**
     * Pre-incremented before each notify, so the first notification gets id 1 and later ones never
     * reuse an id in this process.
     */
    private var notificationId: Int = 0

    /**
     * Bound to the main looper, so the delayed stop runs on the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted again for every alert; only the latest posting stays pending.
     */
    private val stopRunnable: Runnable = Runnable {
        stopRingtone()
    }

    /**
     * Fills app, version, device and push fields on each call. The login fields are set only while
     * a user is logged in. A missing push token becomes an empty string.
     */
    fun populateRequest(favoriteLinesRealTimeDataRequest: FavoriteLinesRealTimeDataRequest) {
        favoriteLinesRealTimeDataRequest.xiaomaAppId = AppConfig.XIAOMA_APP_ID
        favoriteLinesRealTimeDataRequest.appKey = AppConfig.XIAOMA_APP_ID
        favoriteLinesRealTimeDataRequest.timeRequest = System.currentTimeMillis()
        favoriteLinesRealTimeDataRequest.versionName = AppConfig.VERSION_NAME
        favoriteLinesRealTimeDataRequest.versionCode = AppConfig.VERSION_CODE.toString()
        favoriteLinesRealTimeDataRequest.phoneVersion = CacheDataUtil.getPhoneVersion()
        favoriteLinesRealTimeDataRequest.phoneModel = CacheDataUtil.getPhoneModel()
        favoriteLinesRealTimeDataRequest.phoneManufacturer = CacheDataUtil.getPhoneManufacturer()
        favoriteLinesRealTimeDataRequest.deviceType = 1
        if (UserInfoManager.isLogin()) {
            val loginInfo = UserInfoManager.getLoginInfo()
            favoriteLinesRealTimeDataRequest.loginAccountId = loginInfo?.loginAccount?.loginAccountId
            favoriteLinesRealTimeDataRequest.loginToken = loginInfo?.loginToken
            favoriteLinesRealTimeDataRequest.loginName = loginInfo?.loginAccount?.loginName
        }
        favoriteLinesRealTimeDataRequest.pushToken = CacheDataUtil.getPushToken() ?: ""
        favoriteLinesRealTimeDataRequest.deviceId = CacheDataUtil.getDeviceID()
    }

    /**
     * Highest stop count that still raises an alert. It is read once at construction and again by
     * reloadRemindAhead at the start of each refresh.
     */
    private var remindAhead: Int = CacheDataUtil.getRemindAhead()

    /**
     * From Android O on, this uses the platform builder with the channel id that
     * requestRealTimeData creates. Older versions use NotificationCompat with no channel. Both set
     * auto-cancel, so a tap dismisses the notification.
     */
    private fun buildNotification(pendingIntent: PendingIntent, title: String, content: String): Notification {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setChannelId("channel_id_station_notification")
                    .setTicker("到站提醒")
                    .setSmallIcon(context.applicationInfo.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher_background))
                    .setAutoCancel(true)
                    .build()
        } else {
            NotificationCompat.Builder(context)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(context.applicationInfo.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher_background))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setTicker("到站提醒")
                    .setContentTitle(title)
                    .setContentText(content)
                    .build()
        }
    }

    /**
     * Runs before every alert on O and later. The platform accepts repeated creation of the same
     * channel id.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.lightColor = Color.GRAY
        channel.lockscreenVisibility =
                Notification.VISIBILITY_PUBLIC
        obtainNotificationManager()!!.createNotificationChannel(channel)
    }

    /**
     * Fetches the system service on first use and caches it. Callers dereference the result with
     * !!.
     */
    private fun obtainNotificationManager(): NotificationManager? {
        if (notificationManager == null) {
            notificationManager =
                    context.getSystemService(
                            Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
        }
        return notificationManager
    }

    /**
     * 请求收藏线路的实时数据
     */
    private fun requestRealTimeData(favoriteLines: MutableList<FavoriteLine>) {
        val favoriteLinesRealTimeDataRequest = FavoriteLinesRealTimeDataRequest(favoriteLines)
        populateRequest(favoriteLinesRealTimeDataRequest)
        apiService.getFavoriteLinesRealTimeData(favoriteLinesRealTimeDataRequest)
                .compose(NetworkScheduler.compose<ApiResponse<List<FavoriteLinesRealTimeData>>>())
                .subscribeData({
                    // A null or empty response raises nothing.
                    if (!it.isNullOrEmpty()) {
                        it.forEach {
                            val stopsFromCurrentStation = it.stopsFromCurrentStation
                            // With remindAhead 3, a count of 2 alerts and a count of 5 is skipped.
                            // -1 is treated as "about to arrive". Other negative counts are
                            // skipped.
                            if ((stopsFromCurrentStation in 0..remindAhead) || stopsFromCurrentStation == -1) {
                                // 提醒
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    createNotificationChannel("channel_id_station_notification", "公交线路提醒", NotificationManager.IMPORTANCE_HIGH)
                                }
                                // The line-detail screen is found by its route, as the rest of the app reaches it.
                                val postcard = ARouter.getInstance().build("/bus_live/lineDetail")
                                // Resolves the route to its destination class, so an explicit
                                // Intent can be built instead of navigating through the router.
                                LogisticsCenter.completion(postcard)
                                val intent = Intent(context, postcard.destination)
                                intent.putExtra("line_id", it.lineId)
                                intent.putExtra("station_id", it.stationId)
                                intent.putExtra("line_name", it.lineName)
                                intent.putExtra("from_notification", true)
                                // The request code equals the id passed to notify below. Extras do
                                // not count in Intent equality, so with a shared code
                                // FLAG_UPDATE_CURRENT would overwrite an earlier notification's
                                // line and station extras.
                                val pendingIntent = PendingIntent.getActivity(context, notificationId + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                                // A name that already contains 路 is shown unchanged; otherwise 路
                                // is added. For example, "12" and "12路" both appear as "12路".
                                val isRoad = !TextUtils.isEmpty(it.lineName) && it.lineName!!.contains("路")
                                val content: String = if (isRoad) "%s离%s还有%s站" else "%s路离%s还有%s站"
                                var currentNotification: Notification = buildNotification(pendingIntent, "到站提醒", String.format(content, it.lineName, it.stationName, stopsFromCurrentStation))
                                // The default "stops left" text stands for positive counts and is
                                // replaced for -1 and 0.
                                when (stopsFromCurrentStation) {
                                    -1 -> {
                                        currentNotification = buildNotification(pendingIntent, "到站提醒", String.format(if (isRoad) "%s即将到达%s站" else "%s路即将到达%s站", it.lineName, it.stationName))
                                    }
                                    0 -> {
                                        currentNotification = buildNotification(pendingIntent, "到站提醒", String.format(if (isRoad) "%s已到达%s站" else "%s路已到达%s站", it.lineName, it.stationName))
                                    }
                                }
                                // The ring is stopped first, so the reused player is reset from a
                                // known state before starting again.
                                stopRingtone()
                                playRingtone()
                                // Drops any earlier stop timer, so a previous alert cannot cut
                                // this ring short. The ring then ends ten seconds after the most
                                // recent alert. When several lines match in one response, each one
                                // restarts the ring.
                                handler.removeCallbacks(stopRunnable)
                                handler.postDelayed(stopRunnable,10000)
                                // The pre-increment gives the same value that the PendingIntent
                                // used as its request code.
                                obtainNotificationManager()!!.notify(++notificationId, currentNotification)
                                // The delete runs on a separate thread, using a new executor for
                                // each alert. After it, the line and station pair no longer
                                // appears in observeLines, so no further alerts come for it.
                                Executors.newSingleThreadExecutor().execute {
                                    RemindLineDatabase.getDatabase(context)
                                            .remindLineDao().delete(it.lineId, it.stationId, AppConfig.XIAOMA_APP_ID)
                                }

                            }
                        }
                    }
                })


    }

    /**
     * The returned stream is subscribed without keeping the subscription.
     */
    @SuppressLint("CheckResult")
    fun refreshFavoriteLines() {
        // Reloaded first, so this round filters with the current setting.
        reloadRemindAhead()
        RemindLineDatabase.getDatabase(context)
                .remindLineDao().observeLines(AppConfig.XIAOMA_APP_ID)
                .compose(NetworkScheduler.composeSingle())
                .subscribeData({
                    // Clearing first keeps deleted reminders from lingering in the shared list.
                    favoriteLines.clear()
                    if (it!!.isNotEmpty()) {
                        for (remindLine in it) {
                            // Null rows are skipped; only the line id and the reminder station id
                            // are copied.
                            if (remindLine != null) {
                                val favoriteLine = FavoriteLine()
                                favoriteLine.lineId = remindLine.lineId
                                favoriteLine.stationId = remindLine.remindStationId
                                favoriteLines.add(favoriteLine)
                            }
                        }
                    }
                    // No request is sent when no reminders remain.
                    if (favoriteLines.size > 0) {
                        requestRealTimeData(favoriteLines)
                    }
                })
    }


    companion object {
        @SuppressLint("StaticFieldLeak")
        private var sInstance: RemindNotifier? = null

        /**
         * Creates the instance lazily on the first call; the second null check inside the lock
         * keeps two racing callers from building two instances.
         */
        fun getInstance(): RemindNotifier? {
            if (sInstance == null) {
                synchronized(RemindNotifier::class.java) {
                    if (sInstance == null) {
                        sInstance = RemindNotifier()
                    }
                }
            }
            return sInstance
        }
    }

    /**
     * Built when the instance is constructed; the !! means construction throws if
     * ApiClient.getInstance returns null.
     */
    private val apiService: ApiService = ApiClient.getInstance()?.createRetrofit(ApiService::class, AppConfig.RESAPI_HOST)!!
    /**
     * A single player shared by every alert; playRingtone resets it before each use.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * 播放铃声
     */
    private fun playRingtone() {
        // An empty ring setting plays the bundled raw ms sound. Otherwise the setting is split on
        // commas and its second field is used as the data source; for example, "name,path" plays
        // path. With fewer than two fields no source is set, so prepare throws and the error is
        // only logged.
        try {
            mediaPlayer.reset()
            val remindRing = CacheDataUtil.getRemindRing()!!
            if (TextUtils.isEmpty(remindRing)) {
                val afd = context.applicationContext.resources.openRawResourceFd(R.raw.ms)
                if (afd != null) {
                    try {
                        mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    } finally {
                        // The descriptor is closed right after setDataSource, whether or not that
                        // call succeeds.
                        afd.close()
                    }
                }
            } else {
                if (remindRing.split(",".toRegex()).toTypedArray().size >= 2) {
                    mediaPlayer.setDataSource(remindRing.split(",".toRegex()).toTypedArray()[1])
                }
            }
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.localizedMessage.e()
        }

    }

    /**
     * 停止铃声
     */
    private fun stopRingtone() {
        // Stops only a player that is playing; any exception is logged and not thrown.
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        } catch (e: Exception) {
            e.localizedMessage.e()
        }
    }

    /**
     * Public, so a settings change can take effect without waiting for the next refresh.
     */
    fun reloadRemindAhead() {
        remindAhead = CacheDataUtil.getRemindAhead()
    }

}
