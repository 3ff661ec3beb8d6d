/*
 * Holds one predicted bus as plain nullable fields that Java serialization can carry. Every value
 * except state is stored as a string.
 */
package com.fenvolin.ralnoto.model

import java.io.Serializable

class ForecastBusInfo : Serializable {
    var arrived: String? = null
    var distance: String? = null//距离
    var preTime: String? = null
    var rate: String? = null
    var busId: String? = null
    var longitude: String? = null
    var latitude: String? = null
    var busOrder: String? = null
    var state: Int? = null
    var busType: String? = null
    companion object {
        private const val serialVersionUID = 6866468742717199426L
    }
}
