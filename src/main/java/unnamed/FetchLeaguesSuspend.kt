/*
 * Fetches one sport's leagues from the highlights network data source and maps each
 * NetworkResponse variant onto a DataResource, giving Success with the body or Error with a
 * ResourceError.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.HighlightsRepositoryImpl

suspend fun fetchLeagues(repository: HighlightsRepositoryImpl, sportId: Int): DataResource<List<HighlightLeague>, ResourceError> {
    return when (val response = repository.networkDataSource.getLeaguesFor(sportId)) {
        is NetworkResponse.Success -> {
            DataResource.Success(response.body)
        }
        is NetworkResponse.ApiError -> {
            // API errors keep the server message, its error code and the HTTP code; message and
            // error code are null when the body has no error.
            DataResource.Error(ResourceError(message = response.body.error?.message, messageCode = response.body.error?.serverErrorCode), response.code)
        }
        is NetworkResponse.NetworkError -> {
            // Network and unknown failures carry only the exception message and no code.
            DataResource.Error(ResourceError(response.error.message, null))
        }
        is NetworkResponse.UnknownError -> {
            DataResource.Error(ResourceError(response.error?.message, null))
        }
    }
}
