package com.fenvolin.bicycle.model

import com.squareup.moshi.JsonClass

/**
 * Bicycle savings: total is the number of rides, saveCost the money saved in cents.
 */
@JsonClass(generateAdapter = true)
data class SaveCostInfo(
    val total: String? = null,
    val saveCost: String? = null,
)
