/*
 * Fetches seasons through the view model's repository and posts them to its mutableResult.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.vod.shows.GetAllTvSeasonsAndEpisodesViewModel

suspend fun GetAllTvSeasonsAndEpisodesViewModel.loadTvSeasons(seasonId: Int){
    val result = repository.getTvShowSeasonsBy(seasonId)
    // postValue lets this run off the main thread.
    mutableResult.postValue(result)
}
