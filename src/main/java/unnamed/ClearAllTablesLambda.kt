/*
 * Clears every table of the repository's channels database; any exception is caught and returned
 * as Success(false), so callers read failure from the Boolean.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.repository.CleanupRepositoryImpl

suspend fun ClearAllTablesLambda(repository: CleanupRepositoryImpl): DataResource<Boolean, ResourceError> {
    return try {
        repository.channelsDatabase.clearAllTables()
        DataResource.Success(true)
    } catch (ex: Exception) {
        DataResource.Success(false)
    }
}
