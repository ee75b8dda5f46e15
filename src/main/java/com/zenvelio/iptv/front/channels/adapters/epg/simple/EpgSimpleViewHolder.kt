/*
 * Fills one row of the simple programme list with the title, start and end times and playback
 * state, and wires its click to the adapter's callback. Times are shifted by the user's delay.
 * Programmes still inside the channel's delay window are drawn in white with a history icon, while
 * others are dimmed. The selection indicator shows only when the adapter's active index equals
 * this row's position.
 */
package com.zenvelio.iptv.front.channels.adapters.epg.simple

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.databinding.ListItemProgrammeSimpleBinding
import com.zenvelio.iptv.shared.utils.Time
import com.zenvelio.iptv.shared.utils.hide
import kotlinx.android.extensions.LayoutContainer
import unnamed.SwitchClickListener

class EpgSimpleViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val binding = ListItemProgrammeSimpleBinding.bind(containerView)

    fun bind(programme: ChannelEpgProgramme, channel: Channel, callback: (Channel, ChannelEpgProgramme) -> Unit, activeIndex: Int, prefs: Prefs){
        val colorDark = ContextCompat.getColor(containerView.context, R.color.foreground_dark)
        val colorWhite = ContextCompat.getColor(containerView.context, R.color.white)

        binding.epgTitle.text = programme.title
        binding.epgTitle.isSelected = true

        val shiftedStartTime = programme.startInDateTime.plusHours(prefs.timeDelay)
        binding.epgStartTime.text = Time.getSdf().print(shiftedStartTime)
        // The end time gets the same hour shift as the start, so the shown range stays consistent.
        val shiftEndTime = programme.endInDateTime.plusHours(prefs.timeDelay)
        binding.epgEndTime.text = Time.getSdf().print(shiftEndTime)

        if(programme.isInDelayScope(channel.maxDelay, prefs.timeDelay)){
            binding.epgImageHistory.visibility = View.VISIBLE
            binding.epgTitle.setTextColor(colorWhite)
            binding.epgStartTime.setTextColor(colorWhite)
            binding.epgEndTime.setTextColor(colorWhite)
        }
        else{
            binding.epgImageHistory.hide()
            binding.epgTitle.setTextColor(colorDark)
            binding.epgStartTime.setTextColor(colorDark)
            binding.epgEndTime.setTextColor(colorDark)
        }
        // activeIndex also counts the adapter's date headers, so it matches bindingAdapterPosition
        // directly.
        binding.epgSelectedSimpleIndicator.visibility = if (bindingAdapterPosition == activeIndex) View.VISIBLE else View.GONE

        // The listener is rebuilt on each bind, so a recycled row reports its current programme
        // and channel.
        containerView.setOnClickListener(SwitchClickListener(programme, 3, callback, channel))
        containerView.tag = containerView
    }
    companion object {
        const val initialIndex = 0
    }
}
