/*
 * Fetches the subscription package list and maps each network outcome onto a DataResource: a
 * success keeps the body, and every failure becomes an Error that holds a ResourceError.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

class SubscriptionPackagesFetcher(
    private val repository: UserRepositoryImpl,
) {
    suspend fun fetch(): DataResource<*, *> {
        val responseServerList =
            repository.networkDataSource.getSubscriptionPackagesList()
        return when (responseServerList) {
            is NetworkResponse.Success -> {
                DataResource.Success(body = responseServerList.body)
            }

            is NetworkResponse.ApiError -> {
                // The error body is cast to ErrorResponse, and a missing error object gives a null
                // message and code; only this branch keeps the response status code.
                val errorResponse = responseServerList.body as ErrorResponse
                DataResource.Error(
                    body = ResourceError(
                        message = errorResponse.error?.message,
                        messageCode = errorResponse.error?.serverErrorCode,
                    ),
                    code = responseServerList.code,
                )
            }

            is NetworkResponse.NetworkError -> {
                // Network and unknown failures carry only the exception message, with no server
                // code.
                DataResource.Error(body = ResourceError(responseServerList.error.message, null))
            }

            is NetworkResponse.UnknownError -> {
                DataResource.Error(body = ResourceError(responseServerList.error?.message, null))
            }
        }
    }
}
