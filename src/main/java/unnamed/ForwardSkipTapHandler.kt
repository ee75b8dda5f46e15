/*
 * Handles forward double-tap skipping in the movie player; each call gets the running tap count
 * and whether tapping has ended. While taps continue, the right overlay shows the growing skip,
 * and the final call seeks by the total and clears the shared counter.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.vod.movies.MoviePlayerActivity
import com.zenvelio.iptv.shared.utils.animateShowHide
import kotlin.jvm.internal.Ref

class ForwardSkipTapHandler(private val skipSeconds: Ref.IntRef, private val activity: MoviePlayerActivity): (Int, Boolean) -> Unit {
    override fun invoke(tapCount: Int, isFinal: Boolean) {
        // Each tap adds 10 seconds, so three taps give 30. The shared ref lets the isFinal
        // branch read that total.
        skipSeconds.element = tapCount * 10
        if (tapCount > 0) {
            if (isFinal) {
                activity.playWithOffset(skipSeconds.element)
                // Clearing the ref keeps the next tap series from starting at the old total.
                skipSeconds.element = 0
            } else {
                activity.binding.vodPlayerDoubleTapRightText.text = java.lang.String.format(
                    activity.getString(R.string.skip_forward_for_10s),
                    skipSeconds.element
                )
                activity.binding.vodPlayerDoubleTapRightText.animateShowHide()
            }
        }
    }
}
