/*
 * Function object that discards whatever result it receives, as a no-op subscriber.
 */
package com.fenvolin.taiyuanAndroid0351.core

/**
 * 忽略请求结果
 */
object ResultIgnorer: (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
