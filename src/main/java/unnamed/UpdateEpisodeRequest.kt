/*
 * A suspending call that sends one episode to the view model's repository for update, then posts
 * the returned data to mutableResult.
 */
package unnamed

import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.viewmodels.vod.shows.UpdateEpisodeViewModel

class UpdateEpisodeRequest(
    private val model: UpdateEpisodeViewModel,
    private val episode: TvShowEpisode,
) {
    suspend operator fun invoke() {
        val data = model.repository.updateEpisode(episode)
        model.mutableResult.postValue(data)
    }
}
