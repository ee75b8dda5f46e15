/*
 * Error body whose nullable message_code and message fields default to null and are mapped to
 * those JSON keys.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name="message_code") var messageCode : Int?= null,
    @Json(name="message") var message : String?= null,
)
