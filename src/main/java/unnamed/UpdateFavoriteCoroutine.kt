/*
 * Suspends while the view model's repository writes the item's favorite flag, returning whatever
 * that call returns.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel

suspend fun updateFavoriteCoroutine(
    model: VodItemUpdateViewModel,
    favorite: Boolean,
    itemId: Int,
    contentType: VodContentType
): Any? = model.repository.updateFavorite(favorite, itemId, contentType)
