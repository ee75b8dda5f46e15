package unnamed

import com.zenvelio.iptv.front.vod.movies.MoviePlayerActivity

/**
 * Movie player task.
 * [switchIndex] 0 toggles the controls unless they are hidden, any other value refreshes the view.
 */
class MoviePlayerRunnable(
    val activity: MoviePlayerActivity,
    val switchIndex: Int,
) : Runnable {
    override fun run() {
        when (switchIndex) {
            0 -> {
                // Does nothing while the controls are hidden, so running it then has no effect.
                if (!activity.controlsHidden) activity.toggleControls()
            }
            else -> {
                activity.updateView()
            }
        }
    }
}
