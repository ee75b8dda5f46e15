/*
 * Shows a fixed list of highlight leagues in a RecyclerView, each row showing the league's dark
 * logo and its name and passing a tap on the row to the caller's callback. The adapter inflates
 * one row binding per view holder, and on every bind it hands the league at that position and the
 * shared callback to the holder, which sets the image, the text and the click listener.
 */
package com.zenvelio.iptv.front.highlights.leagues

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.databinding.FragmentHighlightsSportItemBinding
import com.zenvelio.iptv.shared.utils.loadImageFrom

class HighlightsLeaguesAdapter(
    val values: List<HighlightLeague>,
    val callback: (HighlightLeague) -> Unit
): RecyclerView.Adapter<HighlightsLeaguesAdapter.ViewHolder>(){
    /**
     * The count comes straight from the list given at construction, so showing new data means
     * building a new adapter.
     */
    override fun getItemCount(): Int = this.values.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            item = values[position],
            callback = callback
        )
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

    class ViewHolder(
        val binding: FragmentHighlightsSportItemBinding
    ): RecyclerView.ViewHolder(binding.root){

        companion object{
            const val initialValue = 0
        }

        fun bind(
            item: HighlightLeague,
            callback: (HighlightLeague) -> Unit
        ){
            binding.highlightImage.loadImageFrom(item.logo?.dark)
            binding.highlightName.text = item.name

            // The listener is replaced on every bind, so a recycled holder always reports the
            // league it shows now.
            binding.root.setOnClickListener {
                callback(item)
            }
        }
    }
}
