package unnamed

import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.front.main.MainActivity

/**
 * Channel callback of the main screen.
 * [switchIndex] 0 selects or plays the channel, any other value updates its favorite state.
 */
class ChannelSelectionLambda(
    val activity: MainActivity,
    val switchIndex: Int,
) : (Channel, Any?) -> Unit {
    override fun invoke(channel: Channel, any: Any?) {
        when (switchIndex) {
            0 -> {
                // In this branch the second argument must be a Boolean, otherwise the cast throws
                // ClassCastException.
                val requestPlay = any as Boolean
                if (requestPlay) {
                    // Play the channel and remember its position in the previews
                    activity.playChannel(channel, isMini = true)
                    // A null adapter or a null position falls back to 0.
                    activity.selectedChannelPosition = activity.previewsAdapter?.getPosition(channel) ?: 0
                } else {
                    // Only move to the channel's position
                    activity.selectedChannelPosition = activity.previewsAdapter?.getPosition(channel) ?: 0
                    // Let the scroll sync helper go to and play that position
                    activity.scrollSyncHelper?.goAndPlayAtPosition(activity.selectedChannelPosition)
                }
            }
            else -> {
                (any as Number).toInt()
                // The cast above requires a Number argument; the favorite update runs
                // asynchronously for the currently selected group.
                activity.channelUpdateViewModel.updateFavorite(
                    channel,
                    activity.selectedGroup,
                    true
                )
            }
        }
    }
}
