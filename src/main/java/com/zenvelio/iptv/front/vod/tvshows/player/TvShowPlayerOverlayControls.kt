/*
 * Turns gestures on the player overlay into FullScreenAction callbacks and shows how far a double
 * tap skipped. The overlay layout is inflated into this view at construction. bind stores the
 * listener and attaches a click handler and a swipe listener to the overlay layout. It also
 * attaches a MultiTapDetector to the right and left tap zones, and both get the same IntRef
 * offset. animateSkipText writes a skip amount on one side, and onDetachedFromWindow drops
 * references and the touch listener. Actions reach no one until bind has run.
 */
package com.zenvelio.iptv.front.vod.tvshows.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.zenvelio.iptv.R
import com.zenvelio.iptv.databinding.PlayerOverlayControlsBinding
import com.zenvelio.iptv.front.channels.landscape.FullScreenAction
import com.zenvelio.iptv.front.channels.landscape.SwipeAction
import com.zenvelio.iptv.shared.utils.MultiTapDetector
import com.zenvelio.iptv.shared.utils.OnSwipeListener
import com.zenvelio.iptv.shared.utils.animateShowHide

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import unnamed.ClickHandler
import unnamed.SkipSeekCallback
import unnamed.SkipTextCallback

class TvShowPlayerOverlayControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToParent true adds the layout's root as a child of this FrameLayout, so
     * the overlay exists as soon as the view is constructed.
     */
    val binding: PlayerOverlayControlsBinding = PlayerOverlayControlsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    private val doubleTapRightView: FrameLayout? = binding.playerDoubleTapRight
    private var doubleTapLeftView: FrameLayout? = binding.playerDoubleTapLeft
    /**
     * Null until bind, and every call goes through ?. so gestures before bind are dropped.
     */
    internal var actionListener: ((FullScreenAction) -> Unit)? = null
    var arrowUp: AppCompatImageView? = binding.playerArrowUp
    var arrowDown: AppCompatImageView? = binding.playerArrowDown

    fun bind(actionTo: (FullScreenAction) -> Unit) {
        actionListener = actionTo
        // Reassigns the views that onDetachedFromWindow nulls, so calling bind again after a
        // detach restores them.
        doubleTapLeftView = binding.playerDoubleTapLeft
        arrowDown = binding.playerArrowDown
        binding.playerOverlayLayout.setOnClickListener(ClickHandler(this, 15))
        // A swipe down sends SwipeAction(false) and a swipe up sends SwipeAction(true). The
        // full-size overlay layout takes every touch, so the listener sits on it.
        binding.playerOverlayLayout.setOnTouchListener(object : OnSwipeListener() {
            override fun onSwipeBottom() {
                actionListener?.invoke(SwipeAction(false))
            }

            override fun onSwipeTop() {
                actionListener?.invoke(SwipeAction(true))
            }
        })

        // Both tap callbacks receive this same IntRef, so a value written through one is seen by
        // the other.
        val offset = Ref.IntRef()
        val skipForwardText = context.getString(R.string.skip_forward_for_10s)
        val skipBackText = context.getString(R.string.skip_back_for_10s)

        doubleTapRightView?.let { view ->
            MultiTapDetector(view, SkipTextCallback(offset, this, skipForwardText))
        }
        doubleTapLeftView?.let { view ->
            MultiTapDetector(view, SkipSeekCallback(offset, this, skipBackText))
        }
    }

    // Shows the skipped amount on the tapped side of the player
    fun animateSkipText(offset: Int, format: String, isForward: Boolean) {
        // abs keeps the shown number positive whatever sign offset has, so an offset of -20 shows
        // as 20 through the format string.
        val text = String.format(format, abs(offset))
        if (isForward) {
            binding.playerDoubleTapRightText.text = text
            binding.playerDoubleTapRightText.animateShowHide()
        } else {
            binding.playerDoubleTapLeftText.text = text
            binding.playerDoubleTapLeftText.animateShowHide()
        }
    }

    fun hideArrows() {
        binding.playerArrowUp.visibility = View.GONE
        binding.playerArrowDown.visibility = View.GONE
    }

    /**
     * Only the touch listener is removed here; the click handler and the tap detectors stay
     * attached.
     */
    override fun onDetachedFromWindow() {
        doubleTapLeftView = null
        arrowDown = null
        binding.playerOverlayLayout.setOnTouchListener(null)
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * A default style attribute of 0 means no theme attribute is consulted for default
         * styling.
         */
        const val defaultValue = 0
    }
}
