/*
 * Wrappers over android.util.Log that give every message the same tag; the throwable overloads
 * fall back to the message-only call when the throwable is null.
 */
package com.brabevel.yesdk.utils

import android.util.Log

internal class UELogger {
    companion object {

        fun e(message: String) {
            Log.e(TAG, message)
        }

        fun e(message: String, throwable: Throwable?) {
            throwable?.let {
                Log.e(TAG, message, throwable)
            } ?: Log.e(TAG, message)

        }

        fun w(message: String) {
            Log.w(TAG, message)
        }

        fun w(message: String, throwable: Throwable?) {
            throwable?.let {
                Log.w(TAG, message, throwable)
            } ?: Log.w(TAG, message)

        }

        fun i(message: String) {
            Log.i(TAG, message)
        }

        /**
         * The tag ends with a colon and a space, and log filters must match it exactly.
         */
        private const val TAG = "UEAd: "

    }
}
