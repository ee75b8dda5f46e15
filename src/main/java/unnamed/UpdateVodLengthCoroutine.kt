package unnamed

import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.repository.VodRepositoryImpl

/**
 * Only the local data source is updated, and its result is returned unchanged.
 */
suspend fun updateVodLengthCoroutine(
    repository: VodRepositoryImpl,
    id: Long,
    length: Int,
    type: VodContentType,
) = repository.localDataSource.updateLength(id, length, type)
