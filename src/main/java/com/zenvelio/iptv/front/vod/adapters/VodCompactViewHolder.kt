/*
 * Fills one compact VOD row from a VodItem with its poster, title, year and rating, plus a click
 * handler on the whole row that passes the item to the adapter's callback.
 */
package com.zenvelio.iptv.front.vod.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.databinding.ListItemVodListBinding
import com.zenvelio.iptv.shared.utils.loadImageFrom
import kotlinx.android.extensions.LayoutContainer

/**
View holder
 */

class VodCompactViewHolder(
    override val containerView: View
): RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding: ListItemVodListBinding = ListItemVodListBinding.bind(containerView)

    companion object {
        const val defaultState: Int = 0
    }

    fun bind(vodItem: VodItem, callback: (vodItem: VodItem) -> Unit) {

        containerView.context?.let {
            // The poster is loaded only for a non-blank URL; otherwise the image view is left
            // cleared.
            binding.posterImage.setImageDrawable(null)
            if (vodItem.smallPosterUrl != null) {
                if (vodItem.smallPosterUrl?.trim { it <= ' ' }?.isNotEmpty() == true) {
                    binding.posterImage.loadImageFrom(vodItem.smallPosterUrl)
                }
            }
        }
        binding.channelPlayerLocalTitleText.text = vodItem.title
        // A year of -1 is shown as blank text; any other value is printed as a number.
        binding.yearText.text = if (vodItem.year == -1) "" else vodItem.year.toString()
        binding.vodRating.text = vodItem.rating
        // The tag and click listener are set again on every bind, so a recycled row always refers
        // to the item it currently shows.
        containerView.tag = vodItem
        containerView.setOnClickListener { callback(vodItem) }

    }
}
