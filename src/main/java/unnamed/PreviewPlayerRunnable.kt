/*
 * Runnable that acts on the preview player by kind: kind 0 shows the controls if they are hidden,
 * and any other kind refreshes the view.
 */
package unnamed

import com.zenvelio.iptv.front.newvod.PreviewPlayerActivity

class PreviewPlayerRunnable(
	private val activity: PreviewPlayerActivity,
	private val kind: Int,
) : Runnable {
	override fun run() {
		when (kind) {
			0 -> {
				if (!activity.controlsShown) {
					activity.toggleControls()
				}
			}

			else -> {
				activity.updateView()
			}
		}
	}
}
