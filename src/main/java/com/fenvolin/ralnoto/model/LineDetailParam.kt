/*
 * Groups a line id, line name and stop id, all optional.
 */
package com.fenvolin.ralnoto.model

data class LineDetailParam(
        var lineId: String? = null,
        var lineName: String? = null,
        var stopId: String? = null
)
