/*
 * Runs the repository's favorite update for one item on the IO dispatcher, then posts the returned
 * resource to mutableResult for observers.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VodItemUpdateViewModel.updateVodItem(flag: Boolean, itemId: Int, contentType: VodContentType) {
    val resource = withContext(Dispatchers.IO) { repository.updateFavorite(flag, itemId, contentType) }
    mutableResult.postValue(resource)
}
