/*
 * Activity record that Moshi decodes from JSON and that can be passed wherever Java Serializable
 * is required.
 */
package com.fenvolin.code.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only id has no default, so a missing or null id makes the generated adapter throw, while other
 * absent fields stay null.
 */
@JsonClass(generateAdapter = true)
data class RideActivityInfo(
    val activityEndTime: String? = null,
    val activityId: String? = null,
    val activityName: String? = null,
    val activityRuleTxt: String? = null,
    val activityStartTime: String? = null,
    val countRange: String? = null,
    val createTime: String? = null,
    val delFlag: String? = null,
    val id: Int,
    val isEnable: String? = null,
    val showName: String? = null,
    val updateTime: String? = null
) : Serializable
