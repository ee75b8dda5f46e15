/*
 * Flips one event's notification setting in local storage, then fetches events from the network
 * and marks each returned event with local favorite and notification flags. The outcome is wrapped
 * in a DataResource. ApiError keeps the server message, server error code and HTTP code.
 * NetworkError and UnknownError keep only the exception message.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

suspend fun ArenaEventsSyncLambda(
    repository: OurArenaRepositoryImpl,
    event: OurArenaEventResponse,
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
    roundId: Int?,
): DataResource<OurArenaEventsResponse, ResourceError> {
    val prefsFavEventIds = repository.localDataSource.getFavoriteEvents()

    // The new value is the opposite of the event's current flag. The collection this returns is
    // what the loop below checks for notification ids.
    val prefsNotificationIds = repository.localDataSource.updateNotificationEvent(event.id, !event.notification)

    return when (val response = repository.networkDataSource.getEvents(
        event.id.toString(), sport, teamIds, sex, ageRange, divisionIds, leagueIds, offset,
        limit, start, end, teamName, listType, roundId?.toString()
    ) ) {
        is NetworkResponse.Success -> {
            // The response items are changed in place. An event whose id is in neither collection
            // ends up with both flags false.
            for (item in response.body.events) {
                item.notification = prefsNotificationIds.contains(item.id)
                item.favorite = prefsFavEventIds.contains(item.id)
            }

            DataResource.Success(response.body)
        }
        is NetworkResponse.ApiError -> {
            DataResource.Error(
                ResourceError(
                    response.body.error?.message,
                    response.body.error?.serverErrorCode
                ),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(response.error.message, null))
        is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(response.error?.message, null))
    }
}
