/*
 * Shows the continue-watching VOD list. updateDataWith copies the given items into the adapter's
 * own list and redraws every row, and VodWatchAgainViewHolder binds each row with the listener.
 */
package com.zenvelio.iptv.front.vod.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.VodItem

/**
Vod list items adapter
 */

class VodContinueWatchingAdapter(
    private val listener: (vodItem: VodItem) -> Unit
) : RecyclerView.Adapter<VodWatchAgainViewHolder>() {

    private val items: ArrayList<VodItem> = ArrayList()


    override fun getItemCount(): Int = items.size

    fun updateDataWith(items: List<VodItem>) {
        // The items are copied rather than referenced, so later changes to the caller's list are
        // not seen until the next call.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: VodWatchAgainViewHolder, position: Int) {
        viewHolder.bind(items[position], listener)
    }

    override
    fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): VodWatchAgainViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_vod_continue, viewGroup, false)
        return VodWatchAgainViewHolder(view)
    }
}
