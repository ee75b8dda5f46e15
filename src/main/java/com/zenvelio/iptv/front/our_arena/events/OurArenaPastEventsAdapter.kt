/*
 * Shows past Our Arena events as RecyclerView rows with team logos, names, scores, a date and a
 * time, plus a favorite toggle. Data arrives through update, which clears the list if asked and
 * appends the events in the order given, without sorting. It then refreshes every row and tells
 * callWhenEmpty whether the list is empty. A null entry maps to LOADING_ITEM and a
 * LoadingViewHolder. Real events get ViewHolder, which binds the fields and sends row and favorite
 * taps to the constructor callbacks.
 */
package com.zenvelio.iptv.front.our_arena.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.databinding.FragmentOurArenaEventsPastItemBinding
import com.zenvelio.iptv.databinding.RwItemLoadingBinding
import com.zenvelio.iptv.front.our_arena.LoadingViewHolder
import com.zenvelio.iptv.shared.utils.formatDateTimeForOurArena
import com.zenvelio.iptv.shared.utils.loadImageFrom
import timber.log.Timber

class OurArenaPastEventsAdapter(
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
        return if (items[position] == null) LOADING_ITEM else ViewHolder.TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any view type other than TYPE_ITEM (0), such as LOADING_ITEM (1), gets the loading
        // layout.
        if (viewType == ViewHolder.TYPE_ITEM) {
            viewHolder = ViewHolder(
                FragmentOurArenaEventsPastItemBinding.inflate(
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
            item?.let { holder.bind(item,callback,callbackFavorite) }
        }
    }

    /**
     * Adds the events, clearing the previous items first if [clear] is set
     */
    fun update(eventItems: List<OurArenaEventResponse>, clear: Boolean) {
        if (clear) {
            items.clear()
        }
        // Events are appended as given, so paging keeps earlier rows in place: with clear false,
        // [A, B] followed by [C] gives [A, B, C].
        items.addAll(eventItems)
        // Every row is rebound because the adapter does not track which positions were added.
        notifyDataSetChanged()
        Timber.e("items in adapter ${items.size}")
        // The list is checked after each call, so clearing with an empty list reports true and
        // appending to a filled list reports false.
        callWhenEmpty.invoke(items.isEmpty())
    }

    class ViewHolder(private val binding: FragmentOurArenaEventsPastItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OurArenaEventResponse,
                 callback: (OurArenaEventResponse) -> Unit,
                 callbackFavorite: (OurArenaEventResponse) -> Unit) {
            binding.ourArenaEventAwayLogo.loadImageFrom(data.awayTeamLogo)
            binding.ourArenaTeamAwayName.text = data.awayTeamName
            binding.ourArenaEventHomeLogo.loadImageFrom(data.homeTeamLogo)
            binding.ourArenaHomeTeamScore.text = data.homeTeamScore.toString()
            binding.ourArenaAwayTeamScore.text = data.awayTeamScore.toString()
            binding.ourArenaTeamHomeName.text = data.homeTeamName

            if (data.favorite) {
                binding.ourArenaEventFavorite.loadImageFrom(R.drawable.ic_favorite_selected)
            } else
                binding.ourArenaEventFavorite.loadImageFrom(R.drawable.ic_favorite_unselected)
            // The listener is set on every bind so a recycled row reports its current event. The
            // adapter never flips the icon itself; the icon shows data.favorite at the next bind.
            binding.ourArenaEventFavorite.setOnClickListener { callbackFavorite.invoke(data) }

            // Numbers are not zero-padded, so day 5 of month 3 shows "5.3.". A null start leaves
            // the date blank.
            binding.ourArenaEventDate.text =
                data.start?.let { "${it.dayOfMonth}" + "." + "${it.monthOfYear}" + "." }

            // The time is blank too when start is null, because the ?. call yields null text.
            binding.ourArenaEventTime.text = data.start?.formatDateTimeForOurArena()

            // Like the favorite listener, this is reset on each bind so taps carry the event
            // currently shown.
            binding.root.setOnClickListener { callback.invoke(data) }
        }

        companion object {
            const val TYPE_ITEM = 0
        }
    }

    companion object {
        const val LOADING_ITEM = 1
    }
}
