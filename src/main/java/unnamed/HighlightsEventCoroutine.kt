/*
 * Fetches one highlight event from the repository's network source and turns the network response
 * into a DataResource: success carries the body, and each failure kind becomes an Error holding a
 * ResourceError.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.HighlightsRepositoryImpl

suspend fun highlightsEventCoroutine(
    repository: HighlightsRepositoryImpl,
    sportId: Int,
    leagueId: Int,
    eventId: Int
): DataResource<HighlightEvent, ResourceError> {
    val source = repository.networkDataSource
    val response = source.getEventFor(sportId, leagueId, eventId)
    // Only an API error also passes the HTTP code, so callers can tell server rejections from
    // transport failures.
    if (response is NetworkResponse.Success) return DataResource.Success(response.body)
    else if (response is NetworkResponse.ApiError) {
        // A missing error gives a null message and code.
        return DataResource.Error(
            ResourceError(response.body.error?.message, response.body.error?.serverErrorCode),
            response.code
        )
    } else if (response is NetworkResponse.NetworkError) {
        // Transport failures keep only the exception message and have no server code.
        return DataResource.Error(ResourceError(response.error.message, null))
    } else if (response is NetworkResponse.UnknownError) {
        return DataResource.Error(ResourceError(response.error?.message, null))
    }
    // Reached only when the response is none of the four handled kinds.
    throw NoWhenBranchMatchedException()
}
