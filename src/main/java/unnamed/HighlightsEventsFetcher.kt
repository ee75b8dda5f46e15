/*
 * Fetches highlight events for a sport and league from the repository's network data source and
 * maps each kind of network response onto a DataResource. Success wraps the body unchanged, and
 * every failure becomes an Error carrying a ResourceError.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.HighlightsRepositoryImpl

suspend fun fetchHighlightsEvents(
    repository: HighlightsRepositoryImpl,
    sportId: Int,
    leagueId: Int
): DataResource<List<HighlightEvent>, ResourceError> {
    val response = repository.networkDataSource.getEventsFor(sportId, leagueId)
    // ApiError keeps the server's message, its error code and the response code. NetworkError and
    // UnknownError keep only the exception message, with no code, and UnknownError's message is
    // null when it has no error.
    return when (response) {
        is NetworkResponse.Success -> DataResource.Success(response.body)
        is NetworkResponse.ApiError -> DataResource.Error(
            ResourceError(
                message = response.body.error?.message,
                messageCode = response.body.error?.serverErrorCode
            ),
            response.code
        )

        is NetworkResponse.NetworkError -> DataResource.Error(
            ResourceError(
                message = response.error.message,
                messageCode = null
            )
        )

        is NetworkResponse.UnknownError -> DataResource.Error(
            ResourceError(
                message = response.error?.message,
                messageCode = null
            )
        )
    }
}
