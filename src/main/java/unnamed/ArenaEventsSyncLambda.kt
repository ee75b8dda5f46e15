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
    searchTerm: String?,
    category: String?,
    league: String?,
    seasonId: Int?,
    sportType: String?,
    teamFilter: String?,
    pageSize: Int?,
    pageNumber: Int?,
    fromTimestamp: Long?,
    toTimestamp: Long?,
    status: String?,
    limit: Int?,
    offset: Int?,
): DataResource<OurArenaEventsResponse, ResourceError> {
    // Favourite ids are read before the request so every returned event can be flagged from local
    // storage.
    val prefsFavEventIds = repository.localDataSource.getFavoriteEvents()

    // Flips this event's stored notification flag before the request, so the change is kept even
    // if the request then fails.
    val prefsNotificationIds = repository.localDataSource.updateNotificationEvent(event.id, !event.notification)

    return when (val response = repository.networkDataSource.getEvents(
        event.id.toString(), searchTerm, category, league, seasonId, sportType, teamFilter, pageSize,
        pageNumber, fromTimestamp, toTimestamp, status, limit, offset?.toString()
    ) ) {
        is NetworkResponse.Success -> {
            // The notification and favourite flags on every item are overwritten from the local id
            // sets, replacing whatever the response held.
            for (item in response.body.events) {
                item.notification = prefsNotificationIds.contains(item.id)
                item.favorite = prefsFavEventIds.contains(item.id)
            }

            DataResource.Success(response.body)
        }
        is NetworkResponse.ApiError -> {
            // Only API errors keep the response code; the network and unknown branches below pass
            // none.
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
