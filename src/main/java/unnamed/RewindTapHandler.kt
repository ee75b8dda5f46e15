/*
 * Handles backward double-tap skipping in the preview player with negative offsets; interim calls
 * show the skip on the left overlay, and the final call seeks and clears the shared counter.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.newvod.PreviewPlayerActivity
import com.zenvelio.iptv.shared.utils.animateShowHide
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class RewindTapHandler(private val skipSeconds: Ref.IntRef, private val activity: PreviewPlayerActivity): (Int, Boolean) -> Unit {
    override fun invoke(tapCount: Int, isFinal: Boolean) {
        // Three taps give -30, a seek 30 seconds back.
        skipSeconds.element = tapCount * -10
        if (tapCount > 0) {
            if (isFinal) {
                activity.playWithOffset(skipSeconds.element)
                skipSeconds.element = 0
            } else {
                activity.binding.vodPlayerDoubleTapLeftText.text = java.lang.String.format(
                    activity.getString(R.string.skip_back_for_10s),
                    abs(skipSeconds.element)
                )
                activity.binding.vodPlayerDoubleTapLeftText.animateShowHide()
            }
        }
    }
}
