/*
 * Contract for running a named native command with arguments and an optional JSON-result callback.
 */
package com.fenvolin.common.bridge

interface INativeApiCall {

    /**
     * 执行指令回调
     */
    fun executeCommand(
        methodName: String,
        arguments: Map<String, Any>,
        callback: ((method: String, jsonCallbackData: String) -> Unit)? = null
    )
}
