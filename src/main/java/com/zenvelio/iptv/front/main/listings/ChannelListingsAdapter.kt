/*
 * Feeds a channel list, ending in a go-to-top row, to a RecyclerView and filters it by name.
 * setChannels, updateChannels and clear replace both the shown list and a backup copy, and they
 * raise a version number under a lock on the backup. The filter searches the backup off the main
 * thread and publishes its results only if that version is unchanged. The programme map passed in
 * is shared with every channel holder and is emptied whenever a new list arrives.
 */
package com.zenvelio.iptv.front.main.listings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import java.util.Locale

class ChannelListingsAdapter(
    private val currentProgrammeList: MutableMap<Channel, ChannelEpgProgramme>,
    private val detailOrFullscreen: (channel: Channel, playerClicked: Boolean) -> Unit,
    private val returnToTop: () -> Unit,
    private val favoritesCallback: (Channel, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private val channels = mutableListOf<Channel>()
    private val channelsBackup = mutableListOf<Channel>()
    /**
     * Rises on each change to channelsBackup, so filter results computed from an older backup are
     * dropped.
     */
    private var backupVersion = 0

    fun clear() {
        channels.clear()
        synchronized(channelsBackup) {
            channelsBackup.clear()
            backupVersion++
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun getItemId(position: Int): Long {
        return channels[position].id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Whenever the list is not empty, its last slot holds the blank Channel appended by
        // setChannels, updateChannels or the filter, so that slot gets the go-to-top layout; with
        // four slots, that is position 3.
        return if (channels.lastIndex == position) GO_TO_TOP_CELL else CHANNEL_CELL
    }

    /**
     * Scans the whole list and returns the last matching index, or -1 when the channel is not
     * shown.
     */
    fun getPosition(item: Channel): Int {
        var index = -1
        for (i in 0 until channels.size) {
            if (item == channels[i]) {
                index = i
            }
        }
        return index
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = channels[position]
        if (holder is ChannelListingsViewHolder) {
            holder.bind(item, detailOrFullscreen, favoritesCallback)
        } else if (holder is ReturnToTopViewHolder) {
            holder.bind(returnToTop)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == GO_TO_TOP_CELL) {
            ReturnToTopViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_go_to_top, parent, false)
            )
        } else {
            ChannelListingsViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_channel, parent, false),
                currentProgrammeList
            )
        }
    }

    /**
     * A null list is ignored and the current list stays. Input [A, B, C] is shown as [C, B, A,
     * blank], four items, while the backup keeps [A, B, C]; an empty input adds no go-to-top row.
     */
    fun setChannels(updatedChannels: List<Channel>?) {
        if (updatedChannels == null) {
            return
        }
        // Empties the shared programme map, so rows show no programme until the caller fills it
        // again.
        currentProgrammeList.clear()
        channels.clear()
        channels.addAll(updatedChannels)

        synchronized(channelsBackup) {
            channelsBackup.clear()
            channelsBackup.addAll(updatedChannels)
            backupVersion++
        }

        if (channels.isNotEmpty()) {
            channels.reverse()
            channels.add(Channel())
        }
        notifyDataSetChanged()
    }

    /**
     * Runs the same steps as setChannels.
     */
    fun updateChannels(updatedChannels: List<Channel>?) {
        if (updatedChannels == null) {
            return
        }
        currentProgrammeList.clear()
        channels.clear()
        channels.addAll(updatedChannels)

        synchronized(channelsBackup) {
            channelsBackup.clear()
            channelsBackup.addAll(updatedChannels)
            backupVersion++
        }

        if (channels.isNotEmpty()) {
            channels.reverse()
            channels.add(Channel())
        }
        notifyDataSetChanged()
    }

    private val filter = ItemFilter()

    override fun getFilter(): ItemFilter {
        return filter
    }

    inner class ItemFilter : Filter() {

        @Volatile
        private var filteredVersion = 0

        override fun performFiltering(constraint: CharSequence): FilterResults {

            // Trims leading and trailing characters up to and including space, then matches
            // case-insensitively as a substring of each name; a null name never matches, and an
            // empty query matches every named channel.
            val filterSequence = constraint.toString().trim { it <= ' ' }
            val filtered = filterSequence.lowercase(Locale.getDefault())
            val filterResults = FilterResults()
            val publishList = mutableListOf<Channel>()

            // Copies the backup and its version in one locked step, so the search works on a
            // consistent list even if setChannels runs meanwhile.
            val (backupSnapshot, version) = synchronized(channelsBackup) {
                channelsBackup.toList() to backupVersion
            }
            filteredVersion = version
            if (!backupSnapshot.isNullOrEmpty()) {
                for (n in backupSnapshot) {
                    if (n.name?.lowercase(Locale.getDefault())?.contains(filtered) == true) {
                        publishList.add(n)
                    }
                }
            }
            // Matches are reversed and given a go-to-top row to follow the shown order; for
            // example, backup [A, B, C] with A and C matching gives [C, A, blank].
            if (publishList.isNotEmpty()) {
                publishList.reverse()
                publishList.add(Channel())
            }
            filterResults.values = publishList
            filterResults.count = publishList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // A newer list arrived after this search started, and these results would overwrite
            // it, so they are dropped.
            if (filteredVersion != backupVersion) {
                return
            }
            channels.clear()
            if (results.count > 0) {
                channels.addAll(results.values as ArrayList<Channel>)
            } else if (channels.isNotEmpty()) {
                channels.addAll(channels)
            }
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val CHANNEL_CELL = 1
        private const val GO_TO_TOP_CELL = 2
    }
}
