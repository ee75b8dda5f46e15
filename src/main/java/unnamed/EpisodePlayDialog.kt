/*
 * Handles an episode selection in a season list. With showDialog set, it shows a dialog with the
 * episode's title and description, and the play button passes the episode and its index on.
 * Otherwise it hands them straight to the hosting ShowDetailsActivity and does nothing under any
 * other host.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.front.newvod.shows.ShowDetailsActivity
import com.zenvelio.iptv.front.vod.tvshows.details.season.TvSeasonFragment

class EpisodePlayDialog(
    private val fragment: TvSeasonFragment,
) : Function3<TvShowEpisode, Int, Boolean, Unit> {

    override fun invoke(
		episode: TvShowEpisode,
		index: Int,
		showDialog: Boolean,
	) {
        if (showDialog) {
            val dialog = AlertDialog.Builder(fragment.requireContext())
            val title = episode.title
			// Without a title, the episode_text string is used as a format pattern and filled with
			// the episode number.
			if (!title.isNullOrEmpty()) {
				dialog.setTitle("E" + episode.episodeNumber + " : " + episode.title)
			} else {
				val format = fragment.requireContext().getString(R.string.episode_text)
				dialog.setTitle(format.format(episode.episodeNumber))
			}
            dialog.setMessage(episode.description)
            dialog.setNegativeButton(R.string.cancel_text, null)
            dialog.setPositiveButton(R.string.play_text, EpisodePlayClickListener(fragment, episode, index))
            dialog.create().show()
        } else if (fragment.requireActivity() is ShowDetailsActivity) {
			val activity: FragmentActivity = fragment.requireActivity()
			(if (activity !is ShowDetailsActivity) null else activity)?.onEpisodePlay(episode, index)
		}
    }
}
