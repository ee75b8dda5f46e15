/*
 * A player task: variant 0 calls toggleControls only while the controls are not visible, and any
 * other variant refreshes the view.
 */
package unnamed

import com.zenvelio.iptv.front.our_arena.player.OurArenaPlayerActivity

class PlayerControlsRunnable(private val activity: OurArenaPlayerActivity, private val variant: Int) : Runnable {
    
    override fun run() {
        when (variant) {
            0 -> {
                if (!activity.controlsVisible) {
                    activity.toggleControls()
                }
            }
            else -> {
                activity.updateView()
            }
        }
    }
}
