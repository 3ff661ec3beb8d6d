/*
 * Converts between dp and pixels using the display density, rounding by adding 0.5 before
 * truncating.
 */
package com.brabevel.yesdk.utils

import android.content.Context

class DensityUtil {

    companion object {

        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which truncates to 28 px.
            return (dpValue * scale + 0.5f).toInt()
        }

        fun px2dip(context: Context, pxValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (pxValue / scale + 0.5f).toInt()
        }

    }

}
