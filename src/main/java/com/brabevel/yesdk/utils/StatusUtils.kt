package com.brabevel.yesdk.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusUtils {
    /** Lays the page under a translucent status bar or not, with dark or light status text. */
    fun setSystemStatus(activity: Activity, translucent: Boolean, darkText: Boolean) {
        val window = activity.window
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
