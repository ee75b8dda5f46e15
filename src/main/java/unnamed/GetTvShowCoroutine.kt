/*
 * Loads a TV show by id into the view model's result. A null id throws.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.vod.shows.GetTvShowViewModel

suspend fun getTvShow(viewModel: GetTvShowViewModel, tvShowId: Int?) {
    val resource = viewModel.repository.getTvShowBy(tvShowId!!)
    viewModel.mutableResult.postValue(resource)
}
