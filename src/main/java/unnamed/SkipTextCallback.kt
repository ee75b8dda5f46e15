/*
 * Turns a count of skip steps into an offset of ten per step and shows it with the overlay's
 * skip-text animation. On the final call it also sends a PlayWithOffsetAction and resets the
 * shared counter.
 */
package unnamed

import com.zenvelio.iptv.front.channels.landscape.PlayWithOffsetAction
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerOverlayControls
import kotlin.jvm.internal.Ref

class SkipTextCallback(
    val accumulated: Ref.IntRef,
    val controls: TvShowPlayerOverlayControls,
    val skipText: String
) : Function2<Int, Boolean, Unit> {

    override fun invoke(steps: Int, isFinal: Boolean) {
        // Zero or negative steps do nothing, not even the animation.
        if (steps > 0) {
            val offset = steps * 10
            // The counter is overwritten, not added to: 3 steps give 30 whatever value it held
            // before.
            accumulated.element = offset
            if (isFinal) {
                controls.animateSkipText(offset, skipText, true)
                controls.actionListener?.invoke(PlayWithOffsetAction(accumulated.element))
                accumulated.element = 0
            } else {
                controls.animateSkipText(offset, skipText, true)
            }
        }
    }
}
