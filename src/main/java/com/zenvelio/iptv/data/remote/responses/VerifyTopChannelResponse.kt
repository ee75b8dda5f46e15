/*
 * Holds a verify reply: a nullable success flag that defaults to false, and a required code read
 * from message_code.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyTopChannelResponse (
  @Json(name = "success") val success: Boolean? = false,
  @Json(name = "message_code") val message: SignUpCode
)
