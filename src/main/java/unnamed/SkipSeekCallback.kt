/*
 * Stores a requested skip as a negative offset in a shared ref and animates it; for immediate play
 * it also sends the offset as a PlayWithOffsetAction, then resets the ref.
 */
package unnamed

import com.zenvelio.iptv.front.channels.landscape.PlayWithOffsetAction
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerOverlayControls
import kotlin.jvm.internal.Ref

class SkipSeekCallback(
    private val offsetRef: Ref.IntRef,
    private val controls: TvShowPlayerOverlayControls,
    private val text: String,
) : Function2<Int, Boolean, Unit> {
    override fun invoke(secToSkip: Int, immediatePlay: Boolean) {
        // Zero or negative skips leave the ref untouched.
        if (secToSkip <= 0) return

        // The offset is negated and multiplied by ten, so 3 becomes -30.
        offsetRef.element = secToSkip * -10

        if (immediatePlay) {
            controls.animateSkipText(offsetRef.element, text, false)

            controls.actionListener?.invoke(
                PlayWithOffsetAction(offsetRef.element)
            )

            offsetRef.element = 0
        } else {
            controls.animateSkipText(offsetRef.element, text, false)
        }
    }
}
