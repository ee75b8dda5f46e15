package unnamed

import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsLeagueEventsViewModel

/**
 * Loads the league events through the repository and posts the result, toggling the loading state around the call.
 */
class LeagueEventsCoroutine(
    private val viewModel: HighlightsLeagueEventsViewModel,
    private val leagueId: Int,
    private val seasonId: Int,
) {
    suspend fun run() {
        LoadingIndicator.setLoading(true, viewModel.mutableData)
        // If this throws, the loading state stays set and nothing is posted.
        val result = viewModel.repository.getLeagueEvents(leagueId, seasonId)
        LoadingIndicator.setLoading(false, viewModel.mutableData)
        // postValue lets this run off the main thread.
        viewModel.mutableData.postValue(result)
    }
}
