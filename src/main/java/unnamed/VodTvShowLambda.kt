package unnamed

import com.zenvelio.iptv.data.repository.VodRepositoryImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the TV show with the given id from the repository's local data source.
 */
class VodTvShowLambda(private val repository: VodRepositoryImpl, private val id: Int) : suspend (CoroutineScope) -> Any? {

    /**
     * Reads only localDataSource. The result is returned as Any?, so callers must cast it
     * themselves.
     */
    public override suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.localDataSource.getTvShowBy(id)
    }
}
