/*
 * Downloads an update package in a foreground service and hands it to the system package
 * installer. onStartCommand reads a CheckVersionResponse extra, posts a foreground notification
 * and, when the extra is present, starts a FileDownloader task into a folder named after the app
 * under the app's external files directory. The listener callbacks fill apkName and apkPath,
 * refresh a progress notification and post progress to the "update_download_progress" LiveDataBus
 * channel. Completion either launches the install intent at once or offers it through a
 * tap-to-install notification, and building that intent also deletes other files in the folder.
 */
package com.fenvolin.taiyuanAndroid0351.service

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ToastUtils
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.model.CheckVersionResponse
import com.fenvolin.taiyuanAndroid0351.R

import java.io.File

import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

class DownloadService : Service() {
    /**
     * Built once by ensureNotificationBuilder and reused for the foreground, progress and
     * completion notifications, so settings from one stage carry into the next unless they are
     * overwritten.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Set only by the download listener (in pending once the name is known, then in completed);
     * createInstallIntent reads both, so calling it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apkPath: String
    private lateinit var apkName: String

    /**
     * Fetched lazily by whichever of the channel, progress or completion paths runs first.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Started-only service: returning null means clients cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Called only from ensureNotificationBuilder under an SDK_INT >= O check, because
     * NotificationChannel exists only from API 26.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(id: String, name: String, importance: Int) {
        val channel = NotificationChannel(id, name, importance)
        if (notificationManager == null) {
            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
        notificationManager?.createNotificationChannel(channel)
    }

    fun createInstallIntent(): Intent {
        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = Intent("android.intent.action.VIEW")
            val contentUri =
                FileProvider.getUriForFile(this, "com.fenvolin.taiyuanAndroid0351.fileProvider", File(apkPath))
            // setFlags replaces all flags, so it has to come before addFlags adds the read grant;
            // NEW_TASK is required because the activity is started from a Service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent = Intent("android.intent.action.VIEW")
            intent.setDataAndType(
                Uri.parse("file://" + apkPath),
                "application/vnd.android.package-archive"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Must match the folder expression in startDownload so the pruning targets the folder the
        // apk was written into.
        val folder = getExternalFilesDir(null)?.path + File.separator + getString(R.string.app_name)

        // Remove every other file in the download folder except the current apk
        val file = File(folder)
        file.apply {
            if (exists()) {
                val files = listFiles() ?: emptyArray()
                for (childFile in files) {
                    // This is a substring test on the whole path: with apkName "app.apk", both
                    // ".../app.apk" and ".../old-app.apk" survive.
                    if (!childFile.path.contains(apkName)) {
                        childFile.delete()
                    }
                }
            }
        }
        return intent
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra or a null intent yields null, and then the service only shows its
        // foreground notification.
        val updateInfo = intent?.getSerializableExtra("updateInfo") as CheckVersionResponse?
        ensureNotificationBuilder()
        // Runs before the download branch so the foreground requirement is met even without
        // updateInfo. Id 1 differs from NOTIFY_DOWNLOAD_ID (3), so progress is posted as a
        // separate notification.
        startForeground(1, notificationBuilder!!.build()) // 显示下载进度的通知
        if (updateInfo != null) {
            startDownload(updateInfo)
        }
        // The system may recreate the service after killing it, redelivering a null intent.
        return START_STICKY
    }

    /**
     * On API 26+ the low-importance channel is registered before the builder is created on it.
     * Older releases use the channel-less constructor.
     */
    private fun ensureNotificationBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationBuilder == null) {
                // 创建通知渠道
                createNotificationChannel(NOTIFICATION_CHANNEL_ID, "apkdownload", NotificationManager.IMPORTANCE_LOW)
                notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, applicationInfo.icon))
            }
        } else {
            if (notificationBuilder == null) {
                notificationBuilder = NotificationCompat.Builder(this)
            }
        }
    }

    /**
     * Rewrites the shared builder with the current percentage and reposts it under
     * NOTIFY_DOWNLOAD_ID, replacing the previous progress notification rather than adding another.
     */
    private fun showProgressNotification(progress: Int) {
        // 创建一个 PendingIntent
        val pendingIntent = PendingIntent.getActivity(
            this, 0, Intent(),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // 获取 NotificationManager 并更新通知
        notificationManager ?: let {
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        }
        ensureNotificationBuilder()
        notificationBuilder!!.apply {
            setSmallIcon(applicationInfo.icon)
            setTicker("开始下载...")
            setContentTitle(getString(R.string.app_name))
            setContentIntent(pendingIntent)
            setContentText("$progress%")
            // A maximum of 100 with determinate mode makes the bar read the value directly as a
            // percentage.
            setProgress(100, progress, false)
        }
        notificationManager!!.notify(NOTIFY_DOWNLOAD_ID, notificationBuilder!!.build())
    }

    private fun startDownload(response: CheckVersionResponse) {
        val folder = getExternalFilesDir(null)?.path + File.separator + getString(R.string.app_name)
        // setPath(folder, true) marks the path as a directory, so the file name comes from the
        // server and is known only after connecting. setAutoRetryTimes(1) retries once before
        // error is called.
        FileDownloader.getImpl().create(response.url).setPath(folder, true).setAutoRetryTimes(1)
            .setListener(object : FileDownloadListener() {
                override fun error(task: DownloadTask, e: Throwable) {
                    e.printStackTrace()
                    // -1 lets observers of the channel tell failure apart from any progress value
                    // in 0..100.
                    ToastUtils.showShort("下载安装包失败")
                    // 下载失败
                    LiveDataBus.getInstance().with("update_download_progress", Int::class.java)
                        .postValue(-1);
                }

                override fun paused(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun pending(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // With the path a folder, the name is known once connected (completed() reads it then).
                    task.filename?.let { apkName = it; apkPath = task.targetFilePath }

                }

                override fun progress(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // An unknown total of 0 or below skips the update instead of producing
                    // Infinity or NaN.
                    if (totalBytes <= 0) return
                    // For example, 2,621,440 of 10,485,760 bytes gives 25.0, shown as "25%" and
                    // posted as 25. toInt truncates, so 99.9 shows 99 until completed posts 100.
                    val progress = (soFarBytes.toDouble() / totalBytes) * 100
                    String.format("progress: %.2f%% (%d/%d)", progress, soFarBytes, totalBytes)

                    showProgressNotification(progress.toInt())
                    // 更新进度
                    LiveDataBus.getInstance().with("update_download_progress", Int::class.java)
                        .postValue(progress.toInt());
                }

                override fun completed(task: DownloadTask) {
                    // Re-reads the name and path from the finished task, so createInstallIntent
                    // and the notification title use the final file even if pending never set
                    // them.
                    apkName = task.filename
                    apkPath = task.targetFilePath
                    // 判断 App 是否在前台
                    val app = BaseApp.baseApp!!
                    // In the foreground, the installer opens immediately and the progress
                    // notification is removed. Otherwise, installation waits for the user to tap
                    // the completion notification.
                    if (app.isAppForeground) {
                        startActivity(createInstallIntent())
                        // 清除通知栏图标
                        if (notificationManager != null) {
                            notificationManager?.cancel(NOTIFY_DOWNLOAD_ID)
                        }
                    } else {
                        // 清除之前的通知
                        if (notificationManager != null) {
                            notificationManager?.cancel(NOTIFY_DOWNLOAD_ID)
                        }
                        // Reuses the builder from the progress stage: title, text, ticker and
                        // content intent are replaced here, and any other fields keep their
                        // earlier values.
                        ensureNotificationBuilder()
                        // 显示下载完成的通知
                        notificationBuilder!!.apply {
                            setSmallIcon(applicationInfo.icon)
                            setContentTitle(apkName)
                            setContentText("下载完成，点击安装")
                            setTicker("任务下载完成")
                        }
                        // 点击通知栏时的操作
                        val installIntent = createInstallIntent()
                        // createInstallIntent runs here as well, so the folder pruning happens at
                        // completion even if the notification is never tapped.
                        val pendingIntent = PendingIntent.getActivity(
                            this@DownloadService, 0, installIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )

                        notificationBuilder!!.setContentIntent(pendingIntent) // 设置通知的点击事件

                        // 显示通知
                        if (notificationManager == null) {
                            notificationManager =
                                getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                        }
                        // Uses the same id as the progress notification, so this one takes its
                        // place in the shade.
                        notificationManager!!.notify(NOTIFY_DOWNLOAD_ID, notificationBuilder!!.build())
                    }
                    // 下载完成
                    LiveDataBus.getInstance().with("update_download_progress", Int::class.java)
                        .postValue(100);
                }

                override fun warn(task: DownloadTask) {
                }
            }).start()
    }

    companion object {
        /**
         * Shared by the progress and completion notifications, and distinct from the foreground
         * notification id 1.
         */
        private const val NOTIFY_DOWNLOAD_ID = 3
        /**
         * Registered as a channel on API 26+ before any builder uses it.
         */
        private const val NOTIFICATION_CHANNEL_ID = "downloadNotify"
    }
}
