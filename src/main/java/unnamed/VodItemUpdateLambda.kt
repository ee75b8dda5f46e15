/*
 * Suspend lambda that writes one VodItem back through the repository's local data source and
 * returns whatever update yields; the coroutine scope argument is not used.
 */
package unnamed

import com.zenvelio.iptv.data.local.vod.VodLocalDataSource
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.repository.VodRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class VodItemUpdateLambda(

    val repository: VodRepositoryImpl,
    val vodItem: VodItem

) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        val localDataSource: VodLocalDataSource = repository.localDataSource
        return localDataSource.update(vodItem)
    }
}
