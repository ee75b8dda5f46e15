/*
 * Binds one channel row: its logo, name and favourite button, the current programme title and
 * progress looked up in a map shared with the adapter, and its click handlers. Clicking the row
 * calls detailOrFullscreen with false and the play button calls it with true. setEpgForChannel
 * refreshes the programme of a row already on screen.
 */
package com.zenvelio.iptv.front.main.listings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.databinding.ListItemChannelBinding
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.loadImageFrom
import com.zenvelio.iptv.utils.currentProgress
import com.zenvelio.iptv.utils.handleFavorite
import kotlinx.android.extensions.LayoutContainer

class ChannelListingsViewHolder(
    override val containerView: View,
    private val currentProgrammeList: Map<Channel, ChannelEpgProgramme>
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding = ListItemChannelBinding.bind(containerView)
    private val playButton = binding.channelPlayButton

    fun bind(
        channel: Channel,
        detailOrFullscreen: (channel: Channel, bool: Boolean) -> Unit,
        favoritesCallback: (Channel, Int) -> Unit
    ) {
        channel.iconUrlDark.let {
            binding.channelLogo.loadImageFrom(
                it,
                fitCenter = true
            )
        }
        binding.channelPlayerName.text = channel.name
        binding.channelFavoriteButton.setOnClickListener {
            // Reads adapterPosition at tap time, not at bind time, so the position reported stays
            // correct after items move.
            favoritesCallback(channel, adapterPosition)
        }
        binding.channelFavoriteButton.handleFavorite(channel.favorite)
        // A missing entry clears the title, zeroes the progress and hides the bar, so a recycled
        // holder shows no programme left over from its previous channel.
        currentProgrammeList[channel].let {
            if (it != null) {
                binding.channelEpgLocalProgramme.text = it.title
                binding.channelEpgLocalProgramme.isSelected = true
                binding.channelEpgProgressBar.progress = it.currentProgress
                binding.channelEpgProgressBar.visibility = View.VISIBLE
            } else {
                binding.channelEpgLocalProgramme.text = Text.EMPTY
                binding.channelEpgProgressBar.progress = 0
                binding.channelEpgProgressBar.visibility = View.GONE
            }
        }
        containerView.tag = channel
        containerView.setOnClickListener {
            detailOrFullscreen(channel, false)
        }
        playButton.tag = channel
        playButton.setOnClickListener {
            detailOrFullscreen(channel, true)
        }
    }

    /**
     * Updates only the views and writes nothing to the shared map, so the next bind shows whatever
     * the map holds for this channel.
     */
    fun setEpgForChannel(programmeItem: ChannelEpgProgramme) {
        binding.channelEpgLocalProgramme.text = programmeItem.title
        binding.channelEpgLocalProgramme.isSelected = true
        binding.channelEpgProgressBar.progress = programmeItem.currentProgress
        binding.channelEpgProgressBar.visibility = View.VISIBLE
    }
}
