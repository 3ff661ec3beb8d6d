/*
 * The contract UniApp delegates to for opening, initialising and uploading mini programs, plus
 * event sending.
 */
package com.fenvolin.common.uni

import org.json.JSONObject

interface UniAppService : IBridgeEvent {
    fun openUniMP(
        openId: String,
        path: String? = null,
        params: JSONObject? = null
    )

    fun init()

    fun uploadMiniApp(detail: String, callback: OnUploadActionCallback?)
}
