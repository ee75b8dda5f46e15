package unnamed

import com.zenvelio.iptv.front.channels.landscape.PlayWithOffsetAction
import com.zenvelio.iptv.front.channels.landscape.PlayerOverlayControls
import com.zenvelio.iptv.front.channels.landscape.ToggleControls
import kotlin.jvm.internal.Ref

class SkipOffsetHandler2 (private val seekOffsetSum: Ref.IntRef, private val binding: PlayerOverlayControls, private val label: String) : Function2<Int, Boolean, Unit> {
    override operator fun invoke(tapCount: Int, isFinal: Boolean) {
        if (tapCount > 0) {
            // Replaces the sum rather than adding: tapCount 3 gives an offset of 30.
            seekOffsetSum.element  = tapCount * 10
            if (isFinal) {
                binding.animateSkipText(seekOffsetSum.element , label, true)
                // Only the final step seeks; earlier steps just animate the text.
                binding.action?.invoke(PlayWithOffsetAction(seekOffsetSum.element))
            } else
                binding.animateSkipText(seekOffsetSum.element , label, true)
        } else if (isFinal)
            // A final call without a positive tapCount shows the controls instead of seeking.
            binding.action?.invoke(ToggleControls(true))
    }
}
