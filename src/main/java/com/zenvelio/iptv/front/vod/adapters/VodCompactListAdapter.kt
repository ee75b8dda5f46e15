/*
 * Feeds a RecyclerView with VOD items and narrows them by title. updateDataWith replaces both the
 * shown list and a backup copy of the full data. The filter always searches the backup, so each
 * query starts from the complete set rather than from the previous result. Binding hands each item
 * and the click callback to VodCompactViewHolder.
 */
package com.zenvelio.iptv.front.vod.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.VodItem
import java.util.Locale

/**
Vod list items adapter
 */

class VodCompactListAdapter(
    private val callback: (vodItem: VodItem) -> Unit
) : RecyclerView.Adapter<VodCompactViewHolder>(), Filterable {

    /**
     * The list currently displayed; publishResults swaps in a new list instead of clearing this
     * one in place.
     */
    private var items: MutableList<VodItem> = ArrayList()

    /**
     * An unfiltered copy of the last updateDataWith input, guarded by its own monitor because
     * Filter runs performFiltering on a worker thread.
     */
    private val backupVodItems: ArrayList<VodItem> = ArrayList()

    private val filter: ItemFilter = ItemFilter()

    override fun getItemCount(): Int = items.size

    fun updateDataWith(list: List<VodItem>) {
        items.clear()
        items.addAll(list)
        synchronized(backupVodItems) {
            backupVodItems.clear()
            backupVodItems.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun getFilter(): ItemFilter {
        return filter
    }

    override fun onBindViewHolder(holder: VodCompactViewHolder, position: Int) {
        holder.bind(items[position], callback)
    }

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): VodCompactViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_vod_list, viewGroup, false)
        return VodCompactViewHolder(view)
    }

    inner class ItemFilter : Filter() {

        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Example: the constraint "  Star " becomes the query "star", which matches the title
            // "Star Wars" regardless of case.
            val query = constraint.toString().trim { it <= ' ' }.lowercase(Locale.getDefault())
            val results = FilterResults()
            val filterList = ArrayList<VodItem>()
            val snapshot = synchronized(backupVodItems) { ArrayList(backupVodItems) }
            // An empty constraint returns the whole snapshot. A constraint of only spaces is not
            // empty but gives an empty query, so it matches every item whose title is not null.
            if (constraint.isNotEmpty()) {
                if (snapshot.isNotEmpty()) {
                    for (channel in snapshot) {
                        if ((channel.title?.lowercase(Locale.getDefault())?.contains(query)) == true) {
                            filterList.add(channel)
                        }
                    }
                }
            } else {
                filterList.addAll(snapshot)
            }
            results.values = filterList
            results.count = filterList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            items = ArrayList()
            if (results.count > 0) {
                items.addAll(results.values as Collection<VodItem>)
            } else {
                if (items.isNotEmpty()) {
                    items.addAll(backupVodItems)
                }
            }
            notifyDataSetChanged()
        }
    }
}
