/*
 * Holds the go-to-top row shown last in the channel list; tapping its text runs the returnToTop
 * callback given to bind.
 */
package com.zenvelio.iptv.front.main.listings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.databinding.ListItemGoToTopBinding

class ReturnToTopViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ListItemGoToTopBinding.bind(view)

    fun bind(returnToTop: () -> Unit) {
        binding.channelListingReturnText.setOnClickListener { returnToTop() }
    }
}
