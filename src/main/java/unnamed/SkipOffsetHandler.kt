/*
 * Turns repeated left-side taps in the movie player into a backward seek of 10 seconds per tap.
 * Calls before the last one show the pending amount, and the final call seeks and resets the
 * shared offset.
 */
package unnamed

import com.zenvelio.iptv.front.vod.movies.MoviePlayerActivity
import com.zenvelio.iptv.R
import com.zenvelio.iptv.shared.utils.animateShowHide
import kotlin.jvm.internal.Ref

class SkipOffsetHandler(
	private val offsetRef: Ref.IntRef,
	private val activity: MoviePlayerActivity,
) : (Int, Boolean) -> Unit {
	override fun invoke(tapCount: Int, isFinal: Boolean) {
		// Recomputed from the count on each call rather than accumulated; for example 3 taps give
		// -30.
		offsetRef.element = -(tapCount * 10)
		if (tapCount > 0) {
			if (isFinal) {
				activity.playWithOffset(offsetRef.element)
				offsetRef.element = 0
			} else {
				activity.binding.vodPlayerDoubleTapLeftText.text =
					activity.getString(R.string.skip_back_for_10s).format(
						kotlin.math.abs(offsetRef.element)
					)

				activity.binding.vodPlayerDoubleTapLeftText.animateShowHide()
			}
		}

	}
}
