/*
 * Pairs a line code with a stop number, read from JSON and Serializable.
 */
package com.fenvolin.ralnoto.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LineDetailListItem(
        var lineCode: String? = null,
        var stopNo: String? = null
) : Serializable
