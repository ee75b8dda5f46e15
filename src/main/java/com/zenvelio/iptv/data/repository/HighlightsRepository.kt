/*
 * Declares a highlights lookup that moves down the levels sport, league, event and highlight
 * clips. Each call needs the ids of every level above it and returns a DataResource with
 * ResourceError.
 */
package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport

interface HighlightsRepository {
    suspend fun getHighlightedSports(): DataResource<List<HighlightSport>, ResourceError>
    suspend fun getHighlightedSportsLeagues(sportId: Int): DataResource<List<HighlightLeague>, ResourceError>
    /**
     * Events are chosen by the pair of sport and league.
     */
    suspend fun getLeagueEvents(sportId: Int, leagueId: Int): DataResource<List<HighlightEvent>, ResourceError>
    /**
     * Needs all three ids to find a single event.
     */
    suspend fun getEvent(sportId: Int, leagueId: Int, eventId: Int): DataResource<HighlightEvent, ResourceError>
    suspend fun getEventHighlights(sportId: Int, leagueId: Int, eventId: Int): DataResource<List<Highlight>, ResourceError>
}
