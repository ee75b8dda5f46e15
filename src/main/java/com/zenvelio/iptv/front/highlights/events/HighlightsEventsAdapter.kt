package com.zenvelio.iptv.front.highlights.events

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.databinding.FragmentHighlightsSportItemBinding
import com.zenvelio.iptv.shared.utils.loadImageFrom

/**
 * The `HighlightsEventsAdapter` class is a RecyclerView adapter for the events of a highlights league.
 *
 * @property values A list of `HighlightEvent` objects containing data.
 * @property callback A lambda function to handle click events on items.
 */
class HighlightsEventsAdapter(private val values: List<HighlightEvent>, private val callback: (HighlightEvent) -> Unit) :
    RecyclerView.Adapter<HighlightsEventsAdapter.ViewHolder>() {

    /**
     * The list is fixed for this adapter's lifetime, so new data needs a new adapter instance.
     */
    override fun getItemCount(): Int = values.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.bind(item, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent without attaching lets the item take the parent's layout params, and
        // RecyclerView adds the view itself.
        val binding = FragmentHighlightsSportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The `ViewHolder` class is responsible for binding the data to the views in each item layout.
     * It also handles click events and calls the provided lambda function when an item is clicked.
     *
     * @property binding Binding for the recycler view item containing views to bind data to.
     */
    inner class ViewHolder(val binding: FragmentHighlightsSportItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HighlightEvent, callback: (HighlightEvent) -> Unit) {

            binding.highlightImage.loadImageFrom(item.cover)

            binding.highlightName.text = item.title

            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows, not an earlier one.
            binding.root.setOnClickListener {
                callback.invoke(item)
            }

        }
    }
}
