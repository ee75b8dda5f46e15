/*
 * Renders one highlight row from a Highlight, using its name, its type's name and its type's light
 * logo. It also forwards taps to the adapter's listener and shows the playing indicator only when
 * this row's position matches the index the adapter passes in.
 */
package com.zenvelio.iptv.front.highlights.player.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.databinding.HighlightListItemBinding
import com.zenvelio.iptv.shared.utils.hide
import com.zenvelio.iptv.shared.utils.loadImageFrom
import kotlinx.android.extensions.LayoutContainer

class HighlightViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    private val binding = HighlightListItemBinding.bind(containerView)

    fun bind(
        item: Highlight?,
        onItemClickListener: (Highlight, Int) -> Unit,
        playingHighlightIndex: Int
    ) {
        // A null item returns early, so this holder keeps whatever text, image and click listener
        // it last had.
        if (item == null) return

        binding.highlightTitle.text = item.name
        binding.highlightDescription.text = item.type?.name
        binding.highlightImage.loadImageFrom(item.type?.logo?.light)
        containerView.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so it follows
            // rows that moved since binding.
            onItemClickListener(item, bindingAdapterPosition)
        }
        // Both branches are needed because holders are recycled. A view that showed the indicator
        // for an earlier row must be cleared here.
        if (bindingAdapterPosition == playingHighlightIndex) {
            binding.episodePlayingIndicator.isVisible = true
        } else {
            binding.episodePlayingIndicator.hide()
        }
    }

}
