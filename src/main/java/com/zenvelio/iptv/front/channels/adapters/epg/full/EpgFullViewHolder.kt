/*
 * Fills one row of the full programme list with the title, the description, a start time shifted
 * by the user's time delay, and whether the programme can still be played back. The adapter passes
 * its active index on every bind. The row shows a progress bar and a selection indicator only when
 * that index equals its own position. Click handlers are rebuilt on each bind, so a recycled row
 * acts on the programme it now shows.
 */
package com.zenvelio.iptv.front.channels.adapters.epg.full

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.databinding.ListItemProgrammeBinding
import com.zenvelio.iptv.front.channels.portrait.EpgFragment
import com.zenvelio.iptv.shared.utils.Time
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.hide
import com.zenvelio.iptv.utils.currentProgress
import kotlinx.android.extensions.LayoutContainer
import unnamed.EpgItemClickListener

class EpgFullViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView),
    LayoutContainer {
    private val binding = ListItemProgrammeBinding.bind(containerView)

    fun bind(currentShowIndex: Int, programme: ChannelEpgProgramme, channel: Channel?, adapterOnClick: EpgFragment.Callback?, prefs: Prefs){
        // Without a channel, the row keeps whatever a previous bind put there.
        channel ?: return
        //Build ui
        with(binding) {
            epgTitle.text = programme.title
            epgTitle.isSelected = true
            epgLocalProgramme.text = programme.desc
            epgLocalProgramme.isSelected = true

            epgStartTime.text = Time.getSdfTime().format(programme.let {
                it.start
            } ?: cetNowTime().toDate())

            // Both the shown and hidden states are set because rows are reused; with an index of
            // -1, no bound row matches.
            if((currentShowIndex == bindingAdapterPosition)){
                epgProgressBar.progress = programme.currentProgress
                epgProgressBar.visibility = View.VISIBLE
            }
            else{
                epgProgressBar.hide()
            }
            epgSelectedProgrammeIndicator.visibility = if((bindingAdapterPosition == currentShowIndex)) View.VISIBLE else View.GONE


            // Shifted by prefs.timeDelay hours; for example, a 20:00 start with a delay of 2 shows
            // as 22:00.
            val shiftedStartTime = programme.startInDateTime.plusHours(prefs.timeDelay)
            epgStartTime.text = Time.getSdf().print(shiftedStartTime)

            // Programmes inside the channel's delay window get the play button and a
            // primary-coloured history icon; others lose the button and get the secondary text
            // colour.
            if(programme.isInDelayScope(channel.maxDelay, prefs.timeDelay)){
                epgPlayButton.visibility = View.VISIBLE
                ImageViewCompat.setImageTintList(epgImageHistory, ColorStateList.valueOf(ContextCompat.getColor(containerView.context, R.color.colorPrimary)))
            }
            else{
                epgPlayButton.visibility = View.GONE
                ImageViewCompat.setImageTintList(epgImageHistory, ColorStateList.valueOf(ContextCompat.getColor(containerView.context, R.color.text_secondary_color)))
            }
            epgMetaContainer.setOnClickListener(EpgItemClickListener(adapterOnClick, channel, programme, this@EpgFullViewHolder))
            epgPlayButton.setOnClickListener(EpgItemClickListener(programme, adapterOnClick, channel, this@EpgFullViewHolder))

            containerView.tag = containerView
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
