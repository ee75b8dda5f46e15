/*
 * Lets VodRepositoryImpl update a show by delegating to its local data source.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.repository.VodRepositoryImpl

suspend fun VodRepositoryImpl.updateShowVod(show: VodItem) =
    localDataSource.updateShow(show)
