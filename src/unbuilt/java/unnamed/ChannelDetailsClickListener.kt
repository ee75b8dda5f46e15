/*
 * Handles a click on a ChannelDetailsActivity according to kind. Kind 0 shows its chat fragment
 * for the current channel. Kind 1 opens the channel player with the activity's channel, group,
 * programme and current timeline time. Every other kind toggles mute.
 */
package unnamed

import android.view.View

import com.zenvelio.iptv.front.channels.ChannelDetailsActivity
import com.zenvelio.iptv.navigation.Navigation

class ChannelDetailsClickListener(
    val activity: ChannelDetailsActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        when (kind) {
            0 -> {
                val activity = activity
                activity.showFragment(activity.fragmentProvider.getChatMainFragment(activity.channel))
            }
            1 -> {
                val activity = activity
                Navigation.navigateToChannelPlayer(
                    activity,
                    activity.channel,
                    activity.selectedGroup,
                    activity.programme,
                    activity.timelineHandler.currentProgrammeTime,
                    true
                )
            }
            else -> {
                val activity = activity
                if (activity.castingAndConnected) {
                    // A non-zero volume mutes and 0.0 unmutes; for example, a volume of 0.5 gives
                    // isMuted true. The flag is saved to prefs first, then applied to the cast or
                    // player volume, then to the icon.
                    activity.prefs.isMuted = activity.volume != 0.0f
                    activity.muteVolume(activity.prefs.isMuted)
                } else {
                    activity.prefs.isMuted = activity.playerController.volume != 0.0f
                    activity.playerController.muteVolume(activity.prefs.isMuted)
                }
                activity.updateMuteIcon(activity.prefs.isMuted)
            }
        }
    }
}
