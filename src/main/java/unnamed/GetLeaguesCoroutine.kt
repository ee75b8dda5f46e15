/*
 * Requests leagues filtered by division, age range, sport and sex, and maps each network response
 * kind onto a DataResource: success carries the body, and every failure becomes an Error.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl

/**
 * Only API errors keep the HTTP code and server error code; network and unknown errors carry just
 * the message, with null codes.
 */
suspend fun GetLeaguesCoroutine(
    repository: OurArenaRepositoryImpl,
    division: Int?,
    ageRange: Int?,
    sport: String?,
    sex: String?,
) = when (val response = repository.networkDataSource.getLeagues(division, ageRange, sport, sex)) {
    is NetworkResponse.Success -> DataResource.Success(response.body)
    is NetworkResponse.ApiError -> DataResource.Error(
        ResourceError(response.body.error?.message, response.body.error?.serverErrorCode),
        response.code
    )
    is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(response.error.message, null))
    is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(response.error?.message, null))
}
