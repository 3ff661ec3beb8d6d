/*
 * Forwards opening, initialising, event sending and uploading of mini programs to a UniAppService
 * implementation loaded once through CommonServiceLoader. When no implementation is found,
 * appEngine is null and every call here does nothing.
 */
package com.fenvolin.common.uni

import org.json.JSONObject

object UniApp : IBridgeEvent {
    private var appEngine: UniAppService? = CommonServiceLoader.load(UniAppService::class)

    fun openUniMP(
        appId: String,
        path: String? = null,
        params: JSONObject? = null
    ) {
        appEngine?.openUniMP(appId, path, params)
    }

    fun init() {
        appEngine?.init()
    }

    override fun sendEvent(event: String, data: String) {
        appEngine?.sendEvent(event, data)
    }

    fun uploadApp(detail: String, callback: OnUploadActionCallback? = null) {
        appEngine?.uploadMiniApp(detail, callback)
    }
}
