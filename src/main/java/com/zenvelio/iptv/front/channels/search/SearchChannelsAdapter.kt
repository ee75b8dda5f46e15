/*
 * Backs a RecyclerView of channels that can be narrowed by text. updateChannels loads the full
 * list and remembers which entry matches the given channel by name. findText rebuilds the visible
 * subset from that full list. Each bind passes the selected channel's row within the visible
 * subset, so only that row shows the marker.
 */
package com.zenvelio.iptv.front.channels.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel

class SearchChannelsAdapter(
    private val adapterOnClick: (Channel, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index into allChannels, not filteredChannels; stays -1 when no name matches.
     */
    private var selectedIndex = -1
    private val allChannels = arrayListOf<Channel>()
    private val filteredChannels = arrayListOf<Channel>()

    override fun getItemCount(): Int {
        return filteredChannels.size
    }

    fun findText(text: String?) {
        filteredChannels.clear()
        if (text.isNullOrBlank()) {
            filteredChannels.addAll(allChannels)
        } else {
            val items = mutableListOf<Channel>()
            for (c in allChannels) {
                // Case-sensitive substring match: "News" matches "BBC News", but "news" does not.
                if (c.name.contains(text)) {
                    items.add(c)
                }
            }
            filteredChannels.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = filteredChannels[position]
        // If selectedIndex is -1 or the selected channel is filtered out, indexOf yields -1, which
        // matches no row.
        val channelsViewHolder = (holder as? SearchChannelsViewHolder)
        // The marker goes to the selected channel's row in the filtered list.
        channelsViewHolder?.bind(obj, adapterOnClick, filteredChannels.indexOf(allChannels.getOrNull(selectedIndex)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_channel_simple, parent, false)
        return SearchChannelsViewHolder(view)
    }

    fun updateChannels(channels: List<Channel>, channel: Channel?) {
        selectedIndex = -1
        allChannels.clear()
        allChannels.addAll(channels)
        filteredChannels.clear()
        filteredChannels.addAll(channels)
        // The loop does not stop early, so with duplicate names the last match is selected.
        channels.forEachIndexed { index, channelItem ->
            if (channelItem.name == channel?.name) {
                selectedIndex = index
            }
        }
        notifyDataSetChanged()
    }
}
