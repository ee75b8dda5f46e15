/*
 * A landscape player's top bar: it inflates its child views into itself, shows the channel name,
 * icon and programme titles, and turns button clicks into FullScreenAction values passed to a
 * single callback. The host must call bind before any click or setProgrammeText, because both
 * invoke the lateinit action. The favourite and EPG buttons keep their toggle state only in the
 * drawable they display, which update, updateChannelEpgSwitch and onClick all rewrite.
 */
package com.zenvelio.iptv.front.channels.landscape

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.databinding.PlayerTopControlsBinding
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.bytesEqualTo
import com.zenvelio.iptv.shared.utils.loadImageFrom

class PlayerTopControls @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE)
    : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * This is the single sink for every action the view emits, and each bind call replaces it.
     */
    private lateinit var action: (FullScreenAction) -> Unit
    /**
     * Passing attachToParent as true adds the inflated layout as a child of this FrameLayout.
     */
    val binding = PlayerTopControlsBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(action: (FullScreenAction) -> Unit) {
        this.action = action
    }

    /**
     * The button is made INVISIBLE rather than GONE, so it keeps its layout space, and its
     * listener is dropped so it cannot fire. onAttachedToWindow registers the listener again on
     * the next attach.
     */
    fun hideMute(){
        if(binding.fullscreenMuteSwitch.visibility == View.VISIBLE){
            binding.fullscreenMuteSwitch.visibility = View.INVISIBLE
            binding.fullscreenMuteSwitch.setOnClickListener(null)
        }
    }

    /**
     * Listeners are set on attach, not at construction, and every attach repeats this for all five
     * buttons.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.fullscreenGoLive.setOnClickListener(this)
        binding.fullscreenSwitchToEpg.setOnClickListener(this)
        binding.fullscreenAddToFavourites.setOnClickListener(this)
        binding.fullscreenMuteSwitch.setOnClickListener(this)
        binding.fullscreenShowHideBets.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when(v?.id){
            binding.fullscreenGoLive.id -> action(GoLive)
            binding.fullscreenMuteSwitch.id -> action(Mute)
            binding.fullscreenAddToFavourites.id -> {
                // Toggle state is read from the shown drawable: if bytesEqualTo matches the
                // unselected heart, the click marks the channel favourite and emits true;
                // otherwise it unmarks the channel and emits false.
                if (binding.fullscreenAddToFavourites.drawable.bytesEqualTo(ContextCompat.getDrawable(binding.fullscreenAddToFavourites.context, R.drawable.ic_favorite_unselected))) {
                    binding.fullscreenAddToFavourites.setImageResource(R.drawable.ic_favorite_selected)
                    action(AddToFavourites(true))
                } else {
                    binding.fullscreenAddToFavourites.setImageResource(R.drawable.ic_favorite_unselected)
                    action(AddToFavourites(false))
                }
            }
            binding.fullscreenSwitchToEpg.id -> {
                // A shown EPG icon means the channel list is active, so the click swaps to the TV
                // icon and emits SetEpgAndUpdate; any other drawable swaps back and emits
                // SetChannelsAndUpdate.
                if (binding.fullscreenSwitchToEpg.drawable.bytesEqualTo(ContextCompat.getDrawable(binding.fullscreenSwitchToEpg.context, R.drawable.ic_epg_icon))) {
                    binding.fullscreenSwitchToEpg.setImageResource(R.drawable.ic_tv_icon)
                    action(SetEpgAndUpdate)
                } else{
                    binding.fullscreenSwitchToEpg.setImageResource(R.drawable.ic_epg_icon)
                    action(SetChannelsAndUpdate)
                }
            }
            binding.fullscreenShowHideBets.id -> action(OpenBets)
        }
    }

    /**
     * Builds "current | next" titles: programme "News" with next "Weather" gives "News | Weather",
     * and with no epgEntry or no next programme it gives only "News". It also emits SetProgramme,
     * so action must already be bound.
     */
    fun setProgrammeText(epgEntry: EpgCacheEntry?, programme: ChannelEpgProgramme?, showEpg:Boolean, showLive: Boolean) {
        if(programme != null){
            val nextP = epgEntry?.getNextProgramme(programme)
            val text = if (nextP != null) programme.title + " | " + nextP.title else programme.title
            binding.playerChannelProgramme.text = text
            action(SetProgramme(programme))
        } else {
            binding.playerChannelProgramme.text = Text.EMPTY
            action(SetProgramme(null))
        }

        // The listener is attached only while the button is visible, so a hidden button cannot
        // trigger EPG toggles.
        if(showEpg) {
            binding.fullscreenSwitchToEpg.setOnClickListener(this)
            binding.fullscreenSwitchToEpg.visibility = View.VISIBLE
        } else{
            binding.fullscreenSwitchToEpg.setOnClickListener(null)
            binding.fullscreenSwitchToEpg.visibility = View.GONE
        }

        binding.fullscreenGoLive.visibility = if(showLive) View.VISIBLE else View.GONE
    }

    fun update(channel: Channel?) {
        channel ?: return
        // Image loading is queued with post, so it runs later from the view's message queue
        // instead of inline.
        binding.fullscreenChannelImage.post { binding.fullscreenChannelImage.loadImageFrom(channel.iconUrl) }
        binding.playerChannelName.text = channel.name

        if (channel.favorite) binding.fullscreenAddToFavourites.setImageResource(R.drawable.ic_favorite_selected ) else binding.fullscreenAddToFavourites.setImageResource(R.drawable.ic_favorite_unselected)
        // Here both go-live and the EPG switch follow epgProvided, but a later setProgrammeText
        // call can set them separately.
        binding.fullscreenGoLive.visibility = if (channel.epgProvided) View.VISIBLE else View.GONE
        binding.fullscreenSwitchToEpg.visibility = if (channel.epgProvided) View.VISIBLE else View.GONE
        binding.fullscreenSwitchToEpg.setOnClickListener(if (channel.epgProvided) this else null)
        binding.fullscreenShowHideBets.visibility = if (channel.hasBets) View.VISIBLE else View.GONE
    }

    /**
     * Passing true shows the EPG icon, which onClick reads as "channels active" on the next click.
     */
    fun updateChannelEpgSwitch(channelsActive: Boolean){
        if(channelsActive) binding.fullscreenSwitchToEpg.setImageResource(R.drawable.ic_epg_icon)
        else binding.fullscreenSwitchToEpg.setImageResource(R.drawable.ic_tv_icon)
    }

    /**
     * Only the icon changes here, and no Mute action is emitted.
     */
    fun updateChannelMuteSwitch(isMuted: Boolean){
        if(isMuted) binding.fullscreenMuteSwitch.setImageResource(R.drawable.ic_volume_enabled)
        else binding.fullscreenMuteSwitch.setImageResource(R.drawable.ic_volume_disabled)
    }


}
