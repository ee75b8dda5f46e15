/*
 * Backs a channel list that can be narrowed by a name search: allChannels keeps the full list last
 * passed to update or updateChannels, visibleChannels holds the rows shown, and activeIndex marks
 * the selected row as a position within visibleChannels. Each update copies the new list into
 * both, finds the selected channel by id and, when a search term is given, filters and then finds
 * the channel again because filtering shifts positions. Rows are bound by ChannelFullViewHolder,
 * which receives the shared programme map and the click callbacks unchanged.
 */
package com.zenvelio.iptv.front.channels.adapters.channel.full

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import java.util.ArrayList
import java.util.Locale

class ChannelDetailsAdapter constructor(
    private val programmeList: Map<Int, ChannelEpgProgramme?>,
    private val onClick: ((channel: Channel?, position: Int, fromPlayButton: Boolean) -> Unit),
    private val favoriteCallback: ((channel: Channel?, position: Int) -> Unit)
) : androidx.recyclerview.widget.RecyclerView.Adapter<ChannelFullViewHolder>() {

    /**
     * Position of the selected row in visibleChannels, not allChannels; -1 means no row is
     * selected.
     */
    var activeIndex: Int = -1
    private var visibleChannels: MutableList<Channel> = mutableListOf()
    private val allChannels = ArrayList<Channel>()

    override fun getItemCount(): Int {
        return visibleChannels.size
    }

    fun update(updatedList: List<Channel>, channel: Channel?, searchTerm: String?) {
        allChannels.clear()
        allChannels.addAll(updatedList)
        visibleChannels.clear()
        visibleChannels.addAll(updatedList)
        activeIndex = getPosition(channel)
        if (searchTerm == null) {
            notifyDataSetChanged()
        } else {
            searchFor(searchTerm)
            // Recomputed because searchFor replaced visibleChannels: with channels A, B, C and the
            // term "c", C moves from position 2 to 0, and a selected channel that no longer
            // matches gives -1.
            activeIndex = getPosition(channel)
        }
    }

    fun updateChannels(updatedList: List<Channel>, channel: Channel?, searchTerm: String?) {
        this.activeIndex = -1
        visibleChannels.clear()
        visibleChannels.addAll(updatedList)
        allChannels.clear()
        allChannels.addAll(updatedList)
        updatedList.forEachIndexed { index, currentItem ->
            if (currentItem.name == channel?.name && currentItem.id == channel?.id) {
                activeIndex = index
            }
        }
        activeIndex = getPosition(channel)
        if (searchTerm == null) {
            notifyDataSetChanged()
        } else {
            searchFor(searchTerm)
            activeIndex = getPosition(channel)
        }
    }

    /**
     * Redraws the row that held the indicator and then the new one, so only the new row shows it;
     * position is taken as an index into visibleChannels.
     */
    fun updatePosition(position: Int) {
        if (activeIndex != -1) {
            notifyItemChanged(activeIndex)
        }
        activeIndex = position
        notifyItemChanged(activeIndex)
    }

    override fun onBindViewHolder(holder: ChannelFullViewHolder, position: Int) {
        val channel: Channel = visibleChannels[position]
        holder.bind(channel, onClick, favoriteCallback, activeIndex)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelFullViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_channel, parent, false)
        return ChannelFullViewHolder(view, programmeList)
    }

    /**
     * Scans every visible row comparing ids only, so the last match wins (ids 5, 7, 5 searched for
     * 5 give 2); returns -1 for a null item or when nothing matches.
     */
    fun getPosition(item: Channel?): Int {
        var position = -1
        visibleChannels.forEachIndexed { index, currentItem ->
            if (item != null) {
                if (currentItem.id == item.id) {
                    position = index
                }
            }
        }
        return position
    }

    /**
     * Keeps channels whose name contains the term, ignoring case under Locale.ROOT, so "news"
     * keeps "World News"; a null term shows allChannels again.
     */
    fun searchFor(channel: String?) {
        this.visibleChannels = channel?.let { filterItems ->
            ArrayList<Channel>().apply {
                allChannels.forEach { item ->
                    if (item.name
                            .lowercase(Locale.ROOT)
                            .contains(filterItems.lowercase(Locale.ROOT))
                    ) {
                        add(item)
                    }
                }
            }
        }?.toMutableList() ?: allChannels
        notifyDataSetChanged()
    }

}
