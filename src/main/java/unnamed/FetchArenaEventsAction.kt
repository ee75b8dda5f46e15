/*
 * Fetches arena events through the view model's repository, passing every filter unchanged, then
 * posts the repository result to the view model's LiveData once the loading flag has been cleared.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaEventsViewModel

suspend fun FetchArenaEventsAction(
    viewModel: OurArenaEventsViewModel, ids: String?, sport: String?, teamIds: String?, sex: String?, ageRange: Int?, divisionIds: String?, leagueIds: String?, offset: Int?, limit: Int?, start: Long?, end: Long?, teamName: String?, listType: Int?, roundId: Int?, getOnlyFavorites: Boolean
) {
    // The flag is raised before the suspending call so it covers the whole request, but a throw
    // skips both the reset and the post below.
    LoadingIndicator.setLoading(true, viewModel.mutableData)
    val result =
        viewModel.repository.getEventsForSport(
            ids,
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
            getOnlyFavorites
        )

    LoadingIndicator.setLoading(false, viewModel.mutableData)
    viewModel.mutableData.postValue(result)
}
