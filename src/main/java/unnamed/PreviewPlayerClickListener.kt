/*
 * Click listener for the preview player: kind 0 finishes the activity. Any other kind flips
 * playback on the active player, then updates the progress timer and the play/pause icon to match.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.front.newvod.PreviewPlayerActivity

class PreviewPlayerClickListener(private val activity: PreviewPlayerActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                val playWhenReady: Boolean
                // While casting and connected the cast player is toggled; otherwise the local
                // ExoPlayer is.
                if (activity.castingAndConnected) {
                    val castPlayer = activity.castPlayer
                    if (castPlayer != null) {
                        castPlayer.setPlayWhenReady(!castPlayer.getPlayWhenReady())
                        // The state is read back after it is set, so the timer and icon follow the
                        // value the player reports.
                        playWhenReady = castPlayer.getPlayWhenReady()
                    } else {
                        // With no player present the state counts as paused, so both updates below
                        // get false.
                        playWhenReady = false
                    }
                } else {
                    val player = activity.exoPlayer
                    if (player != null) {
                        player.setPlayWhenReady(!player.getPlayWhenReady())
                        playWhenReady = player.getPlayWhenReady()
                    } else {
                        playWhenReady = false
                    }
                }
                activity.toggleProgressTimer(playWhenReady)
                activity.updatePlayPauseIcon(playWhenReady)
            }
        }
    }
}
