/*
 * Requests scores for the user from the network source and turns the response into a DataResource.
 * A success body is wrapped unchanged, with nothing stored locally.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

suspend fun OurArenaScoresLoader(repository: OurArenaRepositoryImpl, userId: String?): DataResource<*, *> {
    // A null userId is passed through to the network call as is.
    return when(val response = repository.networkDataSource.getScoresFor(userId)) {
        is NetworkResponse.Success -> {
            DataResource.Success(response.body)
        }
        is NetworkResponse.ApiError -> {
            // The error object may be absent, which leaves both the message and the server code
            // null while the HTTP status is kept.
            DataResource.Error(ResourceError(response.body.error?.message,
                        response.body.error?.serverErrorCode), response.code)
        }
        is NetworkResponse.NetworkError -> {
            // Network and unknown failures keep only the exception message, with no server code or
            // status.
            DataResource.Error(ResourceError(response.error.message, null
            ))
        }
        is NetworkResponse.UnknownError -> {
            DataResource.Error(ResourceError(response.error?.message, null
            ))
        }
    }
}
