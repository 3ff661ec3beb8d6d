/*
 * Stops a view from reacting to clicks that come too close together by storing a minimum interval
 * and the last click time as view tags. clickWithTrigger or withTrigger sets the interval. Both
 * click and clickWithTrigger install a listener that runs the block only when enough time has
 * passed.
 */
package com.fenvolin.common.extension

import android.view.View

private fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    val lastClickTime = getTriggerLastTime()
    val timeInterval = currentClickTime - lastClickTime
    val shouldUpdate = timeInterval >= getTriggerDelay()
    // Every click restarts the interval, whether or not it passed, so steady rapid tapping stays
    // blocked.
    setTriggerLastTime(currentClickTime)
    return shouldUpdate
}

@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    setTriggerDelay(delay)
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(block: (T) -> Unit) {
    // If withTrigger was never called, the stored delay reads as -1, so every click runs the
    // block.
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

//将触发间隔和上次点击时间作为View的Tag保存
private fun <T : View> T.getTriggerDelay() = if (getTag(1123461123) == null) -1L else getTag(1123461123) as Long
private fun <T : View> T.setTriggerDelay(delay: Long) = setTag(1123461123, delay)

private fun <T : View> T.getTriggerLastTime() = if (getTag(1123460103) == null) 0L else getTag(1123460103) as Long
private fun <T : View> T.setTriggerLastTime(lastTime: Long) = setTag(1123460103, lastTime)

fun <T : View> T.withTrigger(delay: Long = 600): T {
    setTriggerDelay(delay)
    return this
}
