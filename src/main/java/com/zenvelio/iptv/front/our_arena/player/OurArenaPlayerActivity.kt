/*
 * Plays one event's HLS stream in a full-screen ExoPlayer, or hands the event to a Cast receiver
 * while a Cast session is connected. onCreate reads the event from the intent extras and wires the
 * UI, and onResume asks the view model for a play URL whose observed result reaches startPlayback.
 * The position is kept in whole seconds in currentSeconds, refreshed each second from whichever
 * player is playing and reused by the seek bar, offset seeks and Cast handoffs. onPause releases
 * the local player and cancels both timers, so each resume rebuilds them.
 */
package com.zenvelio.iptv.front.our_arena.player

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.databinding.OurArenaPlayerActivityBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.OurArenaCastAwareActivity
import com.zenvelio.iptv.shared.utils.Utils
import com.zenvelio.iptv.shared.utils.hideSystemUI
import com.zenvelio.iptv.shared.utils.stopAndClean
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import timber.log.Timber
import unnamed.DispatchingLambda

@UnstableApi
class OurArenaPlayerActivity : OurArenaCastAwareActivity(), Player.Listener {

    private lateinit var binding: OurArenaPlayerActivityBinding
    private var player: ExoPlayer? = null
    /**
     * Item index saved by releasePlayer; the next startPlayback that creates a player seeks to
     * this item's default position.
     */
    private var resumeItemIndex: Int = 0
    /**
     * Position in whole seconds, shared by the progress timer, the seek bar, offset seeks and the
     * Cast connect and disconnect handling.
     */
    private var currentSeconds = 0L
    /**
     * Set when a local or Cast player reports ready; it is also the seek bar maximum, so seek bar
     * units are seconds.
     */
    private var durationSeconds = 0L
    private var progressTimer: Timer? = null
    private var controlsTimer: Timer? = null
    /**
     * While false, toggleControls slides the bars off screen, so the first toggle, three seconds
     * after resume, hides the controls.
     */
    private var controlsVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OurArenaPlayerActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Registered before onResume sends the request, so each result, including the first, goes
        // to eventHighlightsResponse.
        playUrlViewModel.playData.observe(this) { resource ->
            eventHighlightsResponse(resource)
        }

        binding.ourArenaPlayerLocalView.resizeMode = resizeMode
        binding.ourArenaPlayerOverlayControls.hideArrows()
        // The route button is attached only when Cast is supported, but setupCastButton below runs
        // either way.
        if (googleServicesManager.isGoogleCastSupported()) {
            CastButtonFactory.setUpMediaRouteButton(
                this,
                binding.ourArenaPlayerLocalMediaRouteButton
            )
        }
        googleServicesManager.setupCastButton(binding.ourArenaPlayerLocalMediaRouteButton)
        intent.extras?.let { extras ->
            ourArenaEventResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("our_arena_event", OurArenaEventResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable("our_arena_event") as? OurArenaEventResponse
            }
            if (ourArenaEventResponse != null) {
                binding.ourArenaTitle.text = ourArenaEventResponse?.name
            } else {
                showMessage("Unable to play event stream")
                finish()
            }
        }

        binding.ourArenaPlayerExitButton.setOnClickListener {
            finish()
        }

        binding.ourArenaPlayerLocalPlayPauseButton.setOnClickListener {
            // While casting, the icon is not changed here; onCastPlayPause updates it when the
            // receiver reports the new state.
            if (castingAndConnected) {
                castPlayer?.let { it.playWhenReady = !it.playWhenReady }
            } else {
                player?.let {
                    it.playWhenReady = !it.playWhenReady
                    updatePlayPauseIcon(it.playWhenReady)
                }
            }
        }

        binding.ourArenaPlayerOverlayControls.bind { DispatchingLambda(this, 17)(it) }

        binding.ourArenaProgressBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            private var progress = 0L
            // Labels show the thumb position and the time left, e.g. duration 600 and progress 150
            // give 150 and 450 seconds.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                this.progress = seekBar.progress.toLong()
                binding.ourArenaPlayerLocalStartTime.text =
                    Utils.timeFromSeconds(this.progress)
                binding.ourArenaPlayerLocalProgressTime.text =
                    Utils.timeFromSeconds(durationSeconds - this.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                this.progress = 0L
            }

            // Seek bar seconds become milliseconds for seekTo, e.g. 90 becomes 90000. The same
            // value is written back to currentSeconds so offset seeks start from the new point.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                this.progress = TimeUnit.SECONDS.toMillis(seekBar.progress.toLong())
                if (castingAndConnected) {
                    castPlayer?.seekTo(this.progress)
                    currentSeconds = TimeUnit.MILLISECONDS.toSeconds(this.progress)
                } else {
                    player?.seekTo(this.progress)
                    currentSeconds = TimeUnit.MILLISECONDS.toSeconds(this.progress)
                }
                this.progress = 0L
            }
        })

        // The buffering spinner appears only while playWhenReady is true, not while paused.
        binding.ourArenaPlayerLocalView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
    }

    override fun onResume() {
        super.onResume()
        hideSystemUI()
        // With a connected Cast session no local player is needed. Otherwise the play URL is
        // requested again on every resume, because onPause released the player.
        if (castingAndConnected) {
            releasePlayer()
        } else {
            playUrlViewModel.requestPlayUrl(isCasting, ourArenaEventResponse?.id)
        }
        setProgressUpdatesEnabled(true)
        // One-shot task after 3000 ms; TimerTask runs on the timer's own thread, so the UI change
        // is posted to the UI thread.
        controlsTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread { toggleControls() }
                }
            }, 3000)
        }
    }

    /**
     * Only non-Cast successes start local playback; Cast results are left alone here. An error
     * shows a dialog that closes the activity, while Loading and UnknownError change nothing.
     */
    private fun eventHighlightsResponse(resource: DataResource<PlaySuccess, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                if (!resource.body.forCast) {
                    currentVideoUri = resource.body.currentUrl
                    startPlayback(currentVideoUri)
                }
            }
            is DataResource.Loading -> {

            }
            is DataResource.Error -> {
                val error = resource.body as ResourceError?
                dialog = DialogManager.showInfo(this, error?.message) { finish() }
            }
            is DataResource.UnknownError -> {

            }
        }
    }

    /**
     * Offset is in seconds and is added to the tracked position, e.g. 120 with offset -10 gives
     * 110, sent as a seek to 110000 ms on the active player.
     */
    internal fun playWithOffset(offset: Int) {
        currentSeconds += offset.toLong()
        val millis = TimeUnit.SECONDS.toMillis(currentSeconds)
        if (castingAndConnected) {
            castPlayer?.seekTo(millis)
        } else {
            player?.seekTo(millis)
        }
    }

    /**
     * Timer posts can arrive after the activity starts finishing, hence the guard. The Cast player
     * is read second, so its position wins when both report playWhenReady. Milliseconds are
     * truncated, e.g. 65999 gives 65.
     */
    private fun updateView() {
        if (!isDestroyed && !isFinishing) {
            if (player?.playWhenReady == true) {
                currentSeconds = TimeUnit.MILLISECONDS.toSeconds(player!!.currentPosition)
            }
            if (castPlayer?.playWhenReady == true) {
                currentSeconds = TimeUnit.MILLISECONDS.toSeconds(castPlayer!!.currentPosition)
            }
            binding.ourArenaProgressBar.progress = currentSeconds.toInt()
        }
    }

    /**
     * A null URL is ignored. The player is created once and then reused; each call sets a new HLS
     * source, prepares it and resets currentSeconds to zero.
     */
    private fun startPlayback(url: String?) {
        if (url == null) return
        if (player == null) {
            player = exoHelper.getVideoPlayerInstance().also { player ->
                player.addListener(this)
                binding.ourArenaPlayerLocalView.player = player
                // An invalid saved index throws here, so the player falls back to the default
                // position of its current item.
                try {
                    player.seekToDefaultPosition(resumeItemIndex)
                } catch (e: IllegalSeekPositionException) {
                    player.seekToDefaultPosition()
                }
                player.playWhenReady = true
            }
        }
        val source = exoHelper.hlsMediaSource(Uri.parse(url))
        player!!.setMediaSource(source)
        player!!.playWhenReady = true
        player!!.prepare()
        currentSeconds = 0L
    }

    /**
     * The item index is saved before release; with no player the call does nothing, so repeated
     * calls are harmless.
     */
    private fun releasePlayer() {
        player?.let { player ->
            player.removeListener(this)
            resumeItemIndex = player.currentMediaItemIndex
            player.release()
            this.player = null
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
        // Both timers are cancelled here and recreated in onResume, so no ticks run while the
        // activity is paused.
        progressTimer?.stopAndClean()
        progressTimer = null
        controlsTimer?.stopAndClean()
        controlsTimer = null
    }

    override fun onCastSessionConnected(session: CastSession?) {
        handleCastConnectionChange(true)
    }

    /**
     * On connect the local position is captured, the local player paused and the event cast from
     * that second. On disconnect the local player, if it still exists, seeks back to
     * currentSeconds and resumes.
     */
    private fun handleCastConnectionChange(connected: Boolean) {
        if (connected) {
            player?.let {
                currentSeconds = TimeUnit.MILLISECONDS.toSeconds(it.currentPosition)
                it.playWhenReady = false
            }
            castEvent(ourArenaEventResponse, currentSeconds)
        } else {
            player?.seekTo(TimeUnit.SECONDS.toMillis(currentSeconds))
            player?.playWhenReady = true
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                // A missing player gives duration 0, so the seek bar max becomes 0.
                durationSeconds = TimeUnit.MILLISECONDS.toSeconds(player?.duration ?: 0)
                binding.ourArenaProgressBar.max = durationSeconds.toInt()
                binding.ourArenaPlayerLocalStartTime.text = "00:00"
                binding.ourArenaPlayerLocalEndTime.text =
                    Utils.timeFromSeconds(durationSeconds)
                updatePlayPauseIcon(true)
            }
            // The end of the stream closes the screen.
            Player.STATE_ENDED -> {
                finish()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        when (error.errorCode) {
            // After falling behind the live window the player jumps to the default position and
            // prepares again.
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                player?.seekToDefaultPosition()
                player?.prepare()
            }
            else -> {
                when (error) {
                    is ExoPlaybackException -> {
                        when (error.type) {
                            // Source and remote errors discard the player and rebuild it with the
                            // same URL; other ExoPlayer error types and non-ExoPlayer errors are
                            // ignored.
                            ExoPlaybackException.TYPE_SOURCE,
                            ExoPlaybackException.TYPE_REMOTE -> {
                                player?.run {
                                    removeListener(this@OurArenaPlayerActivity)
                                    release()
                                }
                                player = null
                                startPlayback(currentVideoUri)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Enabling starts a fixed-rate timer that ticks at once and then every 1000 ms; disabling
     * cancels the timer and clears the field.
     */
    private fun setProgressUpdatesEnabled(enabled: Boolean) {
        progressTimer = if (enabled) {
            Timer().also {
                it.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { updateView() }
                    }
                }, 0L, 1000)
            }
        } else {
            progressTimer?.stopAndClean()
            null
        }
    }

    private fun updatePlayPauseIcon(isPlaying: Boolean) {
        if (isPlaying) {
            binding.ourArenaPlayerLocalPlayPauseButton.setImageResource(R.drawable.ic_pause)
        } else {
            binding.ourArenaPlayerLocalPlayPauseButton.setImageResource(R.drawable.ic_play)
        }
    }

    override fun onCastSessionResumed(session: CastSession?) {

    }

    /**
     * Cast counterpart of onPlaybackStateChanged: at ready while playing it reads the receiver's
     * duration into the seek bar, the end closes the screen, and the icon always follows the
     * reported playing state.
     */
    override fun onCastPlayPause(playing: Boolean, state: Int) {
        when (state) {
            Player.STATE_READY -> {
                if (playing) {
                    durationSeconds =
                        TimeUnit.MILLISECONDS.toSeconds(castPlayer?.duration ?: 0)
                    binding.ourArenaProgressBar.max = durationSeconds.toInt()
                    binding.ourArenaPlayerLocalStartTime.text = "00:00"
                    binding.ourArenaPlayerLocalEndTime.text =
                        Utils.timeFromSeconds(durationSeconds)
                    Timber.e(durationSeconds.toString())
                }
            }
            Player.STATE_ENDED -> {
                finish()
            }
        }
        updatePlayPauseIcon(playing)
    }

    override fun onCastSessionDisconnected(session: CastSession?) {
        handleCastConnectionChange(false)
    }

    /**
     * Runs from the delayed timer post, so it returns if the activity is finishing. Both bars move
     * by the top bar's height and the arrows by their own height plus 50 pixels, each over 500 ms.
     * The last call on each animator sets the end position: 0 in the first branch, off screen in
     * the second.
     */
    fun toggleControls() {
        if (isFinishing || isDestroyed) return
        val height = binding.ourArenaPlayerLocalTopControls.height.toFloat()
        if (controlsVisible) {
            binding.ourArenaPlayerLocalTopControls
                .animate()
                ?.translationYBy(height)
                ?.translationY(0F)
                ?.setDuration(500)
            binding.ourArenaPlayerOverlayControls.arrowDown
                ?.animate()
                ?.translationYBy((binding.ourArenaPlayerOverlayControls.arrowDown!!.height + 50).toFloat())
                ?.translationY(0F)
                ?.setDuration(500)
            binding.ourArenaPlayerOverlayControls.arrowUp
                ?.animate()
                ?.translationYBy((-binding.ourArenaPlayerOverlayControls.arrowUp!!.height - 50).toFloat())
                ?.translationY(0F)
                ?.setDuration(500)
            binding.ourArenaPlayerLocalBottomControls
                .animate()
                ?.translationYBy(-height)
                ?.translationY(0F)
                ?.setDuration(500)
        } else {
            binding.ourArenaPlayerLocalTopControls
                .animate()
                ?.translationYBy(0F)
                ?.translationY(-height)
                ?.setDuration(500)
            binding.ourArenaPlayerOverlayControls.arrowDown
                ?.animate()
                ?.translationYBy(0F)
                ?.translationY((-binding.ourArenaPlayerOverlayControls.arrowDown!!.height - 50).toFloat())
                ?.setDuration(500)
            binding.ourArenaPlayerOverlayControls.arrowUp
                ?.animate()
                ?.translationYBy(0F)
                ?.translationY((binding.ourArenaPlayerOverlayControls.arrowUp!!.height + 50).toFloat())
                ?.setDuration(500)
            binding.ourArenaPlayerLocalBottomControls
                .animate()
                ?.translationYBy(0F)
                ?.translationY(height)
                ?.setDuration(500)
        }
        controlsVisible = !controlsVisible
    }
}
