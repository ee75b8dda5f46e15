/*
 * Shows a list of highlights in a RecyclerView: each holder inflates one item layout, and binding
 * passes the highlight at a position to ViewHolder.bind, which fills the image, title and type
 * name and sends play-button taps to the adapter's callback.
 */
package com.zenvelio.iptv.front.highlights.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.databinding.FragmentHighlightsDetailsItemBinding
import com.zenvelio.iptv.shared.utils.loadImageFrom

class HighlightsDetailsAdapter(
    private val values: List<Highlight>,
    private val callback: (Highlight) -> Unit
) : RecyclerView.Adapter<HighlightsDetailsAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return values.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter never changes values, so positions stay within the size that getItemCount
        // reports.
        holder.bind(values[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FragmentHighlightsDetailsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: FragmentHighlightsDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Highlight, callback: (Highlight) -> Unit) {
            // With no type or logo, null goes to loadImageFrom and the description gets null text.
            binding.highlightImage.loadImageFrom(item.type?.logo?.dark)
            binding.highlightTitle.text = item.name
            binding.highlightDesc.text = item.type?.name
            // Each bind replaces the previous listener, so a recycled holder reports only its
            // current item.
            binding.highlightPlayButton.setOnClickListener {
                callback(item)
            }
        }
    }
}
