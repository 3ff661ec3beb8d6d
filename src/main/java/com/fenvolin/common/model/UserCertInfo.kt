/*
 * Moshi-serializable holder pairing a nullable certification status string with optional CertData.
 */
package com.fenvolin.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCertInfo(
    val certStatus: String? = null,
    val certData: CertData? = null,

    )
