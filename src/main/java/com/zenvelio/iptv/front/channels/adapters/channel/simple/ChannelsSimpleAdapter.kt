/*
 * Holds the channel list for the compact rows and tracks the playing position in activeIndex.
 * updateChannels replaces the list and finds the current channel by id, updatePosition moves the
 * marker by redrawing just the old and new rows, and each bind passes activeIndex to
 * ChannelSimpleViewHolder to compare with its own position.
 */
package com.zenvelio.iptv.front.channels.adapters.channel.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import java.util.ArrayList

class ChannelsSimpleAdapter(
    private val adapterOnClick: (channel: Channel?, position: Int) -> Unit,
) : RecyclerView.Adapter<ChannelSimpleViewHolder>() {

    var activeIndex: Int = -1
    private var channels: ArrayList<Channel> = arrayListOf()

    /**
     * Returns null instead of throwing for any index outside 0 until size, including on an empty
     * list.
     */
    fun getChannelAt(index: Int): Channel? =
        if (channels.isNotEmpty() && index >= 0 && index < channels.size) {
            channels[index]
        } else {
            null
        }

    override fun getItemCount(): Int {
        return channels.size
    }

    fun updateChannels(channels: List<Channel>, channel: Channel?) {
        activeIndex = -1
        this.channels.clear()
        this.channels.addAll(channels)
        // Gives -1 when channel is null or when its id is absent from the new list.
        activeIndex = getPositionOf(channel)
        notifyDataSetChanged()
    }

    fun updatePosition(position: Int) {
        if (activeIndex != -1) {
            notifyItemChanged(activeIndex)
        }
        activeIndex = position
        notifyItemChanged(activeIndex)
    }

    override fun onBindViewHolder(holder: ChannelSimpleViewHolder, position: Int) {
        val channel: Channel = channels[position]
        holder.bind(channel, adapterOnClick, activeIndex)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelSimpleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_channel_simple, parent, false)
        return ChannelSimpleViewHolder(view)
    }

    /**
     * Matches by id only and keeps the last match, so duplicate ids resolve to the highest
     * position.
     */
    fun getPositionOf(item: Channel?): Int {
        var position = -1
        channels.forEachIndexed { index, currentItem ->
            if (item != null) {
                if (currentItem.id == item.id) {
                    position = index
                }
            }
        }
        return position
    }

}
