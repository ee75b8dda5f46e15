/*
 * Binds one continue-watching row from a VodItem. Unlike the compact row, only the play button
 * triggers the listener, not the whole row.
 */
package com.zenvelio.iptv.front.vod.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.databinding.ListItemVodContinueBinding
import com.zenvelio.iptv.shared.utils.loadImageFrom
import kotlinx.android.extensions.LayoutContainer

class VodWatchAgainViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    private val binding: ListItemVodContinueBinding = ListItemVodContinueBinding.bind(containerView)

    companion object {
        const val defaultState: Int = 0
    }

    fun bind(vodItem: VodItem, listener: (vodItem: VodItem) -> Unit) {
        containerView.context?.let {
            // Loads posterUrl as given, with no null or blank check here, and the previous image
            // is not cleared first.
            binding.posterImage.loadImageFrom(vodItem.posterUrl)
        }
        binding.channelPlayerLocalTitleText.text = vodItem.title
        // A year of -1 shows as empty text.
        binding.yearText.text = if (vodItem.year == -1) "" else vodItem.year.toString()
        binding.vodRating.text = vodItem.rating
        containerView.tag = vodItem
        binding.channelPlayButton.setOnClickListener { listener(vodItem) }
    }
}
