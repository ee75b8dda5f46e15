/*
 * Renders a sorted list of event rows showing team logos, names, scores, date, time and a favorite
 * star, and passes row and star taps back through two callbacks. Data enters only through update,
 * which replaces or appends, re-sorts by start and then reports whether the list is empty via
 * callWhenEmpty. View types decide whether a row uses the event layout or the shared loading
 * layout.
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
import unnamed.EventClickListener

class OurArenaFavoriteEventsAdapter(
    private val callWhenEmpty: (Boolean) -> Unit,
    private val callbackFavorite: (OurArenaEventResponse) -> Unit,
    private val callback: (OurArenaEventResponse) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Initialized once and never reassigned, so the safe-call chains below always operate on this
     * same list.
     */
    private val items: ArrayList<OurArenaEventResponse>? = arrayListOf()

    override fun getItemCount() = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        return if(items?.get(position) === null) VIEW_TYPE_LOADING else
            VIEW_TYPE_EVENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == VIEW_TYPE_EVENT) {
            val binding = FragmentOurArenaEventsPastItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            val binding = RwItemLoadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            LoadingViewHolder(binding)
        }
    }

    /**
     * Loading holders are left unbound; event holders get callback for whole-row taps and
     * callbackFavorite for the star.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is OurArenaFavoriteEventsAdapter.ViewHolder)
            items?.get(position)?.let {
                (holder as OurArenaFavoriteEventsAdapter.ViewHolder).bind(
                    it, callback, callbackFavorite)
            }
    }

    /**
     * With clear true the list is replaced, as on a fresh load; with clear false eventItems are
     * appended after the existing ones.
     */
    fun update(eventItems: List<OurArenaEventResponse>, clear: Boolean) {
        if(clear)
            items?.clear()
        items?.addAll(eventItems)
        items?.let {
            // Sorting on every update merges appended items chronologically with earlier ones;
            // sortBy is stable, and null start values sort first.
            if(it.size > 1) {
                items?.sortBy { it.start }
            }
        }
        notifyDataSetChanged()
        Timber.e("items in adapter ${items?.size}")
        // Runs after the refresh and receives true when no items remain, e.g. clear true with an
        // empty eventItems.
        callWhenEmpty.invoke(items?.isEmpty() == true)
    }

    inner class ViewHolder(
        val binding: FragmentOurArenaEventsPastItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: OurArenaEventResponse,
            callback: (OurArenaEventResponse) -> Unit,
            callbackFavorite: (OurArenaEventResponse) -> Unit
        ) {

            binding.ourArenaEventAwayLogo.loadImageFrom(item.awayTeamLogo)
            binding.ourArenaTeamAwayName.text = item.awayTeamName
            binding.ourArenaEventHomeLogo.loadImageFrom(item.homeTeamLogo)
            binding.ourArenaHomeTeamScore.text = item.homeTeamScore.toString()
            binding.ourArenaAwayTeamScore.text = item.awayTeamScore.toString()
            binding.ourArenaTeamHomeName.text = item.homeTeamName

            if(item.favorite) {
                binding.ourArenaEventFavorite.loadImageFrom(R.drawable.ic_favorite_selected)
            } else {
                binding.ourArenaEventFavorite.loadImageFrom(R.drawable.ic_favorite_unselected)
            }

            // The adapter never flips item.favorite or redraws the icon here, so the star changes
            // only after a later update and rebind.
            binding.ourArenaEventFavorite.setOnClickListener(
                EventClickListener(callbackFavorite, item, 0))

            // Day and month without padding, e.g. dayOfMonth 5 and monthOfYear 3 give "5.3."; a
            // null start leaves both date and time empty.
            binding.ourArenaEventDate.text = item.start?.let { "${it.dayOfMonth}.${it.monthOfYear}." }
            binding.ourArenaEventTime.text = item.start?.formatDateTimeForOurArena()

            binding.root.setOnClickListener(
                EventClickListener(callback, item, 1)
            )
        }

    }

    companion object {
        private const val VIEW_TYPE_EVENT = 0
        private const val VIEW_TYPE_LOADING = 1
    }

}
