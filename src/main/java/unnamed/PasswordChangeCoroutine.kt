/*
 * Sends a password change through the repository's network data source and maps each of the four
 * NetworkResponse kinds to a DataResource. Callers therefore see only a Success that carries the
 * body or an Error that carries a message.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun passwordChangeCoroutine(
    repository: UserRepositoryImpl,
    phoneNumber: String,
    newPassword: String,
    otp: String
): DataResource<*, *> {
    val response = repository.networkDataSource.requestPasswordChange(
        phoneNumber, newPassword, otp
    )
    // Only ApiError keeps the HTTP code and the server error code. NetworkError and UnknownError
    // carry just the exception message, which is null when UnknownError has no error.
    return when (response) {
        is NetworkResponse.ApiError -> DataResource.Error(
            ResourceError(
                response.body.error?.message,
                response.body.error?.serverErrorCode
            ), response.code
        )

        is NetworkResponse.NetworkError -> DataResource.Error(
            ResourceError(
                response.error.message,
                null
            )
        )

        is NetworkResponse.Success -> {
            // A successful call can still be a refused change: the body's success flag decides,
            // and body.error becomes the message.
            val body = response.body
            if (body.success)
                DataResource.Success(response.body)
            else
                DataResource.Error(
                    ResourceError(
                        body.error
                    )
                )
        }

        is NetworkResponse.UnknownError -> DataResource.Error(
            ResourceError(
                response.error?.message,
                null
            )
        )
    }
}
