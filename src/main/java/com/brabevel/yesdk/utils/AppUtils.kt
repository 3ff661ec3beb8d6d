package com.brabevel.yesdk.utils

import android.content.Context

object AppUtils {
    fun getPackageName(context: Context): String = context.packageName
}
