/*
 * Loads teams that match the given filters from the view model's repository and posts the result
 * to the view model's mutableData. Loading flags on the same holder are set before the load and
 * cleared after it.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaTeamsViewModel

suspend fun fetchTeamsCoroutine(
    viewModel: OurArenaTeamsViewModel,
    name: String,
    sportId: Int?,
    divisionId: Int?,
    genderName: String?,
    ageRange: String?,
    roundId: Int?,
    startDate: String?,
    endDate: String?
) {
    LoadingIndicator.setLoading(true, viewModel.mutableData)
    // conferenceId is always null, so conference is never used as a filter.
    val result = viewModel.repository.getTeams(
        name = name,
        sportId = sportId,
        divisionId = divisionId,
        conferenceId = null,
        gender = genderName,
        ageRange = ageRange,
        roundId = roundId,
        startDate = startDate,
        endDate = endDate
    )
    LoadingIndicator.setLoading(false, viewModel.mutableData)
    viewModel.mutableData.postValue(result)
}
