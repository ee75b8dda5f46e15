/*
 * Fetches age ranges through the repository's network data source and turns each NetworkResponse
 * variant into a DataResource, keeping the body on success and building a ResourceError from the
 * error message otherwise.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

class AgeRangesFetcher(private val repository: OurArenaRepositoryImpl) {
    suspend fun fetch(): DataResource<*, *> {
        return when (val response = repository.networkDataSource.getAgeRanges()) {
            is NetworkResponse.Success -> DataResource.Success(response.body)
            is NetworkResponse.ApiError -> {
                val error = response.body
                // The HTTP status code is attached only for API errors; the network and unknown
                // branches build the error without one and pass a null server code.
                DataResource.Error(ResourceError(error.error?.message, error.error?.serverErrorCode), response.code)
            }
            is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(response.error.message, null))
            is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(response.error?.message, null))
        }
    }
}
