/*
 * Runs one of two player actions: kind 0 only shows hidden controls and never hides them, and any
 * other kind refreshes the view.
 */
package unnamed

import com.zenvelio.iptv.front.our_arena.player.OurArenaLivePlayerActivity

class PlayerViewRunnable(
    private val activity: OurArenaLivePlayerActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 ->
                if (!activity.controlsVisible) {
                    activity.toggleControls()
                }
            else ->
                activity.updateView()
        }
    }
}
