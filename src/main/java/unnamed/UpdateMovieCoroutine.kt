/*
 * Runs the repository update for vodItem and posts its result through mutableResult.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.viewmodels.vod.shows.UpdateMovieViewModel

suspend fun UpdateMovieViewModel.updateMovieCoroutine(vodItem: VodItem) {
    mutableResult.postValue(repository.update(vodItem))
}
