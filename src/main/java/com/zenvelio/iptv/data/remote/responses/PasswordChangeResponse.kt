/*
 * Result of a password change call: a success flag that defaults to false, plus nullable response
 * and error text.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordChangeResponse(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "response") val response: String?,
    @Json(name = "error") val error:String?
)
