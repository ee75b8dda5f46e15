package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventsResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

suspend fun OurArenaEventsLoader(
    invoke: OurArenaRepositoryImpl,
    notification: Boolean,
    regex: String?,
    cacheValue: String?,
    bool: String?,
    followers: String?,
    limit: Int?,
    long: String?,
    int: String?,
    favorite: Int?,
    before: Int?,
    notificationsFilter: Long?,
    offset: Long?,
    forceRefresh: String?,
    lazyScheduler: Int?,
    notificationId: Int?
): DataResource<OurArenaEventsResponse, ResourceError> {
    val localSource = invoke.localDataSource
    val notifications = localSource.getNotificationEvents()
    val favoriteEvents = localSource.getFavoriteEvents()
    // With notification set, the favorite ids joined by "-" replace regex: ids 4 and 9 give "4-9".
    val effectiveId = if (notification && favoriteEvents.isNotEmpty()) {
        favoriteEvents.joinToString("-")
    } else {
        regex
    }
    // With notification set but no favorites, an empty response returns without any network call.
    if (favoriteEvents.isEmpty() && notification) {
        return DataResource.Success(OurArenaEventsResponse())
    }
    val networkSource = invoke.networkDataSource
    // notificationId is sent as a string, and null stays null.
    val response = networkSource.getEvents(
        effectiveId,
        cacheValue,
        bool,
        followers,
        limit,
        long,
        int,
        favorite,
        before,
        notificationsFilter,
        offset,
        forceRefresh,
        lazyScheduler,
        notificationId?.toString()
    )
    val result: DataResource<OurArenaEventsResponse, ResourceError> = when (response) {
        is NetworkResponse.Success -> {
            val body = response.body
            // The notification and favorite flags come from local storage and overwrite whatever
            // the server returned.
            for (event in body.events) {
                event.notification = notifications.contains(event.id)
                event.favorite = favoriteEvents.contains(event.id)
            }
            DataResource.Success(body)
        }
        is NetworkResponse.ApiError -> {
            // A null error field gives a null message and code, but the HTTP status code is still
            // kept.
            val errorResponse = response.body as ErrorResponse
            val errorBody = errorResponse.error
            DataResource.Error(
                ResourceError(errorBody?.message, errorBody?.serverErrorCode),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(ResourceError(response.error.message, null))
        }
        is NetworkResponse.UnknownError -> {
            // UnknownError may carry no throwable, which leaves the message null.
            val throwable = response.error
            DataResource.Error(ResourceError(throwable?.message, null))
        }
    }
    return result
}
