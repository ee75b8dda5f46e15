package unnamed

import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.repository.HighlightsRepositoryImpl

suspend fun HighlightsRepositoryImpl.fetchHighlights(argOne: Int, argTwo: Int, argThree: Int): DataResource<List<Highlight>, ResourceError> {
    val it = this.networkDataSource.getHighlightsFor(argOne, argTwo, argThree)
    // Every network outcome becomes a DataResource; only API errors carry the HTTP code and server
    // error code.
    return when (it) {
        is NetworkResponse.Success -> DataResource.Success(it.body)
        is NetworkResponse.ApiError -> DataResource.Error(
            ResourceError((it.body as ErrorResponse).error?.message, (it.body as ErrorResponse).error?.serverErrorCode),
            it.code
        )
        is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(it.error.message, null))
        is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(it.error?.message, null))
    }
}
