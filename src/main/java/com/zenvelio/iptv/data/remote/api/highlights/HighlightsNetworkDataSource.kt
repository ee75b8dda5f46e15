/*
 * Thin layer over HighlightAPIService that adds sid and sidName from Prefs to each highlights
 * request, so callers supply only the sport, league and event ids. The service is created through
 * HighlightsAPIClient.create on first use and reused by all later calls. passableConstants is
 * captured only for that creation. Each method is a suspend function that passes the
 * NetworkResponse back unchanged.
 */
package com.zenvelio.iptv.data.remote.api.highlights

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport

@Suppress("unused")
class HighlightsNetworkDataSource(
    val client: HighlightsAPIClient,
    val prefs: Prefs,
    passableConstants: PassableConstants
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * service. Prefs values are read on every request, so a changed session applies to the next
     * call.
     */
    private val highlightService: Lazy<HighlightAPIService> = lazy { client.create(passableConstants) }

    suspend fun getHighlightedSports(): NetworkResponse<List<HighlightSport>, ErrorResponse> = highlightService.value.getSports(
        sid = prefs.sid,
        sidName = prefs.sidName
    )

    suspend fun getLeaguesFor(sportId: Int): NetworkResponse<List<HighlightLeague>, ErrorResponse> = highlightService.value.getLeagues(
        sportId = sportId,
        sid = prefs.sid,
        sidName = prefs.sidName
    )

    suspend fun getEventsFor(sportId: Int, leagueId: Int): NetworkResponse<List<HighlightEvent>, ErrorResponse> = highlightService.value.getLeagueEvents(
        sportId = sportId,
        leagueId = leagueId,
        sid = prefs.sid,
        sidName = prefs.sidName
    )

    suspend fun getEventFor(sportId: Int, leagueId: Int, eventId: Int): NetworkResponse<HighlightEvent, ErrorResponse> = highlightService.value.getEvent(
        sportId = sportId,
        leagueId = leagueId,
        eventId = eventId,
        sid = prefs.sid,
        sidName = prefs.sidName
    )

    suspend fun getHighlightsFor(sportId: Int, leagueId: Int, eventId: Int): NetworkResponse<List<Highlight>, ErrorResponse> = highlightService.value.getEventHighlights(
        sportId = sportId,
        leagueId = leagueId,
        eventId = eventId,
        sid = prefs.sid,
        sidName = prefs.sidName
    )
}
