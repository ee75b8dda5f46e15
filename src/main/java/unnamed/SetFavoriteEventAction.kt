/*
 * Sends one event, together with the current listing filters, to the repository's
 * setFavoriteForEvent, with the loading flag raised around the call. It posts the result to the
 * same LiveData that FetchArenaEventsAction fills, so observers of that LiveData receive both
 * results.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaEventsViewModel

/**
 * Takes the listing filters except ids, plus the event and getOnlyFavorites, and passes them to
 * the repository unchanged.
 */
suspend fun SetFavoriteEventAction(
    viewModel: OurArenaEventsViewModel, sport: String?, teamIds: String?, sex: String?, ageRange: Int?, divisionIds: String?, leagueIds: String?, offset: Int?, limit: Int?, start: Long?, end: Long?, teamName: String?, listType: Int?, roundId: Int?, event: OurArenaEventResponse, getOnlyFavorites: Boolean
) {
    // A throw from the suspending call skips both the reset and the post.
    LoadingIndicator.setLoading(true, viewModel.mutableData)

    val result =
        viewModel.repository.setFavoriteForEvent(
            sport,
            teamIds,
            sex,
            ageRange,
            divisionIds,
            leagueIds,
            offset,
            limit,
            start,
            end,
            teamName,
            listType,
            roundId,
            event,
            getOnlyFavorites
        )

    LoadingIndicator.setLoading(false, viewModel.mutableData)
    viewModel.mutableData.postValue(result)
}
