/*
 * Repository extension that fetches highlights for one sport, league and event from the network
 * data source and turns each NetworkResponse variant into a DataResource.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.HighlightsRepositoryImpl

suspend fun HighlightsRepositoryImpl.fetchHighlights(sportId: Int, leagueId: Int, eventId: Int): DataResource<List<Highlight>, ResourceError> {
    val response = this.networkDataSource.getHighlightsFor(sportId, leagueId, eventId)
    // The when covers four variants. API errors keep the server message, the server error code and
    // the response code. Network and unknown errors keep only the exception message, with a null
    // error code.
    return when (response) {
        is NetworkResponse.Success -> DataResource.Success(response.body)
        is NetworkResponse.ApiError -> DataResource.Error(
            ResourceError(response.body.error?.message, response.body.error?.serverErrorCode),
            response.code
        )
        is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(response.error.message, null))
        is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(response.error?.message, null))
    }
}
