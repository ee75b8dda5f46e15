/*
 * Inflates the player overlay and turns touches into FullScreenAction callbacks. bind stores the
 * callback, sends ToggleControls on a plain tap and SwipeAction on vertical swipes, then attaches
 * multi-tap detectors to the right and left tap zones. Both detectors share one IntRef for the
 * skip offset, so taps on either side work on the same count. animateSkipText shows the amount as
 * text on the side that was tapped.
 */
package com.zenvelio.iptv.front.channels.landscape

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.databinding.PlayerOverlayControlsBinding
import com.zenvelio.iptv.shared.utils.MultiTapDetector
import com.zenvelio.iptv.shared.utils.OnSwipeListener
import com.zenvelio.iptv.shared.utils.animateShowHide
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import unnamed.SkipOffsetHandler2
import unnamed.SkipSeekHandler

class PlayerOverlayControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = PlayerOverlayControlsBinding.inflate(LayoutInflater.from(context), this, true)
    private val rightTapZone = binding.playerDoubleTapRight
    private val leftTapZone = binding.playerDoubleTapLeft
    var arrowUp: AppCompatImageView? = binding.playerArrowUp
    var arrowDown: AppCompatImageView? = binding.playerArrowDown
    internal var action: ((FullScreenAction) -> Unit)? = null

    // Shows the formatted skip amount on the tapped side of the player
    fun animateSkipText(skipAmount: Int, format: String, forward: Boolean) {
        // abs drops the sign, so a skipAmount of -30 and of 30 both format as 30; forward only
        // picks which side shows it.
        val text = String.format(format, abs(skipAmount))
        if (forward) {
            binding.playerDoubleTapRightText.text = text
            binding.playerDoubleTapRightText.animateShowHide()
        } else {
            binding.playerDoubleTapLeftText.text = text
            binding.playerDoubleTapLeftText.animateShowHide()
        }
    }

    private fun setupDoubleTapControls(maxDelay: Int?) {
        // Created anew on each setup, so every call to bind starts its detectors with a fresh
        // shared offset.
        val skipOffsetRegistry = Ref.IntRef()
        val skipForwardLabel = context.getString(R.string.skip_forward_for_10s)
        val skipBackLabel = context.getString(R.string.skip_back_for_10s)

        rightTapZone?.let {
            MultiTapDetector(
                it, SkipOffsetHandler2(
                    skipOffsetRegistry,
                    this,
                    skipForwardLabel
                )
            )
        }
        leftTapZone?.let {
            MultiTapDetector(
                it,
                SkipSeekHandler(skipOffsetRegistry, maxDelay, this, skipBackLabel)
            )
        }
    }

    fun bind(maxDelay: Int?, action: (FullScreenAction) -> Unit) {
        this.action = action
        // A plain tap on the overlay asks to toggle the controls.
        binding.playerOverlayLayout.setOnClickListener { action(ToggleControls(true)) }
        binding.playerOverlayLayout.setOnTouchListener(object : OnSwipeListener() {
            override fun onSwipeBottom() {
                action(SwipeAction(false))
            }

            override fun onSwipeTop() {
                action(SwipeAction(true))
            }
        })
        // The tap detectors exist only after bind, so taps on either zone do nothing until it has
        // been called.
        setupDoubleTapControls(maxDelay)
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
