package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

/**
 * stores the notification flag of the event locally, then loads the event from the network;
 * DataResource.Success holds the events, each marked by whether its id is in the stored notification list;
 * DataResource.Error holds a ResourceError
 */
suspend fun OurArenaRepositoryImpl.ArenaEventNotificationSync(eventId: Int?, notify: Boolean): DataResource<*, *> {

    // A null id returns an error before anything is stored or fetched.
    eventId ?: return DataResource.Error(ResourceError("event id is null", null))

    // The flag is stored first, so it stays changed even if the request fails.
    val list = localDataSource.updateNotificationEvent(eventId, notify)

    return when (val response = networkDataSource.getEvents(eventId.toString())) {

        is NetworkResponse.Success -> {
            val responseWrapper = response.body

            for (arenaEvent in responseWrapper.events) {
                // The server's notification value is replaced by membership in the stored id list.
                arenaEvent.notification = list.contains(arenaEvent.id)
            }

            DataResource.Success(responseWrapper)
        }

        is NetworkResponse.ApiError -> {
            val body = response.body
            // Only API errors carry the HTTP status code.
            DataResource.Error(
                ResourceError(
                    body.error?.message,
                    body.error?.serverErrorCode
                ),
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
