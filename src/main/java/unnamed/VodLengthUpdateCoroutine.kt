/*
 * Updates a VOD item's stored length through the view model's repository.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel

suspend fun updateVodLength(
    viewModel: VodItemUpdateViewModel,
    length: Long,
    itemId: Int,
    vodType: VodContentType
) {
    // postValue hands the repository result to observers on the main thread, so this may run off
    // it.
    viewModel.mutableResult.postValue(
        viewModel.repository.updateLength(length, itemId, vodType)
    )
}
