/*
 * Reads the display width and height in pixels from the context's resources, for comparison
 * against view sizes.
 */
package com.brabevel.yesdk.utils

import android.content.Context

object YYUIUtils {

    fun getScreenHeight(context:Context):Int{
        var displayMetrics = context.resources.displayMetrics
        return displayMetrics.heightPixels
    }

    fun getScreenWidth(context:Context):Int{
        var displayMetrics = context.resources.displayMetrics
        return displayMetrics.widthPixels
    }

}
