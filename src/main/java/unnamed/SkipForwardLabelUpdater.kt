/*
 * Turns a run of double taps into a forward skip of 10 per tap. The label shows the offset while
 * tapping continues, and the final tap applies it to playback. The offset is kept in a shared
 * IntRef.
 */
package unnamed

import com.zenvelio.iptv.R
import com.zenvelio.iptv.front.newvod.PreviewPlayerActivity
import com.zenvelio.iptv.shared.utils.animateShowHide
import kotlin.jvm.internal.Ref

internal class SkipForwardLabelUpdater(val offsetRef: Ref.IntRef, val activity: PreviewPlayerActivity) : ((Int, Boolean) -> Unit) {
    override fun invoke(tapCount: Int, isFinal: Boolean) {
        // For example, 3 taps give 30.
        val newOffset = tapCount* 10
        offsetRef.element = newOffset
        // A count of 0 or below only stores the offset and changes nothing else.
        if (tapCount > 0) {
            // The final tap applies the offset and resets it to 0. Otherwise only the label shows it.
            if (isFinal) {
                activity.playWithOffset(offsetRef.element)
                offsetRef.element = 0
            } else {
                activity.binding.vodPlayerDoubleTapRightText.text =
                    activity.getString(R.string.skip_forward_for_10s).format(offsetRef.element)
                activity.binding.vodPlayerDoubleTapRightText.animateShowHide()
            }
        }
    }
}
