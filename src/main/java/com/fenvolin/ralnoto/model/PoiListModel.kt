/*
 * Pairs a nullable list of map POI results with a history flag that defaults to true.
 */
package com.fenvolin.ralnoto.model

import com.amap.api.services.core.PoiItem

data class PoiListModel(val isHistory: Boolean = true, val data: List<PoiItem>?)
