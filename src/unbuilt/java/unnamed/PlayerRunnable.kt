/*
 * Player callback with two modes. Mode 0 shows the controls only if they are hidden, and any other
 * mode refreshes the view.
 */
package unnamed

import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity

class PlayerRunnable(
	private val activity: TvShowPlayerActivity,
	private val mode: Int
) : Runnable {
	override fun run() {
		when (mode) {
			0 -> {
				if (activity.controlsVisible) {
					return
				}
				activity.toggleControls()
			}

			else -> {
				activity.updateView()
			}
		}
	}
}
