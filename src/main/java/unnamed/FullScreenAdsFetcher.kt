/*
 * Requests full-screen ads for one placement through the repository's network data source and
 * converts each NetworkResponse variant into a DataResource result.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

class FullScreenAdsFetcher(
    private val repository: UserRepositoryImpl,
    private val placement: String
) {
    suspend fun fetch() = when (
        val response = repository.networkDataSource.getFullScreenAds(
            placement
        )
    ) {
        is NetworkResponse.Success -> DataResource.Success(response.body)
        is NetworkResponse.ApiError -> {
            // Only an API error carries a server error code and the response code. For network and
            // unknown failures the error holds just the exception message, which is null when an
            // unknown error has no exception.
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
