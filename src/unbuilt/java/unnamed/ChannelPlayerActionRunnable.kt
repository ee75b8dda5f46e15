/*
 * Runnable for the channel player screen whose methodIndex, fixed at construction, picks one
 * action, with every index other than 0, 1 or 2 calling updateView.
 */
package unnamed

import com.zenvelio.iptv.front.channels.ChannelPlayerActivity

class ChannelPlayerActionRunnable(
    @JvmField val activity: ChannelPlayerActivity,
    @JvmField val methodIndex: Int,
) : Runnable {
    override fun run() {
        when(methodIndex) {
            0 -> activity.getBinding().appPlayerView.resetPositionAndSize()
            1 -> activity.adsViewModel.getAds()
            // Runs only when controls are not hidden and a gesture controller exists.
            2 -> if (!activity.controlsHidden) activity.gestureController?.toggleControls(true)
            else -> activity.updateView()
        }
    }
}
