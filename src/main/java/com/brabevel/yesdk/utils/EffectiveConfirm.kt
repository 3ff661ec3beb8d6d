/*
 * Argument checks that throw IllegalArgumentException with the given text when their condition
 * fails; the one-argument form throws unconditionally.
 */
package com.brabevel.yesdk.utils

import android.app.Activity
import android.content.Context

/**
 * 进行初始化时有效验证
 */
object EffectiveConfirm {

    /**
     * Throws when the flag is false.
     */
    fun confirm(isFalse: Boolean, desc: String) {
        if (!isFalse) {
            sendException(desc)
        }
    }

    fun confirm(che: Any?, desc: String) {
        if (che == null) {
            sendException(desc)
        }
    }

    fun confirm(che: String?, desc: String) {
        // Whitespace-only strings are rejected the same way as null.
        if (che == null || che.isBlank()) {
            sendException(desc)
        }
    }

    fun confirm(context: Context?,desc: String) {
        if (context !is Activity) {
            sendException(desc)
        }
    }

    /**
     * Returning Nothing lets the compiler treat each call as ending that path.
     */
    private fun sendException(desc:String): Nothing {
        throw IllegalArgumentException(desc)
    }

    /**
     * 无条件抛出异常
     */
    fun confirm(desc: String) {
        sendException(desc)
    }

}
