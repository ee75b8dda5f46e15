package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

suspend fun GetLeaguesCoroutine(
    networkDataSource: OurArenaRepositoryImpl,
    page: Int?,
    limit: Int?,
    search: String?,
    popular: String?,
) = when (val response = networkDataSource.networkDataSource.getLeagues(page, limit, search, popular)) {
    is NetworkResponse.Success -> DataResource.Success(response.body)
    is NetworkResponse.ApiError -> DataResource.Error(
        ResourceError(response.body.error?.message, response.body.error?.serverErrorCode),
        response.code
    )
    is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(response.error.message, null))
    is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(response.error?.message, null))
}
