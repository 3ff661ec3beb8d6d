/*
 * Handles JPush broadcasts and stores push data through CacheDataUtil. When a notification is
 * opened, it parses the notification's JSON extra into a PushModel, caches it and starts the
 * launcher activity of a fixed package. On registration or connection changes, it stores the push
 * registration id. Broadcasts for received messages and received notifications match a branch but
 * do nothing.
 */
package com.fenvolin.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.fenvolin.common.extension.d
import com.fenvolin.common.model.PushModel
import com.fenvolin.common.utils.CacheDataUtil

class PushReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The package whose launch intent is looked up through the package manager and started
         * when a notification is opened.
         */
        private const val PACKAGE_NAME = "com.fenvolin.zigongbus"
    }

    override fun onReceive(context: Context, intent: Intent) {
        var launcherIntent: Intent? = null
        d("Jush msg receive")
        val action = intent.action
        val bundle = intent.extras
        // Every branch below is chosen by action, so a broadcast without one is dropped here.
        if (action == null) {
            return
        }
        when (action) {
            JPushInterface.ACTION_MESSAGE_RECEIVED -> {
            }
            JPushInterface.ACTION_NOTIFICATION_RECEIVED -> {
            }
            JPushInterface.ACTION_NOTIFICATION_OPENED -> {
                launcherIntent =
                    context.packageManager.getLaunchIntentForPackage(PACKAGE_NAME)
                if (intent.extras != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        if (extras.containsKey(JPushInterface.EXTRA_EXTRA)) {
                            val msg = extras.getString(JPushInterface.EXTRA_EXTRA)
                            d("push msg is $msg")
                            var pushModel: PushModel? = null
                            // If parsing fails, the exception is only printed, so pushModel stays
                            // null and that null is still handed to setPushModel.
                            try {
                                pushModel = Gson().fromJson(msg, PushModel::class.java)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            CacheDataUtil.setPushModel(pushModel)
                        }
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launcherIntent)
            }
            JPushInterface.ACTION_REGISTRATION_ID -> {
                var regId = bundle?.getString(JPushInterface.EXTRA_REGISTRATION_ID)
                // A missing registration id is stored as an empty string rather than skipped.
                if (regId == null) {
                    regId = ""
                }
                d("JPush regId = $regId")
                CacheDataUtil.setPushToken(regId)
            }
            JPushInterface.ACTION_CONNECTION_CHANGE -> {
                val token = JPushInterface.getRegistrationID(context)
                d("JPushToken = $token")
                // Only a non-empty id from the SDK is written to the cache; otherwise the cached
                // token is just read.
                if (TextUtils.isEmpty(token)) {
                    CacheDataUtil.getPushToken()
                } else {
                    CacheDataUtil.setPushToken(token)
                }
            }
        }
    }
}
