/*
 * Click handler that reports its episode and the holder's adapter position to the callback,
 * passing false when mode is 0 and true otherwise.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.front.vod.tvshows.details.season.EpisodeViewHolder

class EpisodeClickListener(
    private val listener: (TvShowEpisode, Int, Boolean) -> Unit,
    private val episode: TvShowEpisode,
    private val holder: EpisodeViewHolder,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // The position is read at click time, so it follows rebinding; it may be
            // RecyclerView.NO_POSITION when unbound.
            0 -> listener(episode, holder.bindingAdapterPosition, false)
            else -> listener(episode, holder.bindingAdapterPosition, true)
        }
    }
}
