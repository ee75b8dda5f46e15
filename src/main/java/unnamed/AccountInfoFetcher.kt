/*
 * Calls the user repository's network source for info data under the given app flavor and maps
 * each of the four network outcomes onto a DataResource. Success yields only the accountInfo part
 * of the body, and every failure becomes DataResource.Error holding a ResourceError.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.AppFlavor
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.InfoFullResponse
import com.zenvelio.iptv.data.repository.UserRepositoryImpl

suspend fun AccountInfoFetcher(receiver: UserRepositoryImpl, appFlavor: AppFlavor): DataResource<*, *> {
    val response = receiver.networkDataSource.getInfoData(appFlavor)
    return when (response) {
        is NetworkResponse.Success -> {
            // The body is cast to InfoFullResponse, so any other body type throws
            // ClassCastException here.
            DataResource.Success((response.body as InfoFullResponse).accountInfo)
        }
        is NetworkResponse.ApiError -> {
            // Only API errors pass the response code along; the other failures carry a message
            // alone.
            DataResource.Error(
                ResourceError(
                    response.body.error?.message,
                    response.body.error?.serverErrorCode
                ),
                response.code
            )
        }
        is NetworkResponse.NetworkError -> {
            DataResource.Error(
                ResourceError(response.error.message, null)
            )
        }
        is NetworkResponse.UnknownError -> {
            DataResource.Error(
                ResourceError(response.error?.message, null)
            )
        }
    }
}
