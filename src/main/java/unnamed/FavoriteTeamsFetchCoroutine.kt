/*
 * Saves a team's favorite flag locally, then fetches teams from the network and maps each
 * NetworkResponse kind to a DataResource. On success, returned teams are marked as favorites from
 * the stored IDs.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

suspend fun favoriteTeamsFetchCoroutine(
    repository: OurArenaRepositoryImpl,
    teamId: Int,
    favorite: Boolean?,
    sport: String?,
    offset: Int?,
    limit: Int?,
    divisionIds: String?,
    leagueIds: String?,
    ageRange: Int?,
    sex: String?,
    teamName: String?,
    teamIds: String? = null
): DataResource<*, *> {
    // The local update runs before the request and is not undone if the request fails; the IDs it
    // returns drive the marking in the success branch.
    val favIds = repository.localDataSource.updateFavoriteTeam(teamId, favorite)

    return when (val response = repository.networkDataSource.getTeams(
        sport,
        offset,
        limit,
        teamIds,
        divisionIds,
        leagueIds,
        ageRange,
        sex,
        teamName
    )) {
        is NetworkResponse.Success -> {
            val body = response.body
            // Mark favorite teams
            body.teams.forEach { team ->
                team.favorite = favIds.contains(team.id)
            }
            DataResource.Success(body)
        }
        is NetworkResponse.ApiError -> {
            val error = response.body.error
            // Only API errors carry the HTTP code and a server error code; network and unknown
            // errors pass just a message.
            DataResource.Error(
                ResourceError(error?.message, error?.serverErrorCode),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(ResourceError(response.error.message, null))
        }
        is NetworkResponse.UnknownError -> {
            DataResource.Error(ResourceError(response.error?.message, null))
        }
    }
}
