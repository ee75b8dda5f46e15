package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A league of an Our Arena sport; -1 stands for all.
 */
@JsonClass(generateAdapter = true)
data class OurArenaLeagueResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
