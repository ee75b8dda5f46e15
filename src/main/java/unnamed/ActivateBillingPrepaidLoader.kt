/*
 * Calls the prepaid billing activation endpoint for the given id and turns each of the four
 * network response kinds into a DataResource, so callers handle one success-or-error type.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun ActivateBillingPrepaidLoader(repository: UserRepositoryImpl, id: Int?) : DataResource<*, *> {
    // API errors keep the HTTP code plus the server's message and error code; network and unknown
    // errors carry only the exception message.
    return when (val response = repository.networkDataSource.activateBillingPrepaid(id)) {
        is NetworkResponse.Success -> DataResource.Success(response.body)
        is NetworkResponse.ApiError -> DataResource.Error(
            ResourceError(
                message = response.body.error?.message,
                messageCode = response.body.error?.serverErrorCode
            ), code = response.code
        )
        is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(message = response.error.message, messageCode = null))
        is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(message = response.error?.message, messageCode = null))
    }
}
