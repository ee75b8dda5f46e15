/*
 * Requests an OTP through the user repository's network source and turns each of the four
 * NetworkResponse outcomes into a DataResource success or error.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun requestOtpCoroutine(
    repository: UserRepositoryImpl,
    partnerId: Int?,
    phoneNumber: String?,
    provider: String?,
    type: String?
): DataResource<*, *> {
    return when (val response =
        repository.networkDataSource.newRequestOtp(partnerId, phoneNumber, provider, type)) {
        is NetworkResponse.Success -> {
            DataResource.Success(response.body)
        }
        is NetworkResponse.ApiError -> {
            val apiError = response.body.error

            // The explicit return leaves the function at once, yielding the same value the when
            // expression would have produced, so callers see no difference from the other
            // branches.
            return DataResource.Error(
                ResourceError(apiError?.message, apiError?.serverErrorCode),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(ResourceError(response.error.message, null))
        }
        is NetworkResponse.UnknownError -> {
            // UnknownError's error may be null, so the stored message can be null here.
            DataResource.Error(ResourceError(response.error?.message, null))
        }
    }
}
