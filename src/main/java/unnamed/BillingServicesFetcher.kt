/*
 * Fetches the active billing services list through the user repository's network data source and
 * converts the NetworkResponse into a DataResource, with success carrying the body and every
 * failure carrying a ResourceError.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

class BillingServicesFetcher(private val repository: UserRepositoryImpl) {
    suspend fun fetch(): DataResource<Any?, *> {
        return when (val response = repository.networkDataSource.getActiveBillingServicesList()) {
            is NetworkResponse.Success -> DataResource.Success(response.body)
            is NetworkResponse.ApiError -> {
                // The API error body is cast to ErrorResponse before its nested message and server
                // error code are read, and either may be null.
                val error = response.body as ErrorResponse
                DataResource.Error(ResourceError(error.error?.message, error.error?.serverErrorCode), response.code)
            }
            is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(response.error.message, null))
            is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(response.error?.message, null))
        }
    }
}
