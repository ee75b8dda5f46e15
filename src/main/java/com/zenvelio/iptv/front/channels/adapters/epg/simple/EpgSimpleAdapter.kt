/*
 * Shows every day of a cache entry as one flat list in which each date key is followed by that
 * day's programmes. Date items get the header layout (view type 1) and programmes get the simple
 * programme layout. updateEpgList rebuilds the list and marks the current programme, and setActive
 * moves that mark later. activeIndex counts positions in the mixed list, headers included, so it
 * can be compared directly with a holder's adapter position.
 */
package com.zenvelio.iptv.front.channels.adapters.epg.simple

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import java.util.Date

class EpgSimpleAdapter(
    var channel: Channel,
    private val prefs: Prefs,
    private val adapterOnClick: (Channel, ChannelEpgProgramme) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds Date headers and ChannelEpgProgramme entries; for example, Mon with a and b and Tue
     * with c give [Mon, a, b, Tue, c], where c sits at index 4.
     */
    private val items: ArrayList<Any> = arrayListOf()

    var activeIndex: Int = -1

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int)
        = if(items[position] is Date) 1 else 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is EpgSimpleViewHolder){
            val programme = items[position] as ChannelEpgProgramme
            holder.bind(programme, channel, adapterOnClick, activeIndex, prefs)
        }
        if(holder is EpgSimpleDateViewHolder){
            holder.bind(items[position] as? Date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType){
            1 -> EpgSimpleDateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_programme_date,
                    parent,
                    false
                )
            )
            else -> EpgSimpleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_programme_simple,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * If no item equals the programme, activeIndex keeps its old value, though every row is still
     * redrawn.
     */
    fun setActive(programme: ChannelEpgProgramme){
        items.forEachIndexed { index, it ->
            if(it is ChannelEpgProgramme && it == programme){
                activeIndex = index
            }
        }
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun updateEpgList(epgCacheEntry: EpgCacheEntry?, selectedChannel: Channel){
        // A null entry keeps the old list; an empty one clears it.
        if(epgCacheEntry == null) return
        channel = selectedChannel
        items.clear()
        activeIndex = -1
        if(!epgCacheEntry.isEmpty()){
            epgCacheEntry.entries.forEach {
                items.add(it.key)
                // Each value is cast to a collection without a check, so the entry's values must
                // be collections of programmes.
                items.addAll(it.value as Collection<Any>)
            }
            val currentProgramme = epgCacheEntry.currentProgramme
            items.forEachIndexed { index, it ->
                if(it is ChannelEpgProgramme && currentProgramme != null && currentProgramme.id == it.id
                    && DateUtils.isToday(currentProgramme.start!!.time)){
                    activeIndex = index
                }
            }
        }
        notifyDataSetChanged()
    }
}
