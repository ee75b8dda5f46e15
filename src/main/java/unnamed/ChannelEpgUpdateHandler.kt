/*
 * Saves an incoming EPG programme for a channel in the fragment's programme map and, if that
 * channel's row has a bound view holder, updates that row at once. Only successful resources are
 * handled; their body is a Pair of programme and channel.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.front.channels.adapters.channel.full.ChannelFullViewHolder
import com.zenvelio.iptv.front.channels.portrait.ChannelsFragment

/**
 * # Channel Epg Update Handler
 *
 * Handles value change callback for epg update.
 *
 * @param fragment - channels port fragments
 */
class ChannelEpgUpdateHandler(private val fragment: ChannelsFragment) : (DataResource<*, *>) -> Unit {
	override fun invoke(dataResource: DataResource<*, *>) {
		if (dataResource is DataResource.Success<*>) {
			val epg = (dataResource.body as Pair<*, *>)
			fragment.programmeList[(epg.second as Channel).id] = epg.first as ChannelEpgProgramme
			fragment.adapter?.let {
				// The holder is null when the row is not laid out or the binding is gone; then
				// only the map changes.
				val holder: RecyclerView.ViewHolder? = fragment.binding?.let { binding -> binding.channelPortEpgList.findViewHolderForAdapterPosition(it.getPosition(epg.second as Channel)) }
				if (holder is ChannelFullViewHolder) {
					holder.setEpgForChannel(epg.first as ChannelEpgProgramme)
				}
			}
		}
	}
}
