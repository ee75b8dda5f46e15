/*
 * Fetches details only for the user's favorite teams. Favorite ids come from local storage, are
 * joined into one dash-separated filter, and are passed to the network source with the other
 * optional filters. Each NetworkResponse case is mapped onto a DataResource, and every team in a
 * successful body is flagged as favorite before it is returned.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamsResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

class OurArenaTeamsFetcher(
    private val ourArenaRepository: OurArenaRepositoryImpl,
    private val sport: String?,
    private val offset: Int?,
    private val limit: Int?,
    private val divisionIds: String?,
    private val leagueIds: String?,
    private val ageRange: Int?,
    private val sex: String?,
    private val teamName: String?) {

    suspend operator fun invoke(): DataResource<*, *> {
        val favoriteTeams = ourArenaRepository.localDataSource.getFavoriteTeams()
        val favoriteTeamsString = favoriteTeams.joinToString("-")

        // An empty favorites list joins to an empty string, so no request is made and an empty
        // OurArenaTeamsResponse is returned as success. A list [4, 9] would become "4-9".
        if (favoriteTeamsString.isBlank()) {
            return DataResource.Success(OurArenaTeamsResponse())
        }

        return when (val response = ourArenaRepository.networkDataSource.getTeams(
            sport,
            offset,
            limit,
            favoriteTeamsString,
            divisionIds,
            leagueIds,
            ageRange,
            sex,
            teamName
        )) {
            is NetworkResponse.Success -> {
                response.body.teams.forEach { it.favorite = true }
                DataResource.Success(response.body)
            }
            is NetworkResponse.ApiError -> {
                // Only the API error case keeps the HTTP code and the server error code. Network
                // and unknown errors carry just the message.
                DataResource.Error(
                    ResourceError(
                        response.body.error?.message,
                        response.body.error?.serverErrorCode
                    ),
                    response.code
                )
            }
            is NetworkResponse.NetworkError -> DataResource.Error(
                ResourceError(response.error.message, null)
            )
            is NetworkResponse.UnknownError -> DataResource.Error(
                ResourceError(response.error?.message, null)
            )
        }
    }
}
