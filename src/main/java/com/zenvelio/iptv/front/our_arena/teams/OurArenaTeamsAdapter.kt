/*
 * Shows teams in a RecyclerView. Each non-null entry becomes a team row and each null entry
 * becomes a loading row. Callers push data through update, which appends to or replaces the
 * backing list, redraws everything and reports whether the list ended up empty. Row taps and
 * favorite-button taps are not handled here; they go to the constructor callbacks together with
 * the bound team.
 */
package com.zenvelio.iptv.front.our_arena.teams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse
import com.zenvelio.iptv.databinding.FragmentOurArenaTeamsItemBinding
import com.zenvelio.iptv.databinding.RwItemLoadingBinding
import com.zenvelio.iptv.front.our_arena.LoadingViewHolder
import com.zenvelio.iptv.shared.utils.loadImageFrom
import timber.log.Timber

class OurArenaTeamsAdapter(
    private val callback: (OurArenaTeamResponse) -> Unit,
    private val callWhenEmpty: (isEmpty: Boolean) -> Unit,
    private val makeFavorite: (teamId: Int?, isFavorite: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LOADING = 1
    }

    /**
     * Backing list. A null element is a placeholder that getItemViewType maps to the loading
     * layout, so nulls may sit among real teams.
     */
    private val items = ArrayList<OurArenaTeamResponse?>()

    class ViewHolder(val binding: FragmentOurArenaTeamsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val ITEM_VIEW_TYPE = TYPE_ITEM
        }

        // Rebinds every view and replaces both click listeners, so a recycled holder never keeps
        // the previous team's handlers.
        fun bind(
            item: OurArenaTeamResponse,
            callback: (item: OurArenaTeamResponse) -> Unit,
            makeFavorite: (teamId: Int?, isFavorite: Boolean) -> Unit
        ) {
            if (item.favorite) {
                binding.ourArenaFavoriteButton.loadImageFrom(R.drawable.ic_favorite_selected)
            } else {
                binding.ourArenaFavoriteButton.loadImageFrom(R.drawable.ic_favorite_unselected)
            }
            binding.ourArenaTeamImage.loadImageFrom(item.logoUrl)
            binding.root.setOnClickListener {
                callback(item)
            }
            binding.ourArenaTeamName.text = item.name
            binding.ourArenaSportTitle.text = item.sport
            // Passes the team's current favorite state, not the new one, so the receiver decides
            // how to toggle it.
            binding.ourArenaFavoriteButton.setOnClickListener {
                makeFavorite(item.id, item.favorite)
            }

        }
    }


    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            null -> TYPE_LOADING
            else -> TYPE_ITEM
        }
    }

    /**
     * Only team holders get bound because loading rows have nothing to bind. A null item at a team
     * holder's position is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                items[position]?.let {
                    holder.bind(
                        it,
                        callback,
                        makeFavorite
                    )
                }

            }
        }
    }

    /**
     * Any view type other than TYPE_ITEM, including TYPE_LOADING, inflates the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewHolder.ITEM_VIEW_TYPE -> ViewHolder(
                FragmentOurArenaTeamsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> LoadingViewHolder(
                RwItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * With clear false, the teams are added after the existing items, so 20 shown plus 20 passed
     * gives 40. With clear true, the list becomes exactly the passed teams. The empty callback
     * runs after every call, so passing an empty list with clear true reports empty.
     */
    fun update(teams: List<OurArenaTeamResponse?>, clear: Boolean = false) {
        if (clear) {
            items.clear()
        }
        items.addAll(teams)
        notifyDataSetChanged()
        Timber.e("items in adapter ${items.size}")
        callWhenEmpty(items.isEmpty())
    }


}
