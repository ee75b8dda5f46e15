/*
 * Stores a new length for one item, keyed by itemId and vodType, in the repository's local data
 * source.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.repository.VodRepositoryImpl

suspend fun updateVodLengthCoroutine(
    repository: VodRepositoryImpl,
    length: Long,
    itemId: Int,
    vodType: VodContentType,
) = repository.localDataSource.updateLength(length, itemId, vodType)
