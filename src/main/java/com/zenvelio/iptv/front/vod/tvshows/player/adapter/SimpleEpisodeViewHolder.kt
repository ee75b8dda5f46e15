/*
 * Holds one episode row in the episode list. bind sets the title, sends clicks to the adapter's
 * listener with the row's adapter position, and shows the playing indicator only on the row at the
 * given index.
 */
package com.zenvelio.iptv.front.vod.tvshows.player.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.databinding.ListEpisodeSimpleBinding
import com.zenvelio.iptv.shared.utils.hide

import kotlinx.android.extensions.LayoutContainer

class SimpleEpisodeViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {
    private val binding = ListEpisodeSimpleBinding.bind(containerView)
    fun bind(
        episode: TvShowEpisode?,
        onItemClickListener: (TvShowEpisode, action: Int) -> Unit,
        playingChannelIndex: Int
    ) {
        // A null episode changes nothing, so a recycled row keeps its previous text, click
        // listener and indicator.
        episode?.let {
            // A missing title falls back to the episode_text format; otherwise episode 3 titled
            // Pilot shows as "E3 : Pilot".
            binding.simpleEpisodeTitle.text = if (episode.title.isNullOrEmpty()) {
                val text = containerView.context.getString(R.string.episode_text)
                String.format(text, episode.episodeNumber)
            } else {
                "E" + episode.episodeNumber + " : " + episode.title
            }
            containerView.setOnClickListener {
                // The position is read when the click happens, not when the row was bound.
                onItemClickListener(episode, bindingAdapterPosition)
            }
            // Both values are positions in the adapter's flat list, which counts season header
            // rows too.
            if (bindingAdapterPosition == playingChannelIndex) {
                binding.episodePlayingIndicator.visibility = View.VISIBLE
            } else {
                binding.episodePlayingIndicator.hide()
            }
        }
    }
}
