/*
 * Sends the OTP confirmation request straight to the network data source and turns its
 * NetworkResponse into a DataResource, with no local reads or writes.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun ConfirmOtpLambda(
    repository: UserRepositoryImpl,
    partnerId: Int?,
    phoneNumber: String?,
    provider: String?,
    otp: String?,
    password: String?,
    type: String?
): DataResource<*, *> {
    // Every argument is passed on unchanged and may be null. On success the body is returned as it
    // is. For UnknownError the message may be null, because its error is nullable.
    return when(val response = repository.networkDataSource.newConfirmOtp(partnerId, phoneNumber, provider, otp, password, type)) {
        is NetworkResponse.Success -> DataResource.Success(response.body)
        is NetworkResponse.ApiError -> {
            DataResource.Error(
                ResourceError(
                    response.body.error?.message,
                    response.body.error?.serverErrorCode
                ),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> DataResource.Error(
            ResourceError(
            response.error.message,null)
        )
        is NetworkResponse.UnknownError -> DataResource.Error(
            ResourceError(
            response.error?.message,null)
        )
    }
}
