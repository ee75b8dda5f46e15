/*
 * Holds one match record read from a JSON response with Moshi. It has sixteen nullable string
 * fields and a list of Bet entries, and each field is tied to its JSON key by @Json.
 */
package com.zenvelio.iptv.data.remote.responses.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because of generateAdapter = true, Moshi looks up MatchJsonAdapter for this class. The bets
 * default is an empty list, so a Match built without bets still carries a usable list.
 */
@JsonClass(generateAdapter = true)
data class Match(
    @Json(name = "liveId") val liveId: String?,
    @Json(name = "matchId") val matchId: String?,
    @Json(name = "channelId") val channelId: String?,
    @Json(name = "programId") val programId: String?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "sport") val sport: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "tournament") val tournament: String?,
    @Json(name = "homeTeamId") val homeTeamId: String?,
    @Json(name = "homeTeam") val homeTeam: String?,
    @Json(name = "awayTeamId") val awayTeamId: String?,
    @Json(name = "awayTeam") val awayTeam: String?,
    @Json(name = "active") val active: String?,
    @Json(name = "matchStatus") val matchStatus: String?,
    @Json(name = "matchTime") val matchTime: String?,
    @Json(name = "matchTimeExtended") val matchTimeExtended: String?,
    @Json(name = "bets") val bets: List<Bet> = emptyList()
)
