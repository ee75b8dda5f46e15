/*
 * Dialog click listener that plays the given episode at its index through the hosting
 * ShowDetailsActivity. The clicked button index is ignored.
 */
package unnamed

import android.content.DialogInterface

import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.front.newvod.shows.ShowDetailsActivity
import com.zenvelio.iptv.front.vod.tvshows.details.season.TvSeasonFragment

class EpisodePlayClickListener(private val fragment: TvSeasonFragment, private val episode: TvShowEpisode, private val index: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // Under any other activity the click does nothing; requireActivity throws if the fragment
        // is detached.
        if (fragment.requireActivity() is ShowDetailsActivity) {
            (fragment.requireActivity() as? ShowDetailsActivity)?.onEpisodePlay(episode, index)
        }
    }
}
