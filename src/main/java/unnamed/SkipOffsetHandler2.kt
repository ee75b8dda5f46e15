package unnamed

import com.zenvelio.iptv.front.channels.landscape.PlayWithOffsetAction
import com.zenvelio.iptv.front.channels.landscape.PlayerOverlayControls
import com.zenvelio.iptv.front.channels.landscape.ToggleControls
import kotlin.jvm.internal.Ref

class SkipOffsetHandler2 (private val seekOffsetSum: Ref.IntRef, private val binding: PlayerOverlayControls, private val pluralizer: String) : Function2<Int, Boolean, Unit> {
    override operator fun invoke(interaction: Int, isFinal: Boolean) {
        if (interaction > 0) {
            // Replaces the sum rather than adding: interaction 3 gives an offset of 30.
            seekOffsetSum.element  = interaction * 10
            if (isFinal) {
                binding.animateSkipText(seekOffsetSum.element , pluralizer, true)
                // Only the final step seeks; earlier steps just animate the text.
                binding.action?.invoke(PlayWithOffsetAction(seekOffsetSum.element))
            } else
                binding.animateSkipText(seekOffsetSum.element , pluralizer, true)
        } else if (isFinal)
            // A final call without a positive interaction shows the controls instead of seeking.
            binding.action?.invoke(ToggleControls(true))
    }
}
