/*
 * Loads arena events through the repository's network source and marks each returned event with
 * local notification and favorite flags. Both local id lists are read first, and they decide the
 * id filter and whether a request is made at all; every other filter passes through unchanged.
 * Each NetworkResponse variant maps to a DataResource: success carries the marked body, an API
 * error carries the server message, the server error code and the response code, and network or
 * unknown errors carry only a message.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

suspend fun OurArenaEventsLoader(
    repository: OurArenaRepositoryImpl,
    getOnlyFavorites: Boolean,
    ids: String?,
    sport: String?,
    teamIds: String?,
    sex: String?,
    ageRange: Int?,
    divisionIds: String?,
    leagueIds: String?,
    offset: Int?,
    limit: Int?,
    start: Long?,
    end: Long?,
    teamName: String?,
    listType: Int?,
    roundId: Int?
): DataResource<OurArenaEventsResponse, ResourceError> {
    val localSource = repository.localDataSource
    val notifications = localSource.getNotificationEvents()
    val favoriteEvents = localSource.getFavoriteEvents()
    // With getOnlyFavorites set, the favorite ids joined by "-" replace ids: ids 4 and 9 give "4-9".
    val effectiveId = if (getOnlyFavorites && favoriteEvents.isNotEmpty()) {
        favoriteEvents.joinToString("-")
    } else {
        ids
    }
    // With getOnlyFavorites set but no favorites, an empty response returns without any network call.
    if (favoriteEvents.isEmpty() && getOnlyFavorites) {
        return DataResource.Success(OurArenaEventsResponse())
    }
    val networkSource = repository.networkDataSource
    // roundId is sent as a string, and null stays null.
    val response = networkSource.getEvents(
        effectiveId,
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
        roundId?.toString()
    )
    val result: DataResource<OurArenaEventsResponse, ResourceError> = when (response) {
        is NetworkResponse.Success -> {
            val body = response.body
            // Flags are set in place on the body's own event objects, so the returned body is the
            // same instance. An id that is in both lists gets both flags set to true.
            for (event in body.events) {
                event.notification = notifications.contains(event.id)
                event.favorite = favoriteEvents.contains(event.id)
            }
            DataResource.Success(body)
        }
        is NetworkResponse.ApiError -> {
            val errorResponse = response.body
            // The error body may be null; then both the message and the server error code are
            // null.
            val errorBody = errorResponse.error
            DataResource.Error(
                ResourceError(errorBody?.message, errorBody?.serverErrorCode),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> {
            // Unlike ApiError, no response code is passed here or for unknown errors.
            DataResource.Error(ResourceError(response.error.message, null))
        }
        is NetworkResponse.UnknownError -> {
            val throwable = response.error
            // The throwable may be null, which leaves the message null too.
            DataResource.Error(ResourceError(throwable?.message, null))
        }
    }
    return result
}
