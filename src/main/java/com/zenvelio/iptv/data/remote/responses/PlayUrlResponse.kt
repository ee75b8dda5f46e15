/*
 * Moshi generates an adapter for this class that maps the url_type, channel_url, max and error
 * keys onto the renamed properties. A missing channel_url leaves streamUrl as an empty string.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlayUrlResponse(
    @Json(name = "url_type") val streamType: Int?,
    @Json(name = "channel_url") var streamUrl: String = "",
    @Json(name = "max") var delay: Int? = null,
    @Json(name = "error") var error: Error? = null
) : BaseResponse()
