package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A round of an Our Arena league; -1 stands for all.
 */
@JsonClass(generateAdapter = true)
data class OurArenaRoundResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
