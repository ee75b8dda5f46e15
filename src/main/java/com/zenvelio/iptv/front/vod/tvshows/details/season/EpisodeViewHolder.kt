/*
 * Binds one episode row. It sets the label from the title or a fallback string, shows the info
 * button only when there is a description, and sends both button clicks to one listener supplied
 * by the adapter.
 */
package com.zenvelio.iptv.front.vod.tvshows.details.season

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.databinding.EpisodeItemBinding
import kotlinx.android.extensions.LayoutContainer

class EpisodeViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    companion object {
        /**
         * Sent as the index argument on every click from this row.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * The view binding is created once per holder and reused each time the holder is rebound to
     * another episode.
     */
    private val binding = EpisodeItemBinding.bind(containerView)

    fun bind(
        tvShowEpisode: TvShowEpisode,
        onItemClickListener: ((tvShowEpisode: TvShowEpisode, index: Int, playNow: Boolean) -> Unit)
    ) {
        tvShowEpisode.run {
            // A null or empty title falls back to the episode_text resource, formatted with the
            // number; otherwise episode 3 titled "Pilot" reads "E3 : Pilot".
            binding.episodeNumber.text = if (title.isNullOrEmpty()) {
                containerView.context.getString(R.string.episode_text).format(episodeNumber)
            } else {
                "E$episodeNumber : $title"
            }

            // Play reports showDialog = false (play now) and the info button below reports true,
            // both with DEFAULT_INDEX.
            binding.episodePlay.setOnClickListener { onItemClickListener.invoke(this, DEFAULT_INDEX, false) }
            // A null or empty description hides the info button, so only the play click can reach
            // the listener.
            binding.episodeInfo.visibility = if (description.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.episodeInfo.setOnClickListener { onItemClickListener.invoke(this, DEFAULT_INDEX, true) }
        }
    }
}
