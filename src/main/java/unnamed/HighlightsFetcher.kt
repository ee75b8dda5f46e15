/*
 * Fetches highlighted sports from the repository's network source and turns each kind of network
 * response into a success or an error data resource.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.HighlightsRepositoryImpl

/**
 * Success keeps the body. An API error takes the message and server code from the error body, both
 * nullable, plus the response code. A network error keeps only the exception message, with a null
 * server code and no response code. An unknown error keeps the optional message and the response
 * code.
 */
suspend fun fetchHighlights(repository: HighlightsRepositoryImpl): DataResource<List<HighlightSport>, ResourceError> =
    when (val response =
        repository.networkDataSource.getHighlightedSports()) {

        is NetworkResponse.Success ->
            DataResource.Success(response.body)

        is NetworkResponse.ApiError ->
            DataResource.Error(
                ResourceError(
                    response.body.error?.message,
                    response.body.error?.serverErrorCode
                ),
                response.code
            )

        is NetworkResponse.NetworkError ->
            DataResource.Error(
                ResourceError(
                    response.error.message,
                    null
                )
            )

        is NetworkResponse.UnknownError ->
            DataResource.Error(
                ResourceError(
                    response.error?.message
                ),
                response.code
            )
    }
