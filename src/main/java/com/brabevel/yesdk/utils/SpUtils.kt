/*
 * Keeps SDK settings in one private preference file named by CONFIG_NAME, read and written through
 * SecuritySharedPreference. Every call builds a new SecuritySharedPreference over that same file
 * name, so no instance is held between calls and all methods share the stored data. The constants
 * are the key names: ids per ad network and, per ad format, the last platform and orientation
 * recorded.
 */
package com.brabevel.yesdk.utils

import android.content.Context

object SpUtils {
    private const val CONFIG_NAME = "ye_ad_config"

    /**
     * Key strings are what the stored data is found by; changing one leaves values saved under the
     * old string unreachable.
     */
    const val YOUE_ID = "ye_id"
    const val G_REWARD_ID = "gdt_rewardVideo_id"
    const val G_BANNER_ID = "gdt_banner_id"
    const val G_FULLSCREEN_VIDEO_ID = "gdt_fullScreen_video_id"
    const val G_INTERSTITIAL_ID = "gdt_interstitial_id"
    const val B_INTERSTITIAL_ID = "baidu_interstitial_id"
    const val C_REWARD_ID = "csj_rewardVideo_id"
    const val Y_SPLASH_ID = "yy_splash_id"
    const val Y_BANNER_ID = "yy_banner_id"
    const val C_FULLSCREEN_VIDEO_ID = "csj_fullScreen_video_id"
    const val C_INTERSTITIAL_ID = "csj_interstitial_id"
    const val G_STREAM_ID = "gdt_stream_id"
    const val C_STREAM_ID = "csj_stream_id"
    const val B_BANNER_ID = "baidu_banner_id"
    const val C_BANNER_ID = "csj_banner_id"
    const val C_ID = "csj_id"
    const val G_ID = "gdt_id"
    const val G_SPLASH_ID = "gdt_splash_id"
    const val C_SPLASH_ID = "csj_splash_id"
    const val B_ID = "baidu_id"
    const val B_SPLASH_ID = "baidu_splash_id"
    const val B_REWARD_ID = "baidu_rewardVideo_id"
    const val REWARD_V_LAST_O = "rewardVideo_last_orientation"
    const val REWARD_V_P = "rewardVideo_last_platform"
    const val INTERSTITIAL_LAST_O = "interstitial_last_orientation"
    const val INTERSTITIAL_P = "interstitial_last_platform"
    const val FULLSCREEN_V_LAST_O = "fullScreen_video_last_orientation"
    const val FULLSCREEN_V_P = "fullScreen_video_last_platform"
    const val STREAM_P = "stream_last_platform"
    const val BANNER_P = "banner_last_platform"
    const val SPLASH_P = "splash_last_platform"
    const val DRAW_STREAM_P = "draw_stream_last_platform"
    const val C_DRAW_STREAM_ID = "csj_draw_stream_id"

    /**
     * Removes every key in the file, including the app id that the splash loader requires.
     */
    fun clearAll(context: Context) {
        SecuritySharedPreference(context, CONFIG_NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }

    fun saveString(context: Context, key: String, value: String?) {
        // Null or blank values are skipped, so saving a blank leaves any earlier value in place
        // rather than clearing it.
        if (value.isNullOrBlank()) {
            return
        }
        val editor = SecuritySharedPreference(context, CONFIG_NAME, Context.MODE_PRIVATE).edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(context: Context, key: String): String? {
        // Returns null when the key was never saved.
        return SecuritySharedPreference(context, CONFIG_NAME, Context.MODE_PRIVATE).getString(
            key,
            null
        )
    }

    fun saveInt(context: Context, key: String, value: Int) {
        var  editor = SecuritySharedPreference(context, CONFIG_NAME, Context.MODE_PRIVATE).edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(context: Context, key: String): Int {
       // A missing key yields 0, which cannot be told apart from a stored 0.
       return SecuritySharedPreference(context, CONFIG_NAME, Context.MODE_PRIVATE).getInt(
            key,
            0
        )
    }
}
