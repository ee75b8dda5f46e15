/*
 * Holds one full-screen ad entry parsed from JSON: keys image, channel, type and orientation map
 * to properties that default to null.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FullScreenAdResponse(
    @Json(name = "image")
    val gifLink: String? = null,
    @Json(name = "channel")
    val channelId: Int? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "orientation")
    val orientation: String? = null,
)
