/*
 * Asks the network data source to activate a billing service for the given billing and plan ids,
 * and maps each NetworkResponse case to a DataResource. Only an API error keeps the HTTP code and
 * the server error code. Network and unknown failures carry just the exception message.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun activateBillingServiceAction(
    repository: UserRepositoryImpl,
    billingId: Int?,
    planId: Int?,
): DataResource<*, *> {
    // Both ids are passed on exactly as given, including null. Because this when is used as an
    // expression, it must cover every response kind.
    return when (val result = repository.networkDataSource.activateBillingService(billingId, planId)) {
        is NetworkResponse.Success -> DataResource.Success(result.body)
        is NetworkResponse.ApiError -> DataResource.Error(
            ResourceError(
                result.body.error?.message,
                result.body.error?.serverErrorCode
            ),
            result.code
        )

        is NetworkResponse.NetworkError -> DataResource.Error(
            ResourceError(
                result.error.message,
                null
            )
        )

        is NetworkResponse.UnknownError -> DataResource.Error(
            ResourceError(
                result.error?.message,
                null
            )
        )
    }
}
