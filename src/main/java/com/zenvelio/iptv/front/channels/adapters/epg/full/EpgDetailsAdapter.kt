/*
 * Shows one channel's programmes for a single day in EpgFullViewHolder rows and tracks which row
 * is the current programme. updateEpgList loads the day's list from the cache entry and picks the
 * active row from the entry's current programme. updateProgrammeView later moves that mark, but
 * only for the same channel. Both store the mark in activeIndex and redraw every row, and each
 * holder compares it with its own position.
 */
package com.zenvelio.iptv.front.channels.adapters.epg.full

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.front.channels.portrait.EpgFragment
import java.util.Date

class EpgDetailsAdapter(
    private val adapterOnClick: EpgFragment.Callback?,
    private val prefs: Prefs
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var channel: Channel? = null
    private val programmes: ArrayList<ChannelEpgProgramme> = arrayListOf()

    /**
     * Index into programmes of the highlighted row; -1 means none.
     */
    var activeIndex: Int = -1

    override fun getItemCount() = programmes.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EpgFullViewHolder -> holder.bind(activeIndex, programmes[position], channel, adapterOnClick, prefs)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EpgFullViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_programme,
                parent,
                false
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun updateEpgList(channel: Channel?, epgCacheEntry: EpgCacheEntry?, date: Date?){
        // Any missing input keeps the previous list and mark, without a redraw.
        if(channel == null || epgCacheEntry == null || date == null){
            return
        }
        // Reset before checking that the day's first programme names this channel (case ignored),
        // so a list that fails the check keeps the old rows with none active.
        activeIndex = -1
        val epgMap : ArrayList<ChannelEpgProgramme>? = epgCacheEntry[date] as ArrayList<ChannelEpgProgramme>?
        if(!(epgMap.isNullOrEmpty()) && epgMap.first().channelName != null
            && epgMap.first().channelName.equals(channel.name, ignoreCase = true)) {
            this.channel = channel
            programmes.clear()
            programmes.addAll(epgMap)
            val currentProg = epgCacheEntry.currentProgramme
            // A row is marked only if its id matches and the current programme starts today; with
            // no break, the last match wins.
            for((index, programme) in programmes.withIndex()){
                if(currentProg != null && currentProg.id == programme.id
                    && DateUtils.isToday(currentProg.start!!.time)){
                    activeIndex = index
                }
            }
        }
        notifyDataSetChanged()
    }


    fun updateProgrammeView(currentChannel: Channel?, programme: ChannelEpgProgramme?) {
        if(programme == null || currentChannel == null || channel?.id != currentChannel.id){
            return
        }
        // indexOf relies on programme equality; a programme not found leaves the mark and the view
        // unchanged.
        val position = programmes.indexOf(programme)
        if(position != -1){
            activeIndex = position
            notifyDataSetChanged()
        }
    }
}
