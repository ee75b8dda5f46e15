/*
 * One listener class handles clicks on the alternative home screen, and its integer action chooses
 * what the click does to the host activity's state. Depending on the action, it switches between
 * the channel list and EPG fragments, jumps to live playback, or toggles mute on either the cast
 * device or the local player. It can also flip a channel's favourite flag or open the full player.
 * Any other action code clears the search field.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.althome.AltHomeActivity
import com.zenvelio.iptv.front.channels.portrait.ChannelsFragment
import com.zenvelio.iptv.front.channels.portrait.EpgFragment
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.hideSoftKeyboard

internal class AltHomeClickListener(
    private val activity: AltHomeActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            ALT_HOME_CLICK_SWITCH_EPG_MODE -> activity.run {
                // Any other active fragment leaves the fragments as they are, but positions are
                // still updated below.
                when (activeFragment) {
                    is ChannelsFragment -> {
                        // EPG mode is offered only when the channel reports EPG data; a null
                        // channel counts as not provided and only shows a message.
                        if (channel?.epgProvided == true) {
                            // In EPG mode the search field is hidden and the switch label offers
                            // the way back to TV.
                            binding.altHomeEpgSwitch.setText(getString(R.string.tv_title))
                            binding.altHomeSearchInputLayout.visibility = View.GONE
                            activeFragment = EpgFragment.newInstance(channel)
                            showFragment(activeFragment!!)
                            prefs.epgMode = true
                        } else {
                            showMessage(getString(R.string.epg_not_available_text))
                        }
                    }
                    is EpgFragment -> {
                        binding.altHomeEpgSwitch.setText(getString(R.string.epg_title))
                        binding.altHomeSearchInputLayout.visibility = View.VISIBLE
                        // The current searchQuery is passed back in, so a query survives a round
                        // trip through EPG mode.
                        activeFragment = ChannelsFragment.newInstance(channel, searchQuery)
                        showFragment(activeFragment!!)
                        prefs.epgMode = false
                    }
                }

                updateFragmentPositions()
            }
            ALT_HOME_CLICK_LIVE_TV -> activity.run {
                // The programme is reset to the cached current programme, or null without a cache
                // entry, before playback jumps to live.
                programme = epgCacheEntry?.currentProgramme
                updateFragmentPositions()
                timelineHandler.playLive(programme)
            }
            ALT_HOME_CLICK_TOGGLE_MUTE -> activity.run {
                when {
                    // Muted is stored as true whenever the volume is nonzero, so a click at any
                    // audible volume mutes and a click at 0.0 unmutes. The cast path reads the
                    // activity's volume and the local path reads the player's.
                    castingAndConnected -> {
                        prefs.isMuted = volume != 0.0f
                        muteVolume(prefs.isMuted)
                    }
                    else -> {
                        prefs.isMuted = playerController.volume != 0.0f
                        playerController.muteVolume(prefs.isMuted)
                    }
                }
                updateMuteButton(prefs.isMuted)
            }
            ALT_HOME_CLICK_FAVORITE -> activity.run {
                binding.altHomeFavoriteButton.apply {
                    channel?.run {
                        // The flag is flipped in place on the channel object; with a null channel
                        // nothing flips, but the button is still refreshed and the view model
                        // still called.
                        favorite = !favorite
                    }
                    updateFavoriteButton(this, channel)
                }
                // Inform view-model about favorite state change.
                channelUpdateViewModel.updateFavorite(channel, selectedGroup, true)
            }
            // Both actions open the channel player at the timeline's current programme time.
            ALT_HOME_CLICK_FULL_SCREEN, ALT_HOME_CLICK_OPEN_PLAYER -> activity.run {
                Navigation.navigateToChannelPlayer(
                    activity,
                    channel,
                    selectedGroup,
                    programme,
                    location = timelineHandler.currentProgrammeTime,
                    true
                )
            }
            // Any other action leaves the search field.
            else -> activity.run {
                binding.altHomeSearchText.text?.clear()
                hideSoftKeyboard()
                binding.altHomeSearchInputLayout.clearFocus()

                // Clear current search query.
                searchQuery = null
            }
        }
    }

    /**
     * Only the full-screen and EPG-switch codes are visible outside this class.
     */
    companion object {
        internal const val ALT_HOME_CLICK_FULL_SCREEN = 0
        private const val ALT_HOME_CLICK_LIVE_TV = 1
        private const val ALT_HOME_CLICK_TOGGLE_MUTE = 2
        internal const val ALT_HOME_CLICK_SWITCH_EPG_MODE = 3
        private const val ALT_HOME_CLICK_FAVORITE = 4
        private const val ALT_HOME_CLICK_OPEN_PLAYER = 5
    }
}
