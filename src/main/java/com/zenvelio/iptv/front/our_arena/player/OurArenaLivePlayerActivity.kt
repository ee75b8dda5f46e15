/*
 * Plays a live event stream whose time window (start, stop, name) comes from the launching intent,
 * either in a local ExoPlayer or through a Cast session. The play-URL view model's results go to
 * eventStreamUrlResponse, which loads the stream. Seeks from the seek bar, the overlay arrows or
 * the cast callbacks pass an offset in seconds behind the current CET time to startPlayback, which
 * rebuilds the local player on a new URL. A one-second progress timer moves currentTime and the
 * seek bar forward, and a one-shot timer toggles the controls three seconds after resume. onPause
 * releases the player and both timers, and onResume starts them again, requesting a fresh URL when
 * not casting.
 */
package com.zenvelio.iptv.front.our_arena.player

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.databinding.OurArenaPlayerActivityBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.OurArenaLiveCastAwareActivity
import com.zenvelio.iptv.shared.utils.Utils
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.hideSystemUI
import com.zenvelio.iptv.shared.utils.stopAndClean
import org.joda.time.DateTime
import org.joda.time.Seconds
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import unnamed.DispatchingLambda

/**
 * The activity is its own player listener: it is added to each new ExoPlayer and removed before
 * each release, at every place a player is released.
 */
@UnstableApi class OurArenaLivePlayerActivity : OurArenaLiveCastAwareActivity(),
    Player.Listener {


    /**
     * Length of the event window in seconds, also used as the seek bar maximum; for example 20:00
     * to 21:45 gives 6300.
     */
    private var durationSeconds: Int = 0
    private lateinit var binding: OurArenaPlayerActivityBinding
    /**
     * Both bounds stay at the creation time until the intent's event replaces them, so an event
     * without start or stop gives a zero-length window.
     */
    private var eventStart: DateTime = cetNowTime()
    private var eventStop: DateTime = cetNowTime()
    private var player: ExoPlayer? = null
    private var progressTimer: Timer? = null
    private var globalTimer: Timer? = null
    /**
     * While false, the next toggleControls slides the bars off the screen edges; while true, it
     * slides them back to zero translation.
     */
    private var controlsVisible = false
    /**
     * Seconds behind now of the last requested position; loadStream resets it to 0.
     */
    private var seekOffset = 0
    /**
     * Cleared by every loadStream and set on STATE_READY; onPlayerError rebuilds the player only
     * when this is true, so a URL that never became ready shows an error instead of reloading
     * again and again.
     */
    private var playerReadySinceLoad = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OurArenaPlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before the intent is read; results arrive later from requestPlayUrl calls in
        // onResume and the cast session callbacks.
        playUrlViewModel.playData.observe(this) { eventStreamUrlResponse(it) }
        binding.ourArenaPlayerLocalView.setResizeMode(resizeMode)
        binding.ourArenaPlayerOverlayControls.hideArrows()
        if (googleServicesManager.isGoogleCastSupported()) {
            CastButtonFactory.setUpMediaRouteButton(
                this,
                binding.ourArenaPlayerLocalMediaRouteButton
            )
        }
        googleServicesManager.setupCastButton(binding.ourArenaPlayerLocalMediaRouteButton)
        // Without extras this whole block is skipped, so the seek bar gets no listener and the
        // window stays zero-length.
        intent.extras?.let { bundle ->
            ourArenaEventResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("our_arena_event", OurArenaEventResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("our_arena_event") as? OurArenaEventResponse
            }
            if(ourArenaEventResponse != null){

                binding.ourArenaProgressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    private var progress = 0
                    // Only the label follows the drag, as the wall-clock time at eventStart plus
                    // progress; no seek happens until the touch ends.
                    override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, fromUser: Boolean) {
                        progress = seekBar.progress
                        binding.ourArenaPlayerLocalProgressTime.text =
                            Utils.dateAsHmString(eventStart.plusSeconds(progress))
                    }
                    // The progress timer is stopped so updateView doesn't move the thumb while the
                    // user drags it.
                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        setProgressTimerRunning(false)
                        progress = 0
                    }
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        progress = seekBar.progress
                        Timber.e("requested $progress")
                        // Example: start 20:00 and progress 1800 give 20:30. If that is still in
                        // the future, the target is clamped to now and seekOffset becomes the
                        // seconds elapsed since the start.
                        currentTime = eventStart.plusSeconds(progress)
                        // Keep the requested position inside the event window
                        when {
                            currentTime.isAfterNow -> {
                                currentTime = cetNowTime()
                                seekOffset = Seconds.secondsBetween(eventStart, currentTime).seconds
                                Timber.e("requ $progress")
                            }
                            // A target before the start maps to one minute in, and progress 0 maps
                            // to 50 seconds in; the future check runs first, so it takes priority.
                            currentTime.isBefore(eventStart) -> {
                                currentTime = eventStart.plusMinutes(1)
                                seekOffset = 0
                                Timber.e("requd $progress")
                            }
                            progress == 0 -> {
                                currentTime = eventStart.plusSeconds(50)
                                seekOffset = 0
                            }
                            else -> {
                                currentTime = eventStart.plusSeconds(progress)
                                seekOffset = progress
                                Timber.e("requted $progress")
                            }
                        }
                        // The offset is the seconds from the chosen time to now; a target of 20:30
                        // with now at 20:45 gives 900.
                        startPlayback(Seconds.secondsBetween(currentTime,cetNowTime()).seconds)
                        setProgressTimerRunning(true)
                    }
                })
                binding.ourArenaTitle.text = ourArenaEventResponse?.name
                eventStart = ourArenaEventResponse?.start ?: cetNowTime()
                eventStop = ourArenaEventResponse?.stop ?: cetNowTime()
                binding.ourArenaPlayerLocalStartTime.text = Utils.dateAsHmString(eventStart)
                binding.ourArenaPlayerLocalEndTime.text = Utils.dateAsHmString(eventStop)
                // Negative if the event stops before it starts; the value becomes the seek bar
                // maximum unchanged.
                durationSeconds = Seconds.secondsBetween(eventStart, eventStop).seconds
                binding.ourArenaProgressBar.max = durationSeconds
            } else{
                // An extras bundle without a readable event closes the screen after showing the
                // message.
                showMessage("Unable to play event stream")
                finish()
            }
        }

        binding.ourArenaPlayerExitButton.setOnClickListener { finish() }
        // This only flips the local player's playWhenReady; with no local player, for example
        // while casting, a tap does nothing.
        binding.ourArenaPlayerLocalPlayPauseButton.setOnClickListener {
            player?.let {
                it.playWhenReady = !it.playWhenReady
                updatePlayPauseIcon(it.playWhenReady)
                setProgressTimerRunning(it.playWhenReady)
            }
        }
        binding.ourArenaPlayerOverlayControls.bind { DispatchingLambda(this, 16)(it) }
        binding.ourArenaPlayerLocalView.setShowBuffering(1)
    }

    /**
     * Only results not meant for Cast load locally. Loading and unknown errors are ignored, and an
     * error result shows a dialog that finishes the activity from its callback.
     */
    private fun eventStreamUrlResponse(resource: DataResource<PlaySuccess, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                if (!resource.body.forCast) {
                    originalUrl = resource.body.currentUrl
                    currentVideoUri = resource.body.currentUrl
                    // The stream opens at currentTime: a currentTime of 20:40 with now at 20:45
                    // passes 300 to updatePlaylistURL.
                    val seconds = Seconds.secondsBetween(currentTime, cetNowTime()).seconds
                    currentVideoUri = updatePlaylistURL(originalUrl ?: "", seconds)
                    loadStream(currentVideoUri)
                }
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> {
                dialog = DialogManager.showInfo(this, resource.body?.message) { finish() }
            }
            is DataResource.UnknownError -> {}
        }
    }

    /**
     * Ticks do nothing after the activity ends or once currentTime passes eventStop, so the bar
     * stays at the end. Otherwise each tick shows the elapsed seconds, then adds one second; for
     * example start 20:00 and currentTime 20:10:05 show 605.
     */
    private fun updateView() {
        if (!isDestroyed && !isFinishing && !currentTime.isAfter(eventStop)) {
            binding.ourArenaProgressBar.progress =
                Seconds.secondsBetween(eventStart, currentTime).seconds
            currentTime = currentTime.plusMillis(1000)
        }
    }

    internal fun playWithOffset(offset: Int = 0) {
        // Jumps count from the current position, given as seconds behind the current CET time. A
        // positive offset (the right side) jumps forward, toward live.
        seekOffset = maxOf(0, Seconds.secondsBetween(currentTime, cetNowTime()).seconds - offset)
        currentTime = cetNowTime().minusSeconds(seekOffset)
        startPlayback(seekOffset)
        // The new player plays at once, so a timer stopped by the pause button runs again.
        if (progressTimer == null) setProgressTimerRunning(true)
    }

    /**
     * The local path releases the old player first, because loadStream creates a player only when
     * none exists. An offset of 0 uses the original URL unchanged.
     */
    private fun startPlayback(offset: Int) {
        if (castingAndConnected) {
            updateCastPlayer(offset)
        } else {
            player?.removeListener(this@OurArenaLivePlayerActivity)
            player?.release()
            player = null
            currentVideoUri = if (offset == 0) originalUrl else updatePlaylistURL(originalUrl, offset)
            loadStream(currentVideoUri)
        }
    }

    /**
     * When a cast stream is ready and playing, the labels switch from clock times to elapsed form,
     * from "00:00" to the duration. A cast that has ended closes the activity.
     */
    override fun onCastPlayPause(isPlaying: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                if (isPlaying) {
                    binding.ourArenaProgressBar.max = durationSeconds
                    binding.ourArenaPlayerLocalStartTime.text = "00:00"
                    binding.ourArenaPlayerLocalEndTime.text =
                        Utils.timeFromSeconds(durationSeconds.toLong())
                    Timber.e(durationSeconds.toString())
                }
            }
            Player.STATE_ENDED -> {
                finish()
            }
        }
        updatePlayPauseIcon(isPlaying)
    }

    private fun updatePlayPauseIcon(playing: Boolean) {
        when {
            playing -> binding.ourArenaPlayerLocalPlayPauseButton.setImageResource(R.drawable.ic_pause)
            else -> binding.ourArenaPlayerLocalPlayPauseButton.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Connecting pauses the local player and asks for a cast URL; disconnecting asks for a local
     * one, whose result eventStreamUrlResponse loads.
     */
    override fun onCastSessionConnected(session: CastSession?) {
        updatePlayUrlRequest(true)
    }

    override fun onCastSessionDisconnected(session: CastSession?) {
        updatePlayUrlRequest(false)
    }

    private fun updatePlayUrlRequest(isCasting: Boolean) {
        when {
            isCasting -> {
                player?.playWhenReady = false
                playUrlViewModel.requestPlayUrl(forCast = true, id = ourArenaEventResponse?.id)
            }
            else ->
                playUrlViewModel.requestPlayUrl(forCast = false, id = ourArenaEventResponse?.id)
        }
    }

    /**
     * A null URL is logged and ignored. The player is created once and reused for later loads, and
     * every load resets the seek offset and the ready flag after prepare.
     */
    private fun loadStream(url: String?) {
        Timber.e("current requested playlist $url")
        if (url == null) return
        if (player == null) {
            player = exoHelper.getVideoPlayerInstance().apply {
                addListener(this@OurArenaLivePlayerActivity)
                binding.ourArenaPlayerLocalView.player = this
                playWhenReady = true
            }
        }
        player?.setMediaSource(exoHelper.hlsMediaSource(Uri.parse(url)))
        player?.prepare()
        seekOffset = 0
        playerReadySinceLoad = false
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            ExoPlayer.STATE_READY -> {
                Timber.e("player ready")
                playerReadySinceLoad = true
            }
            Player.STATE_ENDED -> {
                Timber.e("ended")
                finish()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Timber.e(error.message)
        when {
            // Falling behind the live window needs no rebuild: the same player jumps to its
            // default position and prepares again.
            error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                player?.seekToDefaultPosition()
                player?.prepare()
            }
            error is ExoPlaybackException -> {
                when (error.type) {
                    // Source and remote errors rebuild the player on the last loaded URL if it
                    // became ready since that load; otherwise the error is shown. Other
                    // error types are only logged.
                    ExoPlaybackException.TYPE_SOURCE, ExoPlaybackException.TYPE_REMOTE -> {
                        if (!playerReadySinceLoad) {
                            dialog = DialogManager.showInfo(this, error.message) { finish() }
                            return
                        }
                        player?.removeListener(this@OurArenaLivePlayerActivity)
                        player?.release()
                        player = null
                        loadStream(currentVideoUri)

                    }
                }
            }
        }
    }

    /**
     * While casting, any local player is dropped; otherwise a URL request starts the load. Both
     * timers start again here after onPause stopped them.
     */
    override fun onResume() {
        super.onResume()
        hideSystemUI()
        when {
            castingAndConnected -> {
                player?.let {
                    it.removeListener(this@OurArenaLivePlayerActivity)
                    it.release()
                    player = null
                }
            }
            else -> playUrlViewModel.requestPlayUrl(isCasting,ourArenaEventResponse?.id)
        }
        setProgressTimerRunning(true)
        // A one-shot task that toggles the controls once, three seconds after resume, on the UI
        // thread.
        globalTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread { toggleControls() }
                }
            }, 3000L)
        }
    }

    /**
     * Starting always stops any running timer first, so two timers never both move currentTime
     * forward; stopping leaves the field null. Ticks run on the Timer thread and post updateView
     * to the UI thread, where views may be changed.
     */
    private fun setProgressTimerRunning(running: Boolean) {
        progressTimer =
            when (running) {
                true -> {
                    progressTimer?.stopAndClean()
                    Timer().apply {
                        scheduleAtFixedRate(object : TimerTask() {
                            override fun run() {
                                runOnUiThread { updateView() }
                            }
                        }, 0, 1000L)
                    }
                }
                else -> progressTimer?.run { stopAndClean(); null }
            }
    }

    /**
     * Type 1 jumps 30 seconds forward, type 0 jumps 30 seconds back, and type -1 toggles the
     * controls; other values do nothing.
     */
    private fun onOverlayClick(clickType: Int) {
        when (clickType) {
            1 -> playWithOffset(offset = 30)
            0 -> playWithOffset(offset = -30)
            -1 -> toggleControls()
        }
    }

    fun toggleControls() {
        if (isFinishing || isDestroyed) return
        // The top bar's height sets how far both bars travel. Each arrow moves its own height plus
        // 50 pixels, in opposite directions, and a missing arrow gets a zero offset. Every
        // animation lasts 500 ms.
        val dy: Float = binding.ourArenaPlayerLocalTopControls.height.toFloat()
        if (controlsVisible) {
            binding.ourArenaPlayerLocalTopControls.animate()?.translationYBy(dy)?.translationY(0f)
                ?.setDuration(500L)
            binding.ourArenaPlayerOverlayControls.arrowDown?.animate()
                ?.translationYBy(binding.ourArenaPlayerOverlayControls.arrowDown?.height?.let {(it + 50).toFloat()} ?: 0.toFloat())
                ?.translationY(0f)?.setDuration(500L)
            binding.ourArenaPlayerOverlayControls.arrowUp?.animate()
                ?.translationYBy(binding.ourArenaPlayerOverlayControls.arrowUp?.height?.let { (-it - 50).toFloat() } ?: 0.toFloat())
                ?.translationY(0f)
                ?.setDuration(500L)
            binding.ourArenaPlayerLocalBottomControls.animate()?.translationYBy(-dy)
                ?.translationY(0f)?.setDuration(500L)
        } else {
            binding.ourArenaPlayerLocalTopControls.animate()?.translationYBy(0f)?.translationY(-dy)
                ?.setDuration(500L)
            binding.ourArenaPlayerOverlayControls.arrowDown?.animate()?.translationYBy(0f)
                ?.translationY(binding.ourArenaPlayerOverlayControls.arrowDown?.height?.let { (-it - 50).toFloat() } ?: 0.toFloat())
                ?.setDuration(500L)
            binding.ourArenaPlayerOverlayControls.arrowUp?.animate()?.translationYBy(0f)?.translationY(
                binding.ourArenaPlayerOverlayControls.arrowUp?.height?.let { (it + 50).toFloat() } ?: 0.toFloat())?.setDuration(500L)
            binding.ourArenaPlayerLocalBottomControls.animate()?.translationYBy(0f)
                ?.translationY(dy)?.setDuration(500L)
        }
        controlsVisible = !controlsVisible
    }

    /**
     * Nothing plays in the background: the player and both timers are released here, and onResume
     * builds everything again.
     */
    override fun onPause() {
        super.onPause()
        player?.let {
            it.removeListener(this@OurArenaLivePlayerActivity)
            it.release()
            player = null
        }
        progressTimer?.run { stopAndClean();progressTimer = null}
        globalTimer?.run { stopAndClean();globalTimer = null}
    }


    /**
     * A resumed cast session triggers no new URL request, unlike connecting or disconnecting.
     */
    override fun onCastSessionResumed(session: CastSession?) {
    }
}
