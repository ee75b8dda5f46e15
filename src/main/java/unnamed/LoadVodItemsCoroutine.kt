package unnamed

import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.repository.VodRepositoryImpl

// Coroutine
suspend fun VodRepositoryImpl.loadVodItemsCoroutine(group: VodGroup) = localDataSource.getVodItemsFor(group)
