/*
 * Bottom bar of the fullscreen player: a LinearLayout that inflates its own controls and turns
 * button taps into Callback calls. The play/pause and show/hide-details buttons keep no state
 * fields; each tap reads the icon currently shown, swaps it and reports the new state. The seek
 * bar counts seconds since the programme start, and SeekBarChangeListener reads programme, binding
 * and callback and writes progressSeconds directly. Click listeners are bound in
 * onAttachedToWindow and the callback is cleared in onDetachedFromWindow, so a host must call
 * attachCallback again after every reattach.
 */
package com.zenvelio.iptv.front.channels.landscape

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.databinding.BottomSheetFullscreenPlayerBinding
import com.zenvelio.iptv.shared.utils.bytesEqualTo
import unnamed.DispatchRunnable

class ChannelBottomControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        const val INITIAL_PROGRESS = 0
    }

    /**
     * Inflated with attachToRoot true during construction, so the controls are children of this
     * view and usable before it is attached.
     */
    internal val binding = BottomSheetFullscreenPlayerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    interface Callback {
        fun handlePlayPause(isPlaying: Boolean)
        fun closeEpgDetails()
        fun onExitFullscreen()
        fun onStopTrackingTouch(progressedSeconds: Int?)
        fun showEpgDetails()
        fun stopUpdates()
    }

    internal var programme: ChannelEpgProgramme? = null
    internal var callback: Callback? = null
    /**
     * Seek bar position in seconds, recorded by SeekBarChangeListener when a drag starts;
     * resetToCurrentProgress moves the bar back there.
     */
    internal var progressSeconds: Int = INITIAL_PROGRESS

    fun attachCallback(callback: Callback) {
        this.callback = callback
    }

    fun getCastButton(): MediaRouteButton {
        return binding.controlsMediaRouteButton
    }

    fun getProgress(): Int {
        return binding.controlsProgressBar.progress
    }

    /**
     * true shows the pause icon, meaning playback is running; onClick later reads that same icon
     * to decide which way to toggle.
     */
    fun handlePlayPauseButton(playWhenReady: Boolean) {
        when (playWhenReady) {
            true -> binding.controlsPlayPauseButton.setImageResource(R.drawable.ic_pause)
            else -> binding.controlsPlayPauseButton.setImageResource(R.drawable.ic_play)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        isClickable = false

        binding.controlsShowHideDetailsButton.setOnClickListener(this)
        binding.controlsCloseFullscreenButton.setOnClickListener(this)
        binding.controlsPlayPauseButton.setOnClickListener(this)

        // Set up cast button
        CastButtonFactory.setUpMediaRouteButton(context, binding.controlsMediaRouteButton);
    }

    override fun onClick(view: View?) {
        view?.also {
            when (it.id) {
                // Play/pause button
                binding.controlsPlayPauseButton.id -> {
                    // The shown icon acts as the playing flag: if bytesEqualTo matches the pause
                    // icon, playback counts as running and is paused, otherwise it is started.
                    // Example: while ic_pause shows, a tap switches to ic_play and sends
                    // handlePlayPause(false).
                    if (binding.controlsPlayPauseButton.drawable
                            .bytesEqualTo(ContextCompat.getDrawable(binding.controlsPlayPauseButton.context, R.drawable.ic_pause))
                    ) {
                        handlePlayPauseButton(false)
                        callback?.handlePlayPause(false)
                    } else {
                        handlePlayPauseButton(true)
                        callback?.handlePlayPause(true)
                    }
                }

                // Fullscreen button
                binding.controlsCloseFullscreenButton.id -> {
                    callback?.onExitFullscreen()
                }
                // Show/hide detail button
                binding.controlsShowHideDetailsButton.id -> {
                    binding.controlsShowHideDetailsButton.apply {
                        // An up arrow means the details are closed, so the tap opens them and
                        // flips to a down arrow; any other icon closes them and restores the up
                        // arrow.
                        if (drawable.bytesEqualTo(ContextCompat.getDrawable(this.context, R.drawable.ic_arrow_up_white))) {
                            setImageResource(R.drawable.ic_arrow_down_white)
                            callback?.showEpgDetails()
                        } else {
                            setImageResource(R.drawable.ic_arrow_up_white)
                            callback?.closeEpgDetails()
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After a reattach the listeners are bound again but this stays null, so taps only swap
        // icons until attachCallback is called.
        callback = null
    }

    fun resetToCurrentProgress() {
        // Restores the position saved at drag start; if no drag has happened yet, this is
        // INITIAL_PROGRESS, 0.
        updateProgress(progressSeconds)
    }

    fun setProgramme(programme: ChannelEpgProgramme?, selectedChannel: Channel?) {
        // Runs on the next UI loop pass, so programme, the labels and the seek bar change only
        // after this call has returned.
        post(DispatchRunnable(this, 2, programme, selectedChannel))
    }

    /**
     * Follows the same icon convention as onClick: a down arrow while the details are shown, an up
     * arrow while they are hidden.
     */
    fun setShowHideButton(isShown: Boolean) {
        when (isShown) {
            true -> binding.controlsShowHideDetailsButton.setImageResource(R.drawable.ic_arrow_down_white)
            else -> binding.controlsShowHideDetailsButton.setImageResource(R.drawable.ic_arrow_up_white)
        }
    }

    fun updateProgress(secondsProgressed: Int) {
        // The value -1 is skipped and the bar keeps its position. Example: updateProgress(90) puts
        // the bar 90 seconds past the programme start, while updateProgress(-1) changes nothing.
        if (secondsProgressed != -1) {
            binding.controlsProgressBar.progress = secondsProgressed
        }
    }
}
