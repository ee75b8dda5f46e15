package unnamed

import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.viewmodels.vod.VodGroupViewModel

/**
 * A task to be called within a coroutine to load the VOD items of a group.
 * This uses the viewmodel to post the result.
 */
internal class LoadVodItemsTask(
    private val model: VodGroupViewModel,
    private val vodGroup: VodGroup
) {
    /**
     * Loading is cleared before the items are posted, and both go to mutableResult. If
     * getVodItemsFor throws, loading stays set.
     */
    suspend fun load() {
        LoadingIndicator.setLoading(true, model.mutableResult)
        val result = model.repository.getVodItemsFor(vodGroup)
        LoadingIndicator.setLoading(false, model.mutableResult)
        model.mutableResult.postValue(result)
    }
}
