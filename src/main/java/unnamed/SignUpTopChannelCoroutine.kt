/*
 * Sends a sign-up request for a phone number and app flavor through the repository's network
 * source, and maps each of the four network response kinds onto a success or error resource.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.request.SignUpTopChannelRequest
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun UserRepositoryImpl.requestSignUpTopChannel(phoneNumber: String, appFlavor: AppFlavor) =
    when (val response = networkDataSource.signUpTopChannel(SignUpTopChannelRequest(phoneNumber, appFlavor.value))) {
        is NetworkResponse.Success -> DataResource.Success(response.body)
        is NetworkResponse.ApiError -> DataResource.Error(
            ResourceError(response.body.error?.message, response.body.error?.serverErrorCode),
            response.code
        )
        is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(response.error.message, null))
        is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(response.error?.message, null))
    }
