/*
 * Loads favourite teams for the view model, passes every filter straight to the repository, and
 * posts the result to mutableData once loading is switched off.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaFavoriteTeamsViewModel

suspend fun OurArenaFavoriteTeamsViewModel.fetchTeamsFavorite(
    sport: String?, team_id: Int?, league_id: Int?,
    language: String?, country_code: String?,
    season_id: Int?, team_name: String?, Authorization: String?
)
{
    LoadingIndicator.setLoading(true, mutableData)
    // If this call throws, loading stays on and nothing is posted.
    val dataResource = repository.getTeamFavorites(
        sport,
        team_id,
        league_id,
        language,
        country_code,
        season_id,
        team_name,
        Authorization
    )
    LoadingIndicator.setLoading(false, mutableData)
    mutableData.postValue(dataResource)
}
