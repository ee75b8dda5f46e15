/*
 * Marks loading before the repository call and clears it after, then posts the VOD data.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.vod.VodGroupsViewModel

suspend fun VodGroupsViewModel.loadVodData(groupId: String) {
    LoadingIndicator.setLoading(true, mutableResult)
    val result = repository.getAllVodData(groupId)
    LoadingIndicator.setLoading(false, mutableResult)

    mutableResult.postValue(result)
}
