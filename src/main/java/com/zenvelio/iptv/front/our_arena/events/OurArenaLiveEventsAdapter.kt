/*
 * Shows Our Arena events as RecyclerView rows, each with both team logos, names and scores plus a
 * favorite toggle. The owner feeds data through update, which appends or replaces events, re-sorts
 * the whole list by start time, refreshes every row and then tells callWhenEmpty whether the list
 * is empty. A null entry maps to LOADING_ITEM and a LoadingViewHolder, while real events get
 * ViewHolder, which binds the fields and routes row and favorite taps to the constructor
 * callbacks.
 */
package com.zenvelio.iptv.front.our_arena.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.databinding.FragmentOurArenaEventsLiveItemBinding
import com.zenvelio.iptv.databinding.RwItemLoadingBinding
import com.zenvelio.iptv.front.our_arena.LoadingViewHolder
import com.zenvelio.iptv.shared.utils.loadImageFrom
import timber.log.Timber

class OurArenaLiveEventsAdapter(
    private val callWhenEmpty: (empty: Boolean) -> Unit,
    private val callbackFavorite: (OurArenaEventResponse) -> Unit,
    private val callback: (OurArenaEventResponse) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions index straight into this list, and it changes only inside update, which then
     * notifies the RecyclerView.
     */
    private val items: MutableList<OurArenaEventResponse?> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder treats any value other than TYPE_ITEM (0), such as LOADING_ITEM (1),
        // as a loading row.
        return if (items[position] == null) LOADING_ITEM else ViewHolder.TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ViewHolder.TYPE_ITEM) {
            viewHolder = ViewHolder(
                FragmentOurArenaEventsLiveItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            val binding = RwItemLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = LoadingViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A LoadingViewHolder is left unbound, and the null check keeps a null entry from reaching
        // bind.
        if (holder is ViewHolder) {
            val item = items[position]
            item?.let { holder.bind(item, callback, callbackFavorite) }
        }
    }

    /**
     * Adds the events sorted by start time, clearing the previous items first if [clear] is set
     */
    fun update(eventItems: List<OurArenaEventResponse>, clear: Boolean) {
        if (clear) {
            items.clear()
        }
        items.addAll(eventItems)
        // Sorting covers old and new items together, so appending a page can move earlier rows.
        // Entries whose start is null sort before all dated ones, so starts [null, 18:00, 12:00]
        // become [null, 12:00, 18:00].
        if (items.size > 1) {
            items.sortBy {
                it?.start
            }
        }
        // Every row is rebound because inserts and reorders are not tracked one by one.
        notifyDataSetChanged()
        Timber.e("items in adapter ${items.size}")
        // The list is checked after each call: update(emptyList(), true) reports true, while
        // appending an empty page to a filled list reports false.
        callWhenEmpty.invoke(items.isEmpty())
    }

    class ViewHolder(private val binding: FragmentOurArenaEventsLiveItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: OurArenaEventResponse,
            callback: (OurArenaEventResponse) -> Unit,
            callbackFavorite: (OurArenaEventResponse) -> Unit
        ) {
            binding.ourArenaEventAwayLogo.loadImageFrom(data.awayTeamLogo)
            binding.ourArenaTeamAwayName.text = data.awayTeamName
            binding.ourArenaEventHomeLogo.loadImageFrom(data.homeTeamLogo)
            binding.ourArenaTeamHomeName.text = data.homeTeamName

            if (data.favorite) {
                binding.ourArenaEventFavorite.loadImageFrom(R.drawable.ic_favorite_selected)
            } else
                binding.ourArenaEventFavorite.loadImageFrom(R.drawable.ic_favorite_unselected)

            // The listeners are set again on every bind so a recycled row calls back with its
            // current event. The adapter never flips the icon itself; the icon shows data.favorite
            // at the next bind.
            binding.ourArenaEventFavorite.setOnClickListener { callbackFavorite.invoke(data) }
            binding.ourArenaAwayTeamScore.text = data.awayTeamScore.toString()
            binding.ourArenaHomeTeamScore.text = data.homeTeamScore.toString()
            binding.root.setOnClickListener { callback.invoke(data) }
        }

        companion object {
            const val TYPE_ITEM = 0

        }
    }

    companion object{
        const val LOADING_ITEM = 1
    }
}
