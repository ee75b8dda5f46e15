/*
 * Runnable that makes the wrapped player's inner playerView VISIBLE; every variant value takes the
 * same path.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.uiutils.AppPlayerView

class PlayerViewVisibilityRunnable(private val view: AppPlayerView, val variant: Int) :
        Runnable {
    override fun run() {
        when (variant) {
            0 -> view.binding.playerView.visibility = View.VISIBLE
            else -> view.binding.playerView.visibility = View.VISIBLE
        }
    }
}
