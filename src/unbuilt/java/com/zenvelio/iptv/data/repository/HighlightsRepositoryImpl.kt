package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.api.highlights.HighlightsNetworkDataSource
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import kotlinx.coroutines.withContext

class HighlightsRepositoryImpl(
    private val dispatchers: AppDispatchers,
    private val networkDataSource: HighlightsNetworkDataSource
) : HighlightsRepository {

    /**
     * Every method switches to io and forwards to the network source without caching.
     */
    override suspend fun getHighlightedSports(): DataResource<List<HighlightSport>, ResourceError>   = withContext(dispatchers.io) {
        return@withContext networkDataSource.fetchHighlightedSports()
    }

    override suspend fun getHighlightedSportsLeagues(sportId: Int): DataResource<List<HighlightLeague>, ResourceError>   = withContext(dispatchers.io) {
        return@withContext networkDataSource.fetchSportLeagues(sportId)
    }

    override suspend fun getLeagueEvents(
        sportId: Int,
        leagueId: Int
    ): DataResource<List<HighlightEvent>, ResourceError>   = withContext(dispatchers.io) {
        // The arguments are passed narrowest first (league, then sport), the reverse of this
        // method's own order.
        return@withContext networkDataSource.fetchLeagueEvents(leagueId, sportId)

    }

    override suspend fun getEvent(
        sportId: Int,
        leagueId: Int,
        eventId: Int
    ): DataResource<HighlightEvent?, ResourceError>   = withContext(dispatchers.io) {
        // The ids are passed as event, league, sport, which is the reverse of the parameter order.
        return@withContext networkDataSource.getEvent(eventId, leagueId, sportId)
    }

    override suspend fun getEventHighlights(
        sportId: Int,
        leagueId: Int,
        eventId: Int
    ): DataResource<List<Highlight>, ResourceError>   = withContext(dispatchers.io) {
        // The same reversed order applies here: event, league, sport.
        return@withContext networkDataSource.fetchEventHighlights(eventId, leagueId, sportId)
    }
}
