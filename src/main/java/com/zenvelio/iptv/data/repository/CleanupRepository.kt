/*
 * Declares suspending cleanup calls that each report a Boolean inside a DataResource.
 */
package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError

interface CleanupRepository {
    suspend fun appExitCleanup(): DataResource<Boolean, ResourceError>
    suspend fun clearDb(): DataResource<Boolean, ResourceError>
}
