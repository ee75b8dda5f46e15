/*
 * Fills one list_item_radio row from a RadioListItem through view binding. It sets the name, the
 * favorite icon, the stream title, and the play or pause look from the item's flags. It then
 * attaches click listeners that receive the adapter's playCallback, the item and this holder.
 * Because bind runs again whenever a row is reused, every view it touches is set in both branches,
 * so no state from a previously bound item is left behind.
 */
package com.zenvelio.iptv.front.radio

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.radio.RadioListItem
import com.zenvelio.iptv.databinding.ListItemRadioBinding
import com.zenvelio.iptv.shared.utils.Text
import kotlinx.android.extensions.LayoutContainer
import unnamed.FavoriteClickListener
import unnamed.SwitchClickListener

class RadioViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding: ListItemRadioBinding = ListItemRadioBinding.bind(containerView)

    fun bind(radioListItem: RadioListItem, playCallback: (RadioListItem, Int, Boolean) -> Unit) {
        // set the radio name
        binding.radioChannelText.text = radioListItem.radio.name

        // attach click listener to set favorite
        val favoriteButton = binding.radioFavoriteButton
        // A new listener is made on each bind so it holds the item currently shown, not one from
        // an earlier reuse of this row.
        favoriteButton.setOnClickListener(FavoriteClickListener(favoriteButton, playCallback, radioListItem, this))
        if (radioListItem.radio.favorite) favoriteButton.setImageResource(R.drawable.ic_favorite_selected)
        else favoriteButton.setImageResource(R.drawable.ic_favorite_unselected)

        // update the stream title
        if (radioListItem.streamTitle != Text.EMPTY) {
            binding.radioStreamTitle.visibility = View.VISIBLE
            binding.radioStreamTitle.text = radioListItem.streamTitle
        } else {
            // GONE rather than INVISIBLE lets the row collapse when there is no title to show.
            binding.radioStreamTitle.visibility = View.GONE
        }

        // update the play/pause button
        if (!radioListItem.playing) {
            binding.selectedRadioIndicator.setBackgroundResource(android.R.color.transparent)
            // INVISIBLE keeps the indicator's space, so rows do not shift width between playing
            // and stopped.
            binding.selectedRadioIndicator.visibility = View.INVISIBLE
            binding.radioPlayButton.setImageResource(R.drawable.ic_play_icon_small)
            // Both states use the same SRC_IN tint and transparent background; only the icon and
            // the indicator differ.
            binding.radioPlayButton.setColorFilter(ContextCompat.getColor(containerView.context, R.color.radio_details_icons_color), PorterDuff.Mode.SRC_IN)
            binding.radioPlayButton.setBackgroundColor(ContextCompat.getColor(containerView.context, R.color.transparent))
        } else {
            binding.selectedRadioIndicator.visibility = View.VISIBLE
            binding.selectedRadioIndicator.setBackgroundResource(android.R.color.white)
            binding.radioPlayButton.setImageResource(R.drawable.ic_pause_icon)
            binding.radioPlayButton.setColorFilter(ContextCompat.getColor(containerView.context, R.color.radio_details_icons_color), PorterDuff.Mode.SRC_IN)
            binding.radioPlayButton.setBackgroundColor(ContextCompat.getColor(containerView.context, R.color.transparent))
        }

        // attach listener to play button
        binding.radioPlayButton.setOnClickListener(SwitchClickListener(playCallback, 7, radioListItem, this))
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
