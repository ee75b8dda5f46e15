/*
 * Fetches one event by league, season and event id, setting the loading state around the call
 * before posting the result.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsEventDetailsViewModel

suspend fun HighlightsEventDetailsViewModel.getEvent(
    leagueId: Int,
    seasonId: Int,
    eventId: Int
) {
    LoadingIndicator.setLoading(true, mutableData)
    val resource = repository.getEvent(leagueId, seasonId, eventId)
    LoadingIndicator.setLoading(false, mutableData)
    mutableData.postValue(resource)
}
