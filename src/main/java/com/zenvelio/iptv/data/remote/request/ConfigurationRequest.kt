package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks the configuration host for the settings of one platform and app version.
 */
@JsonClass(generateAdapter = true)
data class ConfigurationRequest(
    @Json(name = "platform") val platform: String,
    @Json(name = "version") val version: String
)
