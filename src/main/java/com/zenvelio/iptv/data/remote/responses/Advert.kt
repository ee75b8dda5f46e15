/*
 * Holds one advert record decoded by Moshi. The id, mimage, position, url and action fields are
 * required. The odds map and the three Quota values may be null, and action is read from the
 * action_type key.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Advert(
    @Json(name = "id")
    val id: Int,
    @Json(name = "mimage")
    val mimage: String,
    @Json(name = "position")
    val position: Int,
    @Json(name = "url")
    val url: String,
    @Json(name = "action_type")
    val action: AdvertAction,
    @Json(name = "odds")
    val odds: Map<String, String>?,
    @Json(name = "startQuote")
    val startQuote: Quota?,
    @Json(name = "middleQuote")
    val middleQuote: Quota?,
    @Json(name = "endQuote")
    val endQuote: Quota?
)
