/*
 * Plays a video item's trailer in a full-screen preview and hands playback between a local
 * ExoPlayer and a cast device. The position is always kept in whole seconds in one field; the seek
 * bar, the tap areas, the timers, the cast callbacks and the lifecycle methods all read or write
 * that field, so playback resumes at the same point after a switch. onResume builds or reuses the
 * player and starts a one-second progress timer and a three-second hide timer; onPause releases
 * the player and cancels both timers. Both timers post their work to the UI thread.
 */
package com.zenvelio.iptv.front.newvod

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.widget.SeekBar
import android.widget.Toast
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.databinding.ActivityPreviewPlayerBinding
import com.zenvelio.iptv.front.base.VodCastAwareActivity
import com.zenvelio.iptv.shared.utils.MultiTapDetector
import com.zenvelio.iptv.shared.utils.Utils
import com.zenvelio.iptv.shared.utils.hideSystemUI
import com.zenvelio.iptv.shared.utils.stopAndClean
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import unnamed.IntentExtras
import unnamed.PreviewPlayerClickListener
import unnamed.PreviewPlayerRunnable
import unnamed.RewindTapHandler
import unnamed.SkipForwardLabelUpdater

@UnstableApi
class PreviewPlayerActivity : VodCastAwareActivity(), Player.Listener {
    /**
     * Inflated in onCreate; any method that touches views must run after that.
     */
    internal lateinit var binding: ActivityPreviewPlayerBinding
    internal var exoPlayer: ExoPlayer? = null
    /**
     * Flipped only by toggleControls, after it starts the slide animation; onTouchEvent reads it
     * to decide whether a touch is consumed.
     */
    internal var controlsShown = false
    /**
     * Held in seconds, not milliseconds, and converted to milliseconds at each seekTo. It stays
     * C.TIME_UNSET until the intent extras, a seek or a progress update set it.
     */
    private var playbackPositionSeconds: Long = C.TIME_UNSET
    /**
     * In seconds; it is also used as the seek bar maximum, so the bar's progress is measured in
     * seconds.
     */
    private var durationSeconds: Long = 0
    private var progressTimer: Timer? = null
    private var controlsHideTimer: Timer? = null


    /**
     * Timer tasks run on the Timer's own background thread, so the work is handed to
     * runOnUiThread.
     */
    class ProgressUpdateTask(private val activity: PreviewPlayerActivity) : TimerTask() {
        override fun run() {
            activity.runOnUiThread(PreviewPlayerRunnable(activity, 1))
        }
    }

    /**
     * Runs once, three seconds after onResume, and posts its work to the UI thread like the
     * progress task.
     */
    class ControlsHideTask(private val activity: PreviewPlayerActivity) : TimerTask() {
        override fun run() {
            activity.runOnUiThread(PreviewPlayerRunnable(activity, 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPreviewPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The player view takes its resize mode from the inherited property.
        binding.vodPlayerLocalView.resizeMode = resizeMode

        // The route button is only wired to the cast framework when Cast is supported, while
        // setupCastButton is called either way.
        if (googleServicesManager.isGoogleCastSupported()) {
            CastButtonFactory.setUpMediaRouteButton(this, binding.vodPlayerLocalMediaRouteButton)
        }
        googleServicesManager.setupCastButton(binding.vodPlayerLocalMediaRouteButton)

        intent.extras?.let { extra ->
            vodItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getPlayItem(extra) as VodItem?
            } else {
                @Suppress("DEPRECATION")
                extra.getParcelable<Parcelable>("playItem") as? VodItem
            }
            // The extra is in milliseconds and is truncated to whole seconds, e.g. 95500 ms
            // becomes 95 s. It is 0 when the key is absent.
            playbackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(
                extra.getLong("playback_time", 0L)
            )
        }

        updateTitle(vodItem)

        binding.vodPlayerExitButton.setOnClickListener(PreviewPlayerClickListener(this, 0))
        binding.vodPlayerLocalPlayPauseButton.setOnClickListener(PreviewPlayerClickListener(this, 1))

        binding.vodEpgProgressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var seekMillis: Long = 0
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The bar's progress is in seconds. With a 600 s duration and progress at 150, the
                // labels show 150 s elapsed and 450 s remaining.
                seekMillis = seekBar.progress.toLong()
                binding.vodPlayerLocalStartTime.setText(Utils.timeFromSeconds(seekMillis))
                binding.vodPlayerLocalProgressTime.setText(
                    Utils.timeFromSeconds(durationSeconds - seekMillis)
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekMillis = 0
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Turns the seconds progress into milliseconds, e.g. 75 becomes 75000, and seeks
                // whichever player is active.
                seekMillis = TimeUnit.SECONDS.toMillis(seekBar.progress.toLong())
                if (castingAndConnected) {
                    castPlayer?.seekTo(seekMillis)
                    // The position is stored back in seconds, so the next offset seek or progress
                    // tick starts from where the user released the thumb.
                    playbackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(seekMillis)
                } else {
                    exoPlayer?.seekTo(seekMillis)
                    playbackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(seekMillis)
                }
                seekMillis = 0
            }
        })

        // shared by both tap areas
        val multiTapSeconds = Ref.IntRef()

        MultiTapDetector(
            binding.vodPlayerDoubleTapRight,
            SkipForwardLabelUpdater(multiTapSeconds, this)
        )

        MultiTapDetector(
            binding.vodPlayerDoubleTapLeft,
            RewindTapHandler(multiTapSeconds, this)
        )
    }

    // Moves the playback position by the given number of seconds.
    fun playWithOffset(offsetSeconds: Int) {
        playbackPositionSeconds += offsetSeconds.toLong()
        val positionMillis = TimeUnit.SECONDS.toMillis(playbackPositionSeconds)
        if (castingAndConnected) {
            castPlayer?.seekTo(positionMillis)
        } else {
            exoPlayer?.seekTo(positionMillis)
        }
    }

    fun updateView() {
        // Does nothing once the activity is finishing or destroyed, or when there is no item.
        if (!isDestroyed && !isFinishing && vodItem != null) {
            val player = exoPlayer
            if (player != null && player.playWhenReady) {
                playbackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(player.currentPosition)
            }
            val remotePlayer = castPlayer
            // The cast position is read after the local one, so when both players report
            // playWhenReady, the cast value wins.
            if (remotePlayer != null && remotePlayer.playWhenReady) {
                playbackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(remotePlayer.currentPosition)
            }
            // Safe to set directly because the bar's max is the duration in seconds.
            binding.vodEpgProgressBar.progress = playbackPositionSeconds.toInt()
        }
    }

    fun updateTitle(vodItem: VodItem?) {
        if (vodItem == null) {
            return
        }
        binding.vodPlayerTitle.text = vodItem.title
    }


    fun updatePlayPauseIcon(newState: Boolean) {
        if (newState) {
            binding.vodPlayerLocalPlayPauseButton.setImageResource(R.drawable.ic_pause)
        } else {
            binding.vodPlayerLocalPlayPauseButton.setImageResource(R.drawable.ic_play)
        }
    }

    fun toggleProgressTimer(turnOn: Boolean) {
        // Any running timer is stopped first, so at most one progress timer ticks. The new one
        // fires at once and then every 1000 ms.
        progressTimer = if (turnOn) {
            progressTimer?.stopAndClean()
            val timer = Timer()
            timer.scheduleAtFixedRate(ProgressUpdateTask(this), 0, 1000L)
            timer
        } else {
            progressTimer?.stopAndClean()
            null
        }
    }

    fun switchPlaybackTarget(casting: Boolean) {
        if (casting) {
            // Saves the local position and pauses the local player before casting from that same
            // second.
            exoPlayer?.run {
                playbackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
                playWhenReady = false
            }
            castMovie(vodItem, playbackPositionSeconds)
        } else {
            // A local player is only built when none exists. The saved position, converted to
            // milliseconds, is its start position.
            if (exoPlayer == null && vodItem != null) {
                exoPlayer = exoHelper.getVideoPlayerInstance()
                exoPlayer?.addListener(this)
                binding.vodPlayerLocalView.setPlayer(exoPlayer)
                exoPlayer?.setMediaSource(
                    exoHelper.hlsMediaSource(Uri.parse(vodItem!!.trailerUrl)),
                    TimeUnit.SECONDS.toMillis(playbackPositionSeconds)
                )
                exoPlayer?.prepare()
            }
            exoPlayer?.seekTo(TimeUnit.SECONDS.toMillis(playbackPositionSeconds))
            exoPlayer?.playWhenReady = true
        }
        // Every switch toggles the controls, whichever direction it goes.
        toggleControls()
    }

    fun toggleControls() {
        // Both bars move by the top bar's height. With a 120 px bar, hiding sends the top bar to
        // -120 and the bottom bar to +120, while showing animates both back to 0 over 500 ms.
        val slideUpDownDistance = binding.vodPlayerLocalTopControls.height.toFloat()
        if (controlsShown) {
            binding.vodPlayerLocalTopControls.animate()
                ?.translationYBy(slideUpDownDistance)
                ?.translationY(0F)
                ?.setDuration(500L)
            binding.vodPlayerLocalBottomControls.animate()
                ?.translationYBy(-slideUpDownDistance)
                ?.translationY(0F)
                ?.setDuration(500L)
        } else {
            binding.vodPlayerLocalTopControls.animate()
                ?.translationYBy(0f)
                ?.translationY(-slideUpDownDistance)
                ?.setDuration(500L)
            binding.vodPlayerLocalBottomControls.animate()
                ?.translationYBy(0f)
                ?.translationY(slideUpDownDistance)
                ?.setDuration(500L)
        }
        controlsShown = !controlsShown
    }

    fun refreshDuration() {
        // Uses the cast player's duration, falling back to 0 when there is no cast player. For
        // example, 5400000 ms gives a bar max of 5400.
        durationSeconds = TimeUnit.MILLISECONDS.toSeconds(castPlayer?.duration ?: 0)
        binding.vodEpgProgressBar.max = durationSeconds.toInt()
        binding.vodPlayerLocalStartTime.setText("00:00")
        binding.vodPlayerLocalEndTime.text = Utils.timeFromSeconds(durationSeconds)
    }

    override fun onCastPlayPause(newState: Boolean, playbackState: Int) {
        // The duration is refreshed only once the remote player is both playing and ready.
        if (newState && playbackState == Player.STATE_READY) {
            refreshDuration()
        }
        updatePlayPauseIcon(newState)
        updateTitle(vodItem)
    }

    override fun onCastSessionResumed(castSession: CastSession?) {}

    override fun onCastSessionConnected(castSession: CastSession?) {
        switchPlaybackTarget(true)
    }

    override fun onCastSessionDisconnected(castSession: CastSession?) {
        switchPlaybackTarget(false)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Errors without a message are ignored silently.
        if (error.message != null) {
            Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                // Same steps as refreshDuration, but reads the local player's duration.
                durationSeconds = TimeUnit.MILLISECONDS.toSeconds(exoPlayer?.duration ?: 0)
                binding.vodEpgProgressBar.max = durationSeconds.toInt()
                binding.vodPlayerLocalStartTime.setText("00:00")
                binding.vodPlayerLocalEndTime.text = Utils.timeFromSeconds(durationSeconds)
                updatePlayPauseIcon(true)
            }
            Player.STATE_ENDED -> {
                updatePlayPauseIcon(false)
            }
            else -> {}
        }
        updateTitle(vodItem)
    }

    override fun onResume() {
        super.onResume()

        hideSystemUI()

        if (castingAndConnected) {
            val remoteMediaClient = castSession?.remoteMediaClient
            val mediaInfo = remoteMediaClient?.getMediaInfo()
            val mediaMetaData = mediaInfo?.metadata

            // The remote media counts as this item when its metadata title equals the item's
            // title; a match only resumes playback, while a mismatch casts the item again from the
            // saved position.
            if (vodItem?.title == mediaMetaData?.getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE)) {
                refreshDuration()
                castPlayer?.playWhenReady = true
            } else {
                castMovie(vodItem, playbackPositionSeconds)
            }

            // While casting, the local player is released so two players never play at once.
            exoPlayer?.release()
            exoPlayer = null
        } else {
            if (vodItem == null) {
                // Without an item there is nothing to play, so the activity closes.
                finish()
            } else {
                if (exoPlayer == null) {
                    exoPlayer = exoHelper.getVideoPlayerInstance()
                    exoPlayer?.addListener(this)
                    binding.vodPlayerLocalView.setPlayer(exoPlayer)
                    exoPlayer?.playWhenReady = true
                }
                val mediaSource = exoHelper.hlsMediaSource(
                    Uri.parse(vodItem!!.trailerUrl)
                )

                // The seek runs before setMediaSource, and false keeps that position instead of
                // resetting to the start.
                exoPlayer?.run {
                    seekTo(TimeUnit.SECONDS.toMillis(playbackPositionSeconds))
                    playWhenReady = true
                    setMediaSource(mediaSource, false)
                    prepare()
                }
            }
        }
        toggleProgressTimer(true)

        controlsHideTimer = Timer()
        // A one-shot task three seconds after resume. A new timer is created on each resume, and
        // onPause cancels the previous one.
        controlsHideTimer?.schedule(ControlsHideTask(this), 3000)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val xCoordinate = event.x
        val yCoordinate = event.y
        val topControlsHeight = binding.vodPlayerLocalTopControls.height
        val bottomControlsTop = binding.vodPlayerLocalBottomControls.top

        // True when the touch lies between the bottom edge of the top bar and the top edge of the
        // bottom bar.
        val controlsTouched =
            yCoordinate >= topControlsHeight && yCoordinate <= bottomControlsTop && xCoordinate >= 0

        // Touches outside that band are passed on unhandled while the controls flag is false.
        // Otherwise only ACTION_DOWN toggles the controls, and every event is consumed.
        if (!controlsTouched && !controlsShown) {
            return false
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            toggleControls()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // The player and timers are dropped on every pause; onResume recreates them and resumes
        // from the saved position.
        exoPlayer?.release()
        exoPlayer = null
        progressTimer?.stopAndClean()
        progressTimer = null
        controlsHideTimer?.stopAndClean()
        controlsHideTimer = null
    }
}
