package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The current score of one Our Arena event.
 */
@JsonClass(generateAdapter = true)
data class OurArenaScoreResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "home_team_score") val homeTeamScore: Int? = null,
    @Json(name = "away_team_score") val awayTeamScore: Int? = null
)
