/*
 * Fetches VOD groups for a category from the network source and maps each response kind to a data
 * resource. On success the body goes to the local source, whose parse-and-store result is
 * returned; every failure kind becomes an error resource with a message.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.repository.VodRepositoryImpl
import okhttp3.ResponseBody

suspend fun VodRepositoryImpl.fetchVodGroups(categoryId: String): DataResource<*, *> {
        return when (val networkResponse = networkDataSource.getVodGroups(categoryId)) {
            is NetworkResponse.Success<*> -> {
                // The cast throws if a success body is not a ResponseBody.
                val body = networkResponse.body as ResponseBody
                localDataSource.parseAndStoreData(body)
            }
            is NetworkResponse.ApiError<*> -> {
                val message = (networkResponse.body as ErrorResponse).error?.message
                val errorCode = (networkResponse.body as ErrorResponse).error?.serverErrorCode
                // Only API errors keep the server error code and the response code.
                DataResource.Error(ResourceError(message, errorCode), networkResponse.code)
            }
            is NetworkResponse.NetworkError -> DataResource.Error(ResourceError(networkResponse.error.message, null))
            is NetworkResponse.UnknownError -> DataResource.Error(ResourceError(networkResponse.error?.message, null))
        }
    }
