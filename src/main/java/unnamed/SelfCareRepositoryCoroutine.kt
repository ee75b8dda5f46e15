/*
 * Suspending block that asks the user repository's network source to deactivate a prepaid billing
 * service and turns the NetworkResponse into a DataResource.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

import kotlinx.coroutines.CoroutineScope

class SelfCareRepositoryCoroutine(
	private val repository: UserRepositoryImpl,
	private val serviceId: Int?,
) : suspend (CoroutineScope) -> DataResource<*, *> {

	override suspend fun invoke(scope: CoroutineScope): DataResource<*, *> {
		// Only API errors carry the HTTP code and a server error code; network and unknown errors
		// keep just the exception message, which may be null.
		return when (val response = repository.networkDataSource.deactivatePrepaidBillingService(serviceId)) {
			is NetworkResponse.Success ->
				DataResource.Success(response.body)
			is NetworkResponse.ApiError ->
				DataResource.Error(
					ResourceError(response.body.error?.message, response.body.error?.serverErrorCode), response.code
				)
			is NetworkResponse.NetworkError ->
				DataResource.Error(
					ResourceError(response.error.message, null)
				)
			is NetworkResponse.UnknownError ->
				DataResource.Error(
					ResourceError(response.error?.message, null)
				)
		}
	}
}
