/*
 * Sends a verify-top-channel request built from the phone number, flavor value, password and code,
 * and maps each NetworkResponse case to a DataResource.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.request.VerifyTopChannelRequest
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun UserRepositoryImpl.requestTopChannelVerification(
    phoneNumber: String,
    appFlavor: AppFlavor,
    password: String,
    verificationCode: String
): DataResource<*, *> {
    return when (val response =
        networkDataSource.verifyTopChannel(VerifyTopChannelRequest(phoneNumber, appFlavor.value, password, verificationCode))) {
        is NetworkResponse.Success -> {
            DataResource.Success(response.body)
        }

        is NetworkResponse.ApiError -> {
            // API errors carry the server's message, the server error code and the HTTP status;
            // either field may be null when the body has no error.
            DataResource.Error(
                ResourceError(response.body.error?.message, response.body.error?.serverErrorCode),
                response.code
            )
        }

        is NetworkResponse.NetworkError -> {
            // Network and unknown failures carry only the exception message, with no code.
            DataResource.Error(ResourceError(response.error.message, null))
        }

        is NetworkResponse.UnknownError -> {
            DataResource.Error(ResourceError(response.error?.message, null))
        }


    }
}
