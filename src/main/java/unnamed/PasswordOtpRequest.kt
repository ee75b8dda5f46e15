/*
 * Suspend function object that asks the repository's network data source for a password-change OTP
 * for the email, then maps the NetworkResponse to a DataResource: Success wraps the body, and
 * every failure kind becomes an Error.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class PasswordOtpRequest(val repository: UserRepositoryImpl, val email: String) : suspend (CoroutineScope) -> DataResource<*, *> {
    /**
     * Only ApiError keeps the HTTP code and server error code; network and unknown errors keep
     * just the exception message, which may be null for unknown errors.
     */
    override suspend fun invoke(p1: CoroutineScope): DataResource<*, *> = when (val networkResponse = repository.networkDataSource.requestOTPForPasswordChange(email)) {
        is NetworkResponse.ApiError -> DataResource.Error(ResourceError(networkResponse.body.error?.message, networkResponse.body.error?.serverErrorCode), networkResponse.code)
        is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(networkResponse.error.message, null))
        is NetworkResponse.Success -> DataResource.Success(networkResponse.body)
        is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(networkResponse.error?.message, null))
    }
}
