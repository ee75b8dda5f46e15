/*
 * Wraps a media3 PlayerView and an ad image in one inflated layout. The player can be shrunk into
 * a corner so an ad fills the space around it, then restored to full size. resizeAndFitAd and
 * resetPositionAndSize both size the player from this view's current width and height, so they
 * give zero sizes if called before layout. setResizeMode, showPlayer and hidePlayer post their
 * change to the root's message queue instead of applying it at once.
 */
package com.zenvelio.iptv.uiutils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import coil.load
import coil.size.Scale

import com.zenvelio.iptv.databinding.CustomPlayerViewBinding
import com.zenvelio.iptv.shared.utils.loadGifForFullScreenAd

@UnstableApi
class AppPlayerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = CustomPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)

    var playerView: PlayerView = binding.playerView

    fun setResizeMode(mode: @AspectRatioFrameLayout.ResizeMode Int) {
        binding.root.post { playerView.resizeMode = mode }
    }

    fun showPlayer() {
        binding.root.post { playerView.visibility = View.VISIBLE }
    }

    fun hidePlayer() {
        binding.root.post { playerView.visibility = View.INVISIBLE }
    }

    fun showAd(gifLink: String?) {
        // Only the scale type is set before delegating; the player's size and position and the
        // image's visibility are left unchanged.
        binding.playerAdImage.scaleType = ImageView.ScaleType.FIT_END
        binding.playerAdImage.loadGifForFullScreenAd(gifLink)
    }

    /**
     * Undoes resizeAndFitAd: hides the ad image and makes the player fill this view again at
     * origin 0,0.
     */
    fun resetPositionAndSize() {
        binding.playerAdImage.visibility = View.GONE
        playerView.apply {
            val layoutParams = playerView.layoutParams
            layoutParams.height = this@AppPlayerView.height
            layoutParams.width = this@AppPlayerView.width
            x = 0f
            y = 0f

            playerView.layoutParams = layoutParams
            this@AppPlayerView.requestLayout()
        }
    }

    /**
     * Example with a 1920x1080 view: the player becomes 1670x939, with 1670.4 and 939.6 truncated.
     * For "RL" it moves to x=249 and y=140, because 1920-1670.4=249.6 and 1080-939.6=140.4, and
     * the offsets use the untruncated doubles.
     */
    fun resizeAndFitAd(placement: String?, link: String?) {
        // Get the original width and height of view
        val originalWidth = width
        val originalHeight = height
        // Step 1: Calculate 87% of width and height
        val newWidth = originalWidth * 0.87
        val newHeight = originalHeight * 0.87
        // Step 2: Determine the position
        var newX = 0
        var newY = 0

        // A null or unknown placement leaves the player at 0,0 and keeps the previous scale type.
        // Placements with x=0 use FIT_END and those shifted right use FIT_START, so the image
        // aligns toward the side the player leaves free.
        when(placement) {
            // LL
            "LL" -> {
                newY = (originalHeight - newHeight).toInt()
                binding.playerAdImage.scaleType = ImageView.ScaleType.FIT_END
            }
            // RU
             "RU" -> {
                 newX = (originalWidth - newWidth).toInt()
                 binding.playerAdImage.scaleType = ImageView.ScaleType.FIT_START
             }
            // RL
             "RL" -> {
                 newX = (originalWidth - newWidth).toInt()
                 newY = (originalHeight - newHeight).toInt()
                 binding.playerAdImage.scaleType = ImageView.ScaleType.FIT_START
             }
            // LU
             "LU" -> binding.playerAdImage.scaleType = ImageView.ScaleType.FIT_END
        }

        // Step 3: Update the width and height of view
        val playerViewLayoutParams = playerView.layoutParams
        playerViewLayoutParams.height = newHeight.toInt()
        playerViewLayoutParams.width = newWidth.toInt()
        playerView.x = newX.toFloat()
        playerView.y = newY.toFloat()
        playerView.layoutParams = playerViewLayoutParams
        requestLayout()

        val playerAdImageViewLayoutParams = binding.playerAdImage.layoutParams
        // The ad image covers the whole view from the origin, whatever the placement.
        playerAdImageViewLayoutParams.height = height
        playerAdImageViewLayoutParams.width = width
        binding.playerAdImage.x = 0f
        binding.playerAdImage.y = 0f
        binding.playerAdImage.layoutParams = playerAdImageViewLayoutParams
        requestLayout()

        binding.playerAdImage.apply {
            visibility = View.VISIBLE
            // Loaded through Coil with FIT scaling, not through the GIF helper that showAd uses.
            load(link) {
                scale(Scale.FIT)
            }
        }
    }
}
