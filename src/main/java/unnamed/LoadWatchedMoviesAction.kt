/*
 * Loads the watched VOD movies of one category into a WatchedItemsViewModel. It turns loading on,
 * fetches from the repository, turns loading off, then posts the items.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.viewmodels.vod.WatchedItemsViewModel

suspend fun loadWatchedMoviesAction(
    viewModel: WatchedItemsViewModel,
    type: VodGroupCategory,
) {
    LoadingIndicator.postLoading(true, viewModel.mutableResult)
    // A null category string is sent as empty.
    val movies =
        viewModel.repository.getWatchedVodMovieItems(
            type.toReceivedString() ?: "",
        )
    LoadingIndicator.postLoading(false, viewModel.mutableResult)
    viewModel.mutableResult.postValue(movies)
}
