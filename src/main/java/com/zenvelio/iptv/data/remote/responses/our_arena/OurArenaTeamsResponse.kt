/*
 * Holds a list of teams along with the optional integer fields to and total. teams defaults to an
 * empty list.
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OurArenaTeamsResponse(
    @Json(name = "to")
    var to: Int? = null,
    @Json(name = "teams")
    var teams: List<OurArenaTeamResponse> = emptyList(),
    @Json(name = "total")
    var total: Int? = null
)
