/*
 * Top-level configuration reply: config required, platform nullable, version optional defaulting
 * to null.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationResponse(
    val platform: String?,
    val version: String? = null,
    val config: ConfigParameters,
)
