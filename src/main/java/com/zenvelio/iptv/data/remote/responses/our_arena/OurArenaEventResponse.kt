/*
 * Models one sports event that a Moshi-generated adapter reads from JSON and that Parcelize lets
 * Android components pass along. Each @Json name maps a JSON key onto a property, some under a
 * different property name. The two ignored flags never come from JSON and start as false.
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Defaults apply only when a key is absent. An explicit JSON null for a nullable field gives null.
 * For the non-null id or sport it fails parsing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OurArenaEventResponse (
    @Json(name = "id") val id: Int,
    @Json(name = "name") var name: String? = "",
    @Json(name = "sport") var sport: String = "",
    @Json(name = "status") var status: OurArenaEventStatus?,
    @Json(name = "home_team_logo") var homeTeamLogo: String? = "",
    @Json(name = "home_team_score") var homeTeamScore: Int? = 0,
    @Json(name = "away_team_logo") var awayTeamLogo: String? = null,
    @Json(name = "away_team_score") var awayTeamScore: Int? = 0,
    @Json(name = "home_team_name") var homeTeamName: String? = null,
    @Json(name = "away_team_name") var awayTeamName: String? = null,
    @Json(name = "thumb_url") var thumbUrl: String? = null,
    @Json(name = "league") var league: String? = null,
    @Json(name = "division") var division: String? = null,
    @Json(name = "round") var roundName: String? = null,
    @Json(name = "round_id") var roundId: Int? = null,
    @Json(name = "sex") var sex: String? = null,
    @Json(name = "age_range") var ageRange: String? = null,
    @Json(name = "start_date") val start: DateTime?,
    @Json(name = "end_date") val stop: DateTime?,
    @Json(ignore = true) var notification: Boolean = false,
    @Json(ignore = true) var favorite: Boolean = false
) : Parcelable
