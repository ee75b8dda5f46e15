/*
 * Asks the network source for the self-care URL of the given app flavor. It maps the response into
 * a DataResource and passes the success body through unchanged.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun UserRepositoryImpl.selfCareUrlSuspend(flavor: AppFlavor): DataResource<*, *> {
    return when (val serverResponse = networkDataSource.getUrlForSelfCare(flavor)) {
        is NetworkResponse.Success -> {
            DataResource.Success(serverResponse.body)
        }
        is NetworkResponse.ApiError -> {
            // API errors keep the server message and error code plus the HTTP code. Network and
            // unknown failures below carry only the exception message, which may be null for
            // unknown ones.
            DataResource.Error(
                ResourceError(
                    serverResponse.body.error?.message,
                    serverResponse.body.error?.serverErrorCode
                ),
                serverResponse.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(ResourceError(serverResponse.error.message, null))
        }
        is NetworkResponse.UnknownError -> {
            DataResource.Error(
                ResourceError(serverResponse.error?.message, null)
            )
        }
    }
}
