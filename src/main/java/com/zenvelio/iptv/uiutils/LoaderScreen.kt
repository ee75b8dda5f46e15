/*
 * Loading overlay that shows one random background image on each attach. setLoadingText sets a
 * message and starts an endless alpha pulse on an image. Each cycle fades the image from 1.0 to
 * 0.2 between 100 and 1100 ms, then back to 1.0 between 1200 and 2200 ms. When the set ends, its
 * listener restarts it, and detaching from the window clears the animation to stop the loop.
 */
package com.zenvelio.iptv.uiutils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.annotation.StringRes

import com.zenvelio.iptv.R
import com.zenvelio.iptv.databinding.LoaderViewBinding
import com.zenvelio.iptv.shared.utils.loadImageFrom

class LoaderScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LoaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Nine drawables; random() picks one uniformly on every attach.
     */
    internal val backgroundImages = listOf(
        R.drawable.arena_background_1,
        R.drawable.arena_background_3,
        R.drawable.arena_background_5,
        R.drawable.arena_background_6,
        R.drawable.arena_background_7,
        R.drawable.arena_background_8,
        R.drawable.arena_background_9,
        R.drawable.arena_background_10,
        R.drawable.arena_background_11
    )

    private val fadeOutAnimation = AlphaAnimation(1.0f, 0.2f).apply {
        interpolator = LinearInterpolator()
        startOffset = 100
        duration = 1000
    }

    private val fadeInAnimation = AlphaAnimation(0.2f, 1.0f).apply {
        interpolator = LinearInterpolator()
        // Starts 100 ms after the fade-out finishes at 1100 ms, leaving a short pause at the
        // dimmest point.
        startOffset = 1200
        duration = 1000
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Load a random background once the layout has been posted
        binding.loadingBackgroundImage.run { this@LoaderScreen.post { loadImageFrom(backgroundImages.random(), true) } }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.loadingPulsatingImage.clearAnimation()
    }

    fun setLoadingText(@StringRes stringId: Int) {
        // The set is built with false, so each child keeps its own LinearInterpolator.
        // startAnimation replaces any pulse already running on the image.
        AnimationSet(false).apply {
            addAnimation(fadeOutAnimation)
            addAnimation(fadeInAnimation)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // Resetting and restarting the finished set makes the pulse loop until
                // clearAnimation runs on detach.
                override fun onAnimationEnd(animation: Animation) {
                    animation.reset()
                    animation.start()
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }.also { animationSet -> binding.loadingPulsatingImage.startAnimation(animationSet) }

        // The text changes at once, independent of the fade timing.
        binding.loadingText.text = context.getString(stringId)
    }
}
