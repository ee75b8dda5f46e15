/*
 * Loads the rounds for one roundId through the repository's network data source and maps the
 * response into DataResource, keeping server error details only for API errors.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

class OurArenaRoundsFetcher(
    private val repository: OurArenaRepositoryImpl,
    private val roundId: Int
) {
    /**
     * ApiError uses the server's message and serverErrorCode plus the response code. Network and
     * unknown failures keep only the exception message and a null server code.
     */
    suspend fun fetch() = when (val response = repository.networkDataSource.getRoundsFor(roundId)) {
        is NetworkResponse.Success -> DataResource.Success(response.body)
        is NetworkResponse.ApiError -> DataResource.Error(
            ResourceError(
                response.body.error?.message,
                response.body.error?.serverErrorCode
            ), response.code
        )
        is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(response.error.message, null))
        is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(response.error?.message, null))
    }
}
