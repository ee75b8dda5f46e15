package unnamed

import com.zenvelio.iptv.front.channels.landscape.PlayWithOffsetAction
import com.zenvelio.iptv.front.channels.landscape.PlayerOverlayControls
import com.zenvelio.iptv.front.channels.landscape.ToggleControls
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Called with the tap count and whether it is the last tap of the series, which confirms the seek.
 */
class SkipSeekHandler(
    private val offsetRef: Ref.IntRef,
    private val maxOffset: Int?,
    private val controls: PlayerOverlayControls,
    private val label: String,
) : (Int, Boolean) -> Unit {
    override fun invoke(tapCount: Int, isFinal: Boolean) {
        if (tapCount > 0) {
            // Stored as a negative value ten times tapCount: 3 gives -30.
            offsetRef.element = -(tapCount * 10)
            if (isFinal) {
                // maxOffset is the channel's catch-up reach in minutes; a null one counts as 0, so
                // no seek is sent. After a seek the offset resets to 0.
                if (abs(offsetRef.element) < (maxOffset ?: 0) * 60) {
                    controls.animateSkipText(offsetRef.element, label, false)
                    controls.action?.invoke(PlayWithOffsetAction(offsetRef.element))
                    offsetRef.element = 0
                } else {
                    controls.animateSkipText(offsetRef.element, label, false)
                }
            } else {
                controls.animateSkipText(offsetRef.element, label, false)
            }
        } else if (isFinal) {
            controls.action?.invoke(ToggleControls(true))
        }
    }
}
