/*
 * Asks the network data source to deactivate a postpaid billing service and turns each
 * NetworkResponse case into a DataResource.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun UserRepositoryImpl.deactivatePostpaidServiceRequest(oldServiceId: Int?, nextBillingCost: Int?, nextBillingPeriod: Int?): DataResource<*, *> {
    // Only ApiError keeps the HTTP code and server error code. Network and unknown failures carry
    // just the exception message, which may be null in the unknown case.
    return when (val mutableResult = networkDataSource.deactivatePostpaidBillingService(oldServiceId, nextBillingCost, nextBillingPeriod)) {
        is NetworkResponse.Success -> DataResource.Success(mutableResult.body)
        is NetworkResponse.ApiError -> DataResource.Error(ResourceError(mutableResult.body.error?.message, mutableResult.body.error?.serverErrorCode), mutableResult.code)
        is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(mutableResult.error.message, null))
        is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(mutableResult.error?.message, null))
    }
}
