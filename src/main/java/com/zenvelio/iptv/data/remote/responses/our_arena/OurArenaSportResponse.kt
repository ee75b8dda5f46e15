package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An Our Arena sport; hasDivision tells whether its leagues are grouped in divisions.
 */
@JsonClass(generateAdapter = true)
data class OurArenaSportResponse(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "sport") val name: String = "",
    @Json(name = "has_divisions") val hasDivision: Boolean = false
)
