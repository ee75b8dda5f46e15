/*
 * Coroutine body that loads one season's episodes from the view model's repository and posts them
 * to its mutableResult LiveData, which works from any thread.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.vod.shows.GetTvSeasonEpisodesViewModel
import kotlinx.coroutines.CoroutineScope

class TvEpisodesFetcher(val viewModel: GetTvSeasonEpisodesViewModel, val showId: Int, val seasonNumber: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val data = viewModel.repository.getTvShowEpisodesBy(showId, seasonNumber)
        viewModel.mutableResult.postValue(data)
    }
}
