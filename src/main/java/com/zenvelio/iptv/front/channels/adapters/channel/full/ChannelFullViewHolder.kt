/*
 * Binds one channel row of the full list: name, logo, favourite state, a selection indicator and
 * the current programme taken from the map that the adapter shares with every holder. Clicks on
 * the row, the play button and the favourite button are wired to the adapter's callbacks through
 * listener objects that also receive this holder and an index.
 */
package com.zenvelio.iptv.front.channels.adapters.channel.full

import android.view.View
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.databinding.ListItemChannelBinding
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.hide
import com.zenvelio.iptv.shared.utils.loadImageFrom
import com.zenvelio.iptv.utils.currentProgress
import com.zenvelio.iptv.utils.handleFavorite
import kotlinx.android.extensions.LayoutContainer
import unnamed.ChannelItemClickListener
import unnamed.FavoriteClickListener

class ChannelFullViewHolder(
    override val containerView: View,
    private val programmeList: Map<Int, ChannelEpgProgramme?>
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView), LayoutContainer {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val binding: ListItemChannelBinding = ListItemChannelBinding.bind(containerView)

    fun bind(
        channel: Channel,
        adapterOnClick: (channel: Channel?, position: Int, fromPlayButton: Boolean) -> Unit,
        favoritesCallback: (channel: Channel?, position: Int) -> Unit,
        activeIndex: Int
    ) {
        containerView.tag = containerView

        // The row and the play button get the same callback and channel and differ only in the
        // index passed, 0 here and 1 below.
        binding.channelFullContainer.setOnClickListener(
            ChannelItemClickListener(
                adapterOnClick, channel, this, DEFAULT_INDEX
            )
        )
        binding.channelPlayButton.setOnClickListener(
            ChannelItemClickListener(
                adapterOnClick, channel, this, 1
            )
        )
        binding.channelPlayerName.text = channel.name
        binding.channelLogo.loadImageFrom(channel.iconUrlDark, true, true)
        // Compares this holder's current adapter position with the adapter's activeIndex, so the
        // indicator shows only on the row whose position equals it; -1 hides it on every row.
        binding.channelSelectedIndicator.visibility = if (bindingAdapterPosition == activeIndex) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.apply {
            channelFavoriteButton.setOnClickListener(
                FavoriteClickListener(
                    favoritesCallback,
                    channel,
                    this@ChannelFullViewHolder,
                    channelFavoriteButton,
                    DEFAULT_INDEX
                )
            )

            channelFavoriteButton.handleFavorite(channel.favorite)
        }

        // Programmes are keyed by channel id; a missing or null entry clears the EPG area.
        val currentProgramme = programmeList[channel.id]
        setEpgForChannel(currentProgramme)
    }

    /**
     * Both branches set every EPG view because holders are recycled: without the else branch, a
     * row for a channel with no programme would keep the previous channel's title and progress.
     */
    fun setEpgForChannel(programmeItem: ChannelEpgProgramme?) {
        programmeItem?.let { current ->
            binding.channelEpgLocalProgramme.text = current.title
            binding.channelEpgLocalProgramme.isSelected = true
            binding.channelEpgProgressBar.progress = current.currentProgress
            binding.channelEpgProgressBar.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.channelEpgLocalProgramme.text = Text.EMPTY
            binding.channelEpgProgressBar.hide()
        }
    }
}
