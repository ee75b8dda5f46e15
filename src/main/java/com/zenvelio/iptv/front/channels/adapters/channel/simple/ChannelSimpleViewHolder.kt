/*
 * Binds one compact channel row that shows only the logo and a playing indicator, with the logo
 * click handed to the adapter's callback through a listener built with index 2 and this holder.
 */
package com.zenvelio.iptv.front.channels.adapters.channel.simple

import android.view.View
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.databinding.ListItemChannelSimpleBinding
import com.zenvelio.iptv.shared.utils.loadImageFrom
import kotlinx.android.extensions.LayoutContainer
import unnamed.SwitchClickListener

class ChannelSimpleViewHolder(override val containerView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView), LayoutContainer {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val binding: ListItemChannelSimpleBinding = ListItemChannelSimpleBinding.bind(containerView)

    fun bind(
        channel: Channel,
        adapterOnClick: (channel: Channel?, position: Int) -> Unit,
        activeIndex: Int
    ) {
        containerView.tag = containerView

        binding.channelSimpleLogo.loadImageFrom(channel.iconUrl)
        binding.channelSimpleLogo.setOnClickListener(
            SwitchClickListener(adapterOnClick, 2, channel, this)
        )

        // Visible only when this holder's adapter position equals activeIndex; -1 hides it on
        // every row.
        binding.channelSimplePlayingIndicator.visibility = if (bindingAdapterPosition == activeIndex) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
