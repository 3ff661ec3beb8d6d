/*
 * Maps each key to one line's detail, read from the JSON field datas.
 */
package com.fenvolin.ralnoto.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineDetailListResponse(
        @Json(name = "datas") val line: Map<String, LineDetailResponse>? = null
) {
}
