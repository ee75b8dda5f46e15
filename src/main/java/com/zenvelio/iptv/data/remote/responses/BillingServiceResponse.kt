/*
 * Carries a nullable success flag and an Int message_code from JSON, each staying null when its
 * key is absent.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingServiceResponse(
    @Json(name = "success")
    val success: Boolean? = null,
    @Json(name = "message_code")
    val messageCode: Int? = null,
)
