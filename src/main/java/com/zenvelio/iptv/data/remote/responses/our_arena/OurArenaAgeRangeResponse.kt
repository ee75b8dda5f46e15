package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An age range to filter Our Arena events and teams by; -1 stands for all.
 */
@JsonClass(generateAdapter = true)
data class OurArenaAgeRangeResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
