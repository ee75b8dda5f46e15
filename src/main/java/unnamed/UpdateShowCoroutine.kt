/*
 * Sends a show update through the view model's repository and publishes the returned resource to
 * its result.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.viewmodels.vod.shows.UpdateShowViewModel

// Coroutine
suspend fun updateShowCoroutine(model: UpdateShowViewModel, item: VodItem)
{
    val resource = model.repository.updateShow(item)
    // postValue hands the value to the main thread, so this can run on any dispatcher.
    model.mutableResult.postValue(resource)
}
