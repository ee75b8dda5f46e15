/*
 * Suspendable action, invoked like a function, that writes one favorite flag for a content id and
 * type to the repository's local data source.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.repository.VodRepositoryImpl

class VodFavoriteUpdater(
    private val repository: VodRepositoryImpl,
    private val favorite: Boolean,
    private val contentId: Int,
    private val contentType: VodContentType,
) {
    suspend operator fun invoke() =
        repository.localDataSource.updateFavorite(favorite, contentId, contentType)
}
