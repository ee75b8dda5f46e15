/*
 * Moshi model for an OTP request reply: success must be present, while response and error may be
 * null or missing.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestOTPResponse(
    @Json(name = "success") val success: Boolean,
    @Json(name = "response") val response: String?,
    @Json(name = "error") val error: String?
)
