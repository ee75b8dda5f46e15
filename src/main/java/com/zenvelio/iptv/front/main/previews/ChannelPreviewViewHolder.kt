/*
 * Binds one channel row of a preview list, showing the channel name, a dark icon or programme
 * image, and the current programme's title and progress from a map shared with the adapter. bind
 * must run first, because it records the channel that setEpgForChannel checks programme names
 * against. Clicks on the row and on its button both reach the adapter's callback through
 * ChannelPreviewClickListener, each with its own int.
 */
package com.zenvelio.iptv.front.main.previews

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.databinding.ListItemPlayingChannelBinding
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.loadImageFrom
import com.zenvelio.iptv.utils.currentProgress
import kotlinx.android.extensions.LayoutContainer
import unnamed.ChannelPreviewClickListener

@UnstableApi
class ChannelPreviewViewHolder constructor(
    override val containerView: View,
    private val currentProgrammeList: Map<Channel, ChannelEpgProgramme>
) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Set by bind and read by setEpgForChannel; null until the first bind.
     */
    var channel: Channel? = null
    private val binding: ListItemPlayingChannelBinding = ListItemPlayingChannelBinding.bind(itemView)
    private val epgImage: AppCompatImageView = binding.playingChannelEpgImage
    /**
     * Same view as epgImage, exposed read-only so outside code can reach it.
     */
    val thumbnail: AppCompatImageView
        get() = epgImage
    val playerView: PlayerView = binding.playingChannelView

    /**
     * Hides every programme view and resets the title, so a recycled row keeps no text from its
     * previous channel.
     */
    private fun clearEpgViews() {
        with(binding) {
            previewEpgContainer.visibility = View.GONE
            playingProgramDuration.visibility = View.GONE
            playingChannelCurrentlyOnAir.visibility = View.GONE
            playingChannelEpgText.setText(Text.EMPTY)
            playingChannelEpgText.visibility = View.GONE
        }
    }

    fun bind(
        channel: Channel,
        playButtonCallback: ChannelPreviewsAdapter.Callback?
    ) {
        this.channel = channel
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)

        itemView.tag = itemView

        itemView.setOnClickListener(
            ChannelPreviewClickListener(
                playButtonCallback,
                channel,
                0
            )
        )

        binding.apply {
            playingChannelName.text = channel.name
            playingChannelButton.setOnClickListener(
                ChannelPreviewClickListener(
                    playButtonCallback,
                    channel,
                    1
                )
            )

            // Reset first so nothing from an earlier binding stays visible when the map holds no
            // programme for this channel; the icon loaded next may then be replaced by the
            // programme image.
            clearEpgViews()
            epgImage.loadImageFrom(channel.iconUrlDark)
            setEpgForChannel(currentProgrammeList[channel])
        }
    }


    /**
     * Shows a programme only when its channelName equals the bound channel's name, so an update
     * meant for another row is ignored; on null or a mismatch all programme views are hidden.
     */
    fun setEpgForChannel(programmeItem: ChannelEpgProgramme?) {
        if (programmeItem == null) {
            clearEpgViews()
            return
        }

        if (channel?.name == programmeItem.channelName) {
            epgImage.loadImageFrom(
                programmeItem.imageBig,
                channel?.iconUrlDark)
            binding.apply {
                playingChannelEpgText.text = programmeItem.title
                // TextView marquee scrolling only runs while the view is selected.
                playingChannelEpgText.isSelected = true
                playingChannelEpgText.visibility = View.VISIBLE
                playingProgramDuration.progress =
                    programmeItem.currentProgress

                playingProgramDuration.visibility = View.VISIBLE
                playingChannelCurrentlyOnAir.visibility = View.VISIBLE
                previewEpgContainer.visibility = View.VISIBLE
            }
        } else {
            clearEpgViews()
        }
    }


    companion object {
        const val previewHolderType = 0
    }
}
