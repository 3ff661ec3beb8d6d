/*
 * Wraps android.util.Log in extension calls on strings or any object. Every call goes through
 * intervalLog, which writes only while AppConfig.IS_DEBUG is true, so nothing is logged otherwise.
 */
package com.fenvolin.common.extension

import android.util.Log

import com.fenvolin.common.constants.AppConfig

fun String.i(tag: String = "xiaoma") {
    intervalLog(LogLevel.Info, tag, this)
}

fun String.e(tag: String = "xiaoma") {
    intervalLog(LogLevel.Error, tag, this)
}

/**
 * For a String receiver the String overload is chosen as the more specific one; other objects are
 * logged through toString().
 */
fun Any.e(tag: String = "xiaoma") {
    intervalLog(LogLevel.Error, tag, this.toString())
}

fun String.w(tag: String = "xiaoma") {
    intervalLog(LogLevel.Warn, tag, this)
}

fun String.v(tag: String = "xiaoma") {
    intervalLog(LogLevel.Verbose, tag, this)
}

fun String.d(tag: String = "xiaoma") {
    intervalLog(LogLevel.Debug, tag, this)
}

fun Any.d(tag: String = "xiaoma") {
    intervalLog(LogLevel.Debug, tag, this.toString())
}

private fun intervalLog(level: LogLevel, tag: String, s: String) {
    if (AppConfig.IS_DEBUG) {
        when (level) {
            LogLevel.Error -> Log.e(tag, s)
            LogLevel.Verbose -> Log.v(tag, s)
            LogLevel.Warn -> Log.w(tag, s)
            LogLevel.Info -> Log.i(tag, s)
            LogLevel.Debug -> Log.d(tag, s)
        }
    }
}
