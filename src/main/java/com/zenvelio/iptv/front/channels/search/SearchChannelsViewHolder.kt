/*
 * Fills one channel row. It loads the dark icon into the logo and makes tapping the logo report
 * the channel with its adapter position. It shows the playing marker only when this row's position
 * equals the index the adapter passed.
 */
package com.zenvelio.iptv.front.channels.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.databinding.ListItemChannelSimpleBinding
import com.zenvelio.iptv.shared.utils.loadImageFrom
import kotlinx.android.extensions.LayoutContainer

class SearchChannelsViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding: ListItemChannelSimpleBinding = ListItemChannelSimpleBinding.bind(containerView)

    fun bind(
        channel: Channel, adapterOnClick: (Channel, Int) -> Unit,
        playingChannelIndex: Int
    ) {
        val item = containerView
        item.tag = item

        binding.channelSimpleLogo.loadImageFrom(channel.iconUrlDark)
        binding.channelSimpleLogo.setOnClickListener {
            // The position is read when the tap happens, so it reflects the row's place at that
            // moment.
            adapterOnClick(channel, bindingAdapterPosition)
        }
        // An index of -1 never equals a bound row's position, so the marker stays hidden.
        binding.channelSimplePlayingIndicator.visibility =
            if (bindingAdapterPosition == playingChannelIndex) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
