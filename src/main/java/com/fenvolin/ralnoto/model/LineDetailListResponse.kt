package com.fenvolin.ralnoto.model

import ac.Json
import ac.JsonClass

/**
 * The JSON key is "datas"; line stays null when it is absent.
 */
@JsonClass(generateAdapter = true)
data class LineDetailListResponse(
        @Json(name = "datas") val line: Map<String, LineDetailResponse>? = null
) {
}
