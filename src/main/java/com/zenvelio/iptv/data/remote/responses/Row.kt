/*
 * Moshi model for one titled row of adverts with a position; all three keys are required.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Row(
    @Json(name = "adverts") val adverts: List<Advert>,
    @Json(name = "position") val position: Int,
    @Json(name = "title") val title: String
)
