/*
 * Fetches the active billing account from the repository's network source and maps each
 * NetworkResponse case to a DataResource. A success keeps the body, and every failure becomes a
 * ResourceError with a message and an optional server code.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

class GetActiveBillingAccountAction constructor(
    private val repository: UserRepositoryImpl,
) {
    suspend operator fun invoke() = repository.networkDataSource.getActiveBillingAccount().let {
        // Only ApiError passes on the HTTP status, and it assumes its body is an ErrorResponse.
        // Network and unknown failures carry just the exception message.
        when (it) {
            is NetworkResponse.Success ->
                DataResource.Success(it.body)

            is NetworkResponse.ApiError ->
                DataResource.Error(ResourceError(
                        (it.body as ErrorResponse).error?.message,
                        (it.body as ErrorResponse).error?.serverErrorCode), it.code)

            is NetworkResponse.NetworkError ->
                DataResource.Error(ResourceError(
                        it.error.message,
                        null))
            is NetworkResponse.UnknownError ->
                DataResource.Error(ResourceError(
                        it.error?.message,
                        null))
        }
    }
}
