/*
 * Fetches sports from the arena repository's network source and maps the result onto a
 * DataResource: the success body is returned unchanged, and each failure becomes
 * DataResource.Error holding a ResourceError.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

suspend fun OurArenaSportsFetcher(receiver: OurArenaRepositoryImpl): DataResource<*, *> {
    val response = receiver.networkDataSource.getSports()
    return when (response) {
        is NetworkResponse.Success -> {
            DataResource.Success(response.body)
        }
        is NetworkResponse.ApiError -> {
            // Message and server code come from the error body, which may lack an error object,
            // and the HTTP code is attached as well.
            DataResource.Error(
                ResourceError(
                    response.body.error?.message,
                    response.body.error?.serverErrorCode
                ),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(
                ResourceError(response.error.message, null)
            )
        }
        is NetworkResponse.UnknownError -> {
            DataResource.Error(
                ResourceError(response.error?.message, null)
            )
        }
    }
}
