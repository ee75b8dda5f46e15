/*
 * With actionIndex 0 the click closes the activity; any other value toggles playback on whichever
 * player is active.
 */
package unnamed

import android.view.View

import com.zenvelio.iptv.front.highlights.player.HighlightsPlayerActivity

class HighlightsPlayerClickListener(
    val activity: HighlightsPlayerActivity,
    val actionIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (actionIndex == 0) {
            activity.finish()
        } else {
            // The cast player is used while casting and connected, otherwise the ExoPlayer; a
            // missing player counts as not playing. The value read back after the toggle drives
            // both the icon and the progress timer, so the two stay in step with the player.
            val isPlaying = if (activity.castingAndConnected) {
                val player = activity.castPlayer
                if (player != null) {
                    player.playWhenReady = !player.playWhenReady
                    player.playWhenReady
                } else {
                    false 
                }
            } else {
                val player = activity.exoPlayer
                if (player != null) {
                    player.playWhenReady = !player.playWhenReady
                    player.playWhenReady
                } else {
                    false 
                }
            }
            activity.updatePlayPauseIcon(isPlaying)
            activity.setProgressTimerRunning(isPlaying)
        }
    }
}
