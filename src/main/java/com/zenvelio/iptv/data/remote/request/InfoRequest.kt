package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of control/info/info.json: the session pair, the device type and the provider.
 */
@JsonClass(generateAdapter = true)
data class InfoRequest(
    @Json(name = "sid") val sid: String,
    @Json(name = "sid_name") val sidName: String,
    @Json(name = "type") val deviceType: String = "mobile",
    @Json(name = "provider") val provider: String
)
