package unnamed

import com.zenvelio.iptv.data.viewmodels.vod.shows.GetTvShowEpisodesViewModel

/**
 * A null seasonId is passed to the repository unchanged.
 */
public suspend fun loadTvShowEpisodesSuspend(
    viewModel: GetTvShowEpisodesViewModel,
    showId: Int,
    seasonId: Int?,
) {
    val children = viewModel.repository.getAllEpisodesForShow(showId, seasonId)
    viewModel.mutableResult.postValue(children)
}
