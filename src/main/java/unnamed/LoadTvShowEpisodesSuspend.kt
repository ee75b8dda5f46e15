package unnamed

import com.zenvelio.iptv.data.viewmodels.vod.shows.GetTvShowEpisodesViewModel

/**
 * A null season is passed to the repository unchanged.
 */
public suspend fun loadTvShowEpisodesSuspend(
    viewModel: GetTvShowEpisodesViewModel,
    tmdbId: Int,
    season: Int?,
) {
    val children = viewModel.repository.getAllEpisodesForShow(tmdbId, season)
    viewModel.mutableResult.postValue(children)
}
