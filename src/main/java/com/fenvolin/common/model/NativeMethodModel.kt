package com.fenvolin.common.model

import com.fenvolin.common.bridge.INativeMethods

import kotlin.reflect.KFunction

/**
 * @params [name]  model名称
 * @params [method]  当前执行的方法
 * @params [target]  当前执行所在的环境
 */
data class NativeMethodModel(
    val name: String,
    val method: KFunction<*>,
    val target: INativeMethods
)
