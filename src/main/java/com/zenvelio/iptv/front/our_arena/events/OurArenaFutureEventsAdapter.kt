/*
 * Renders event rows with team logos, names, date, time, a favorite star and a notification bell,
 * in the order update receives them, with no sorting. Taps on the star and the bell go to
 * callbackFavorite and callOnNotification; the row itself has no click listener. update replaces
 * or appends and then reports emptiness through callWhenEmpty, and view types choose between the
 * event layout and the shared loading layout.
 */
package com.zenvelio.iptv.front.our_arena.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.databinding.FragmentOurArenaEventsFutureItemBinding
import com.zenvelio.iptv.databinding.RwItemLoadingBinding
import com.zenvelio.iptv.front.our_arena.LoadingViewHolder
import com.zenvelio.iptv.shared.utils.formatDateTimeForOurArena
import com.zenvelio.iptv.shared.utils.loadImageFrom
import timber.log.Timber
import unnamed.EventClickListener

class OurArenaFutureEventsAdapter(
    private val callWhenEmpty: (Boolean) -> Unit,
    private val callbackFavorite: (OurArenaEventResponse) -> Unit,
    private val callOnNotification: (OurArenaEventResponse) -> Unit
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
            val binding = FragmentOurArenaEventsFutureItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            val binding = RwItemLoadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            LoadingViewHolder(binding)
        }
    }

    /**
     * Loading holders stay unbound; event holders receive the notification and favorite callbacks,
     * in that argument order.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is OurArenaFutureEventsAdapter.ViewHolder)
            items?.get(position)?.let {
                (holder as OurArenaFutureEventsAdapter.ViewHolder).bind(
                    it, callOnNotification, callbackFavorite)
            }
    }

    /**
     * clear true replaces the list; clear false appends, so page order stays exactly as delivered
     * because no sort follows.
     */
    fun update(eventItems: List<OurArenaEventResponse>, clear: Boolean) {
        if(clear)
            items?.clear()
        items?.addAll(eventItems)

        notifyDataSetChanged()
        Timber.e("items in adapter ${items?.size}")
        // Called after the refresh with true only when the list ends up empty.
        callWhenEmpty.invoke(items?.isEmpty() == true)
    }

    inner class ViewHolder(
        val binding: FragmentOurArenaEventsFutureItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: OurArenaEventResponse,
            callOnNotification: (OurArenaEventResponse) -> Unit,
            callbackFavorite: (OurArenaEventResponse) -> Unit
        ) {
            // The bell reflects item.notification at bind time; taps do not toggle it here, so it
            // changes only after a later update rebinds the row.
            if(item.notification) {
                binding.ourArenaEventNotification.loadImageFrom(R.drawable.ic_notification_local_on)
            } else {
                binding.ourArenaEventNotification.loadImageFrom(R.drawable.ic_notification_local_off)
            }

            binding.ourArenaEventAwayLogo.loadImageFrom(item.awayTeamLogo)
            binding.ourArenaTeamAwayName.text = item.awayTeamName
            binding.ourArenaEventHomeLogo.loadImageFrom(item.homeTeamLogo)
            binding.ourArenaTeamHomeName.text = item.homeTeamName

            if(item.favorite) {
                binding.ourArenaEventFavorite.loadImageFrom(R.drawable.ic_favorite_selected)
            } else {
                binding.ourArenaEventFavorite.loadImageFrom(R.drawable.ic_favorite_unselected)
            }

            // Same pattern as the bell: the star follows item.favorite only on the next rebind.
            binding.ourArenaEventFavorite.setOnClickListener(
                EventClickListener(callbackFavorite, item, 2))

            // Unpadded day and month, e.g. dayOfMonth 5 and monthOfYear 3 give "5.3."; a null
            // start blanks both date and time.
            binding.ourArenaEventDate.text = item.start?.let { "${it.dayOfMonth}.${it.monthOfYear}." }
            binding.ourArenaEventTime.text = item.start?.formatDateTimeForOurArena()

            binding.ourArenaEventNotification.setOnClickListener(
                EventClickListener(callOnNotification, item, 3)
            )
        }

    }

    companion object {
        private const val VIEW_TYPE_EVENT = 0
        private const val VIEW_TYPE_LOADING = 1
    }

}
