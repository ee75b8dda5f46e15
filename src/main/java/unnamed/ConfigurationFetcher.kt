/*
 * Fetches the configuration for one platform and version through the repository's network data
 * source and maps each NetworkResponse variant onto a DataResource. A success passes the body
 * through unchanged. An API error keeps the server's message, the server error code and the HTTP
 * code. Network and unknown failures keep only the exception message.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.request.ConfigurationRequest
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun ConfigurationFetcher(
    repository: UserRepositoryImpl,
    platform: String,
    version: String,
): DataResource<*, *> =
    when (val response =
        repository.networkDataSource.getConfiguration(ConfigurationRequest(platform, version))) {
        is NetworkResponse.Success -> {
            DataResource.Success(response.body)
        }
        is NetworkResponse.ApiError -> {
            // The error object in the API error body may be absent; then message and server code
            // are both null, but the HTTP code is still passed on.
            DataResource.Error(
                ResourceError(
                    response.body.error?.message,
                    response.body.error?.serverErrorCode
                ),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(
                ResourceError(
                    response.error.message,
                    null
                )
            )
        }
        is NetworkResponse.UnknownError -> {
            // The error here may be null, so the resulting message can be null too.
            DataResource.Error(
                ResourceError(
                    response.error?.message,
                    null
                )
            )
        }
    }
