/*
 * Records support call acceptance through the network data source and maps the NetworkResponse to
 * a DataResource: either Success(true) or an Error with a message.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

class SupportCallAcceptanceCoroutine(private val repository: UserRepositoryImpl) {
    suspend fun collect(): DataResource<*, *>? {
        val response = repository.networkDataSource.addSupportCallAcceptance()
        // Only the API error keeps the HTTP code and server error code. Network and unknown
        // failures carry only the error's message, which may be null in the unknown case.
        return when (response) {
            is NetworkResponse.Success -> DataResource.Success(true)
            is NetworkResponse.ApiError -> DataResource.Error(
                ResourceError(
                    response.body.error?.message,
                    response.body.error?.serverErrorCode
                ),
                response.code
            )
            is NetworkResponse.NetworkError -> DataResource.Error(
                ResourceError(response.error.message, null)
            )
            is NetworkResponse.UnknownError -> DataResource.Error(
                ResourceError(response.error?.message, null)
            )
        }
    }
}
