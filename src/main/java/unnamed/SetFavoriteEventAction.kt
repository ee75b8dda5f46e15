package unnamed

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaEventsViewModel

/**
 * Takes the listing filters except team_id, plus the event and favorite flag, and passes them to
 * the repository unchanged.
 */
suspend fun SetFavoriteEventAction(
    viewModel: OurArenaEventsViewModel, sport: String?, league: String?, season: String?, round: Int?, country: String?, exclude_country: String?, past_x_days: Int?, next_x_days: Int?, start_timestamp: Long?, end_timestamp: Long?, event_query: String?, in_progress_and_upcoming_order: Int?, in_progress_and_upcoming_limit: Int?, data: OurArenaEventResponse, favorite: Boolean
) {
    LoadingIndicator.setLoading(true, viewModel.mutableData)

    val result =
        viewModel.repository.setFavoriteForEvent(
            sport,
            league,
            season,
            round,
            country,
            exclude_country,
            past_x_days,
            next_x_days,
            start_timestamp,
            end_timestamp,
            event_query,
            in_progress_and_upcoming_order,
            in_progress_and_upcoming_limit,
            data,
            favorite
        )

    // The loading flag is cleared on the same mutableData before the result is posted.
    LoadingIndicator.setLoading(false, viewModel.mutableData)
    viewModel.mutableData.postValue(result)
}
