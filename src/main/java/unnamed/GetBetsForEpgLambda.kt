/*
 * Fetches bets for one channel and EPG entry from the user repository's network source. It
 * converts each NetworkResponse case into a DataResource, so callers handle one success type and
 * one error type.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class GetBetsForEpgLambda(
	private val repository: UserRepositoryImpl,
	private val channelId: Int?,
	private val epgId: Long?
) : suspend (CoroutineScope) -> DataResource<*, *> {
	override suspend operator fun invoke(scope: CoroutineScope): DataResource<*, *> {
		repository.networkDataSource.getBetsForEpgId(channelId, epgId)
			.let { response ->
				return when (response) {
					is NetworkResponse.Success -> {
						// The body is passed through unchanged. Of the error cases, only ApiError
						// also keeps the HTTP code next to the server message and code.
						DataResource.Success(response.body)
					}
					is NetworkResponse.ApiError -> DataResource.Error(
						ResourceError(response.body.error?.message, response.body.error?.serverErrorCode),
						response.code
					)
					is NetworkResponse.NetworkError -> {
						// Network and unknown failures carry only the exception message, with no
						// server code and no HTTP code.
						DataResource.Error(ResourceError(response.error.message, null))
					}
					is NetworkResponse.UnknownError -> {
						DataResource.Error(ResourceError(response.error?.message, null))
					}
				}
			}
	}
}
