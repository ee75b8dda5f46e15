/*
 * Handles clicks in the movie player screen, choosing the behaviour by action code. Code 0 marks
 * the activity as finishing and saves the watch position. Code 1 toggles play and pause on the
 * active player and refreshes the UI. Any other code flips the favourite state of the current
 * item.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.front.vod.movies.MoviePlayerActivity
import timber.log.Timber

class MoviePlayerClickListener(val activity: MoviePlayerActivity, val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            when (action) {
                0 -> {
                    finishRequested = true
                    saveWatchPosition()
                }
                1 -> {
                    // Stays false if the chosen player is null, so the UI is then shown as paused.
                    var newPlayWhenReady = false
                    // The cast player is used while casting and connected; otherwise the local
                    // player is toggled.
                    if (activity.castingAndConnected) {
                        castPlayer?.let {
                            it.playWhenReady = !it.playWhenReady
                            newPlayWhenReady = it.playWhenReady
                        }
                    } else {
                        Timber.e("called")
                        exoPlayer?.let {
                            it.playWhenReady = !it.playWhenReady
                            newPlayWhenReady = it.playWhenReady
                        }
                    }
                    // Both UI updates receive the state read back from the player after the
                    // toggle.
                    updateProgressAndDetails(newPlayWhenReady)
                    updatePlayPauseIcon(newPlayWhenReady)
                }
                else -> {
                    // Sends true only when an item exists and is not a favourite. With no item, it
                    // sends false, id 0 and UNKNOWN.
                    itemUpdateViewModel.updateFavorite(
                        vodItem?.favorite == false,
                        vodItem?.itemId ?: 0,
                        vodItem?.vodContentType ?: VodContentType.UNKNOWN
                    )
                }
            }
        }
    }
}
