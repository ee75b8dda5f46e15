package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaEventsViewModel

/**
 * Every filter goes to the repository as given, and null filters stay null.
 */
suspend fun FetchArenaEventsAction(
    viewModel: OurArenaEventsViewModel, sport: String?, league: String?, season: String?, team_id: String?, round: Int?, country: String?, exclude_country: String?, past_x_days: Int?, next_x_days: Int?, start_timestamp: Long?, end_timestamp: Long?, event_query: String?, in_progress_and_upcoming_order: Int?, in_progress_and_upcoming_limit: Int?, featured: Boolean
) {
    // Loading and the result share viewModel.mutableData. The flag is cleared before the result is
    // posted.
    LoadingIndicator.setLoading(true, viewModel.mutableData)
    val result =
        viewModel.repository.getEventsForSport(
            sport,
            league,
            season,
            team_id,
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
            featured
        )

    LoadingIndicator.setLoading(false, viewModel.mutableData)
    viewModel.mutableData.postValue(result)
}
