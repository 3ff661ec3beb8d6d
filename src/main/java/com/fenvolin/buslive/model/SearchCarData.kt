/*
 * Holds the list of buses returned by a bus search, and the list stays null when the JSON leaves
 * it out.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class SearchCarData(var lineBusDtoList: MutableList<SearchCarModel>? = null) : Serializable
