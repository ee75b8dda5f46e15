/*
 * Loads radio groups from the network source; on success the body text goes to the local source,
 * which parses and stores it and supplies the returned resource, while failures become
 * DataResource.Error values.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.repository.RadioRepositoryImpl

suspend fun radioGroupsCoroutine(repository: RadioRepositoryImpl): DataResource<*, *> {
    val response = repository.networkDataSource.getGroupsWithRadios()
    if (response is NetworkResponse.Success) {
        val source = repository.radioLocalDataSource
        // The whole body is read as text before parsing.
        val json = response.body.string()
        return source.parseAndStoreGroups(json)
    } else if (response is NetworkResponse.ApiError) {
        // The HTTP code is kept alongside the server message and code, which are both null when
        // the body has no error.
        return DataResource.Error(
            ResourceError(response.body.error?.message, response.body.error?.serverErrorCode),
            response.code
        )
    } else if (response is NetworkResponse.NetworkError) {
        return DataResource.Error(ResourceError(response.error.message, null))
    } else if (response is NetworkResponse.UnknownError) {
        return DataResource.Error(ResourceError(response.error?.message, null))
    }
    throw NoWhenBranchMatchedException()
}
