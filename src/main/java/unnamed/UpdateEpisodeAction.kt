/*
 * Passes an episode straight to the repository's local data source and returns whatever that call
 * returns.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.repository.VodRepositoryImpl

suspend fun UpdateEpisodeAction(repo: VodRepositoryImpl, episode: TvShowEpisode): Any? {
    return repo.localDataSource.updateEpisode(episode)
}
