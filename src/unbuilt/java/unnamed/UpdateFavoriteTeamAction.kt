/*
 * Sends a favorite-team update for an OurArenaFavoriteTeamsViewModel. It raises the loading state,
 * passes every team field unchanged to the repository, lowers loading, then posts the repository
 * result to mutableData.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaFavoriteTeamsViewModel

suspend fun updateFavoriteTeamAction(
    model: OurArenaFavoriteTeamsViewModel,
    teamId: Int,
    isFavorite: Boolean?,
    teamName: String?,
    position: Int?,
    userSportId: Int?,
    teamLogo: String?,
    shortName: String?,
    leagueId: Int?,
    teamColor: String?,
    leagueName: String?,
) {
    LoadingIndicator.postLoading(true, model.mutableData)
    val result =
        model.repository.updateFavoriteTeam(
            teamId,
            isFavorite,
            teamName,
            position,
            userSportId,
            teamLogo,
            shortName,
            leagueId,
            teamColor,
            leagueName,
        )
    // Loading is cleared before the result is posted.
    LoadingIndicator.postLoading(false, model.mutableData)
    model.mutableData.postValue(result)
}
