/*
 * Keeps the channel list of a preview RecyclerView and filters it by name. updateChannels and
 * clear replace both the visible list and a backup copy. The backup has its own lock and a version
 * counter, because performFiltering runs off the main thread while publishResults runs on it.
 * Every row uses one view type and a ChannelPreviewViewHolder that shares one programme map. A
 * player attached to a row's PlayerView is released when the row detaches or is recycled.
 */
package com.zenvelio.iptv.front.main.previews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import java.util.Locale

class ChannelPreviewsAdapter constructor(
    private val currentProgrammeList: Map<Channel, ChannelEpgProgramme>,
    context: Context
) :
    RecyclerView.Adapter<ChannelPreviewViewHolder>(), Filterable {

    private val itemFilter = ItemFilter()
    private val channels = ArrayList<Channel>()
    /**
     * Full unfiltered list that filtering searches; guarded by synchronizing on itself, together
     * with backupVersion.
     */
    private val channelsBackup = ArrayList<Channel>()
    /**
     * Raised on each change to the backup so a filter result built from an older snapshot is
     * dropped.
     */
    private var backupVersion = 0

    /**
     * The context itself when it implements Callback, otherwise null, and that value is handed to
     * every holder as is.
     */
    private val callback: Callback? = context as? Callback

    fun clear() {
        channels.clear()
        synchronized(channelsBackup) {
            channelsBackup.clear()
            backupVersion++
        }
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return itemFilter
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun getItemId(position: Int): Long {
        return channels[position].id.toLong()
    }

    /**
     * Linear scan that keeps the last match, so with duplicates it returns the highest index; -1
     * when the channel is absent from the visible, possibly filtered, list.
     */
    fun getPosition(item: Channel): Int {
        var currentPosition = -1
        for (i in channels.indices) {
            if (item == channels[i]) {
                currentPosition = i
            }
        }
        return currentPosition
    }

    fun updateChannels(
        channels: List<Channel>
    ) {
        this.channels.clear()
        this.channels.addAll(channels)
        notifyDataSetChanged()
        synchronized(channelsBackup) {
            channelsBackup.clear()
            channelsBackup.addAll(channels)
            backupVersion++
        }
    }

    override fun onBindViewHolder(holderPreview: ChannelPreviewViewHolder, position: Int) {
        holderPreview.bind(channels[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelPreviewViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_playing_channel, parent, false)
        return ChannelPreviewViewHolder(view, currentProgrammeList)
    }

    /**
     * Releases the row's player once it leaves the screen, and nulls the field so a released
     * player is not reused.
     */
    override fun onViewDetachedFromWindow(holder: ChannelPreviewViewHolder) {
        if (holder.playerView.player != null) {
            holder.playerView.player?.release()
            holder.playerView.player = null
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: ChannelPreviewViewHolder) {
        if (holder.playerView.player != null) {
            holder.playerView.player?.release()
            holder.playerView.player = null
        }
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return PREVIEW_HOLDER_TYPE
    }

    interface Callback {
        fun onPlayPreviewClicked(channel: Channel)
        fun showDetailsForPreview(channel: Channel)
    }


    inner class ItemFilter : Filter() {

        @Volatile
        private var filteredVersion = 0

        /**
         * Copies the backup and its version under the lock, then matches without holding it. For
         * example ' News ' becomes 'news' and keeps any channel whose lowercased name contains it;
         * an empty pattern keeps every channel.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterPattern = constraint.toString().trim { it <= ' ' }.lowercase(
                Locale.getDefault()
            )
            val results = FilterResults()
            val tempList = ArrayList<Channel>()
            val (backupSnapshot, version) = synchronized(channelsBackup) {
                ArrayList(channelsBackup) to backupVersion
            }
            filteredVersion = version
            if (backupSnapshot.isNotEmpty()) {
                for (item in backupSnapshot) {
                    if (item.name.lowercase(
                            Locale.getDefault()
                        ).contains(filterPattern)
                    ) {
                        tempList.add(item)
                    }
                }
            }
            results.values = tempList
            results.count = tempList.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // If updateChannels or clear ran after the snapshot was taken, the versions differ and
            // the newer list is left in place.
            if (filteredVersion != backupVersion) {
                return
            }
            this@ChannelPreviewsAdapter.channels.clear()
            if (results.count > 0) {
                this@ChannelPreviewsAdapter.channels.addAll(results.values as ArrayList<Channel>)
                notifyDataSetChanged()
            } else if (channels.isNotEmpty()) {
                this@ChannelPreviewsAdapter.channels.addAll(channels)
                notifyDataSetChanged()
            } else {
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val PREVIEW_HOLDER_TYPE = 0
    }
}
