/*
 * Sends a team's favorite flag and details to the repository, setting the loading flag around the
 * call and then posting the repository's result. teamId must be non-null.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaTeamsViewModel

suspend fun updateFavoriteTeam(
    viewModel: OurArenaTeamsViewModel,
    teamId: Int?,
    favorite: Boolean?,
    nickname: String?,
    wins: Int?,
    losses: Int?,
    coachName: String?,
    venueName: String?,
    foundedYear: Int?,
    shortName: String?,
    logoUrl: String?
) {
    LoadingIndicator.setLoading(true, viewModel.mutableData)
    val resource = viewModel.repository.updateFavoriteTeam(
        teamId!!, favorite, nickname, wins, losses, coachName, venueName, foundedYear, shortName,
        logoUrl
    )
    LoadingIndicator.setLoading(false, viewModel.mutableData)
    viewModel.mutableData.postValue(resource)
}
