/*
 * Activates a promo code through the user repository's network data source and turns the network
 * response into a DataResource. A success keeps the response body. An API error carries the
 * server's message, the server error code and the response code. Network and unknown failures
 * carry only the exception message, with no code.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class ActivatePromoCodeCoroutine(private val repositoryImpl: UserRepositoryImpl, private val promoCode: String) : suspend (CoroutineScope) -> DataResource<Any?, *>  {
    override suspend operator fun invoke(scope: CoroutineScope): DataResource<Any?, *> {
        return when (val response = repositoryImpl.networkDataSource.activatePromoCode(promoCode)) {
            is NetworkResponse.Success -> {
                DataResource.Success(response.body)
            }
            is NetworkResponse.ApiError -> {
                val body = response.body
                // body.error may be null, and then both the message and the server error code are
                // null.
                DataResource.Error(ResourceError(body.error?.message, body.error?.serverErrorCode), response.code)
            }
            is NetworkResponse.NetworkError -> {
                DataResource.Error(ResourceError(response.error.message, null))
            }
            is NetworkResponse.UnknownError -> {
                // The error itself may be null here, so the message can be null too.
                DataResource.Error(ResourceError(response.error?.message, null))
            }
        }
    }
}
