/*
 * Fetches the channel groups from the network source and maps each of the four network outcomes to
 * a DataResource. On success, parseAndStoreGroups parses and stores the body locally, using the
 * adult flag, and its result is wrapped. ApiError also carries the server message, the server
 * error code and the HTTP status.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.ChannelRepositoryImpl

suspend fun ChannelGroupsLoader2(repository: ChannelRepositoryImpl, https: Int, single: Int?, adultEnabled: Boolean): DataResource<*, *> {
    return when(val response = repository.networkDataSource.getGroupsWithChannels(https, single)) {
        is NetworkResponse.Success -> {
            val result = repository.localDataSource.parseAndStoreGroups(response.body, adultEnabled)
            DataResource.Success(result)
        }
        is NetworkResponse.ApiError -> {
            // Only this branch passes response.code; the network and unknown branches build an
            // Error without a status.
            DataResource.Error(
                ResourceError(
                    response.body.error?.message,
                    response.body.error?.serverErrorCode
                ),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(ResourceError(response.error.message, null))
        }
        is NetworkResponse.UnknownError -> {
            // Here the error itself may be null, so the message can be null as well.
            DataResource.Error(ResourceError(response.error?.message, null))
        }
    }
}
