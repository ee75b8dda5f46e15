package unnamed

import android.view.View

import com.zenvelio.iptv.front.our_arena.player.OurArenaLivePlayerActivity

/**
 * Represents a click listener that is fired when an item in the ExoPlayer is clicked.
 */
class PlayerClickListener(
    private val activity: OurArenaLivePlayerActivity,
    private val action: Int
) : View.OnClickListener {


    companion object {
        //Actions
        /**
         * Closes the player screen.
         */
        const val FINISH = 0
    }

    override fun onClick(v: View) {
        when (action) {
            FINISH -> activity.finish()

            else -> {
                // Any action other than FINISH toggles playback.
                with(activity) {
                    var wasPlaying = false
                    // While casting, the cast session reports the new state. Otherwise the local
                    // player flips playWhenReady. With no player, wasPlaying stays false, so the
                    // icon and timer show paused.
                    if (castingAndConnected)
                        wasPlaying = playPauseCast()
                    else
                        player?.let {
                            it.playWhenReady = !it.playWhenReady
                            wasPlaying = it.playWhenReady
                        }

                    // update play/pause icon
                    updatePlayPauseIcon(wasPlaying)

                    // start/stop progress timer based on if video is paused
                    setProgressTimerRunning(wasPlaying)
                }
            }
        }
    }
}
