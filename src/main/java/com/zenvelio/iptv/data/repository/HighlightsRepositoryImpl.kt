/*
 * Implements HighlightsRepository by running each lookup on the IO dispatcher and returning the
 * helper's DataResource directly, with no cast. Four of the five methods pass this repository to
 * their helper, which gives it access to the internal networkDataSource. getEventHighlights is the
 * exception: it calls a fetchHighlights overload that takes only the three ids. Each level's ids
 * are passed through in the same order as they are declared.
 */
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
import unnamed.fetchHighlights
import unnamed.fetchHighlightsEvents
import unnamed.fetchLeagues
import unnamed.highlightsEventCoroutine

class HighlightsRepositoryImpl(
    private val dispatchers: AppDispatchers,
    internal val networkDataSource: HighlightsNetworkDataSource
) : HighlightsRepository {

    override suspend fun getHighlightedSports(): DataResource<List<HighlightSport>, ResourceError>   = withContext(dispatchers.io) {
        // Uses the fetchHighlights overload that takes the repository, which is distinct from the
        // three-Int overload used in getEventHighlights.
        return@withContext fetchHighlights(this@HighlightsRepositoryImpl)
    }

    override suspend fun getHighlightedSportsLeagues(sportId: Int): DataResource<List<HighlightLeague>, ResourceError>   = withContext(dispatchers.io) {
        return@withContext fetchLeagues(this@HighlightsRepositoryImpl, sportId)
    }

    override suspend fun getLeagueEvents(
        sportId: Int,
        leagueId: Int
    ): DataResource<List<HighlightEvent>, ResourceError>   = withContext(dispatchers.io) {
        return@withContext fetchHighlightsEvents(this@HighlightsRepositoryImpl, sportId, leagueId)
    }

    override suspend fun getEvent(
        sportId: Int,
        leagueId: Int,
        eventId: Int
    ): DataResource<HighlightEvent, ResourceError>   = withContext(dispatchers.io) {
        // Loads a single event, as opposed to the list returned by getLeagueEvents.
        return@withContext highlightsEventCoroutine(this@HighlightsRepositoryImpl, sportId, leagueId, eventId)
    }

    override suspend fun getEventHighlights(
        sportId: Int,
        leagueId: Int,
        eventId: Int
    ): DataResource<List<Highlight>, ResourceError>   = withContext(dispatchers.io) {
        // Calls the overload that takes three Ints and receives no repository reference, so
        // nothing here gives it networkDataSource.
        return@withContext fetchHighlights(sportId, leagueId, eventId)
    }
}
