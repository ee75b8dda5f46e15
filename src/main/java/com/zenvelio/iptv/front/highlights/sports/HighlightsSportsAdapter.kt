/*
 * Shows sports as tappable tiles, each with the sport's dark logo and its name, and passes the
 * tapped sport to the callback. The list is fixed when the adapter is built, so showing different
 * data means creating a new adapter.
 */
package com.zenvelio.iptv.front.highlights.sports

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.databinding.FragmentHighlightsSportItemBinding
import com.zenvelio.iptv.shared.utils.loadImageFrom

class HighlightsSportsAdapter(private val values: List<HighlightSport>, private val callback: (HighlightSport) -> Unit) :
    RecyclerView.Adapter<HighlightsSportsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = values.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.bind(item, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FragmentHighlightsSportItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: FragmentHighlightsSportItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind so a recycled holder reports the sport it
         * now shows.
         */
        fun bind(item: HighlightSport, callback: (HighlightSport) -> Unit) {
            // A missing logo passes null through to loadImageFrom.
            binding.highlightImage.loadImageFrom(item.logo?.dark)
            binding.highlightName.text = item.name
            binding.root.setOnClickListener {
                callback(item)
            }
        }
    }
}
