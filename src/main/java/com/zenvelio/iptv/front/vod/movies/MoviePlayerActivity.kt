/*
 * Plays one movie, taken from the intent extras, on either a local ExoPlayer or a cast device, and
 * keeps the seek bar, time labels and item details in step with it. onResume either continues or
 * starts casting, or asks the play-URL view model for a media source. The playData observer then
 * builds or reuses the ExoPlayer, seeks to resumePositionMs and prepares it. The position is kept
 * in whole seconds in positionSeconds for the seek bar, tap skipping and cast hand-off, while
 * resumePositionMs keeps milliseconds for restarting local playback. On pause the player is
 * released and both timers are stopped; on back the position is sent through the item update view
 * model, and cast connect or disconnect moves playback between the two players.
 */
package com.zenvelio.iptv.front.vod.movies

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel
import com.zenvelio.iptv.data.viewmodels.vod.VodPlayUrlViewModel
import com.zenvelio.iptv.databinding.ActivityVodPlayerBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.VodCastAwareActivity
import com.zenvelio.iptv.shared.utils.MultiTapDetector
import com.zenvelio.iptv.shared.utils.Utils
import com.zenvelio.iptv.shared.utils.hideSystemUI
import com.zenvelio.iptv.shared.utils.loadImageFrom
import com.zenvelio.iptv.shared.utils.stopAndClean

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import unnamed.DialogClickHandler
import unnamed.ForwardSkipTapHandler
import unnamed.IntentExtras
import unnamed.DispatchLambda2
import unnamed.MoviePlayerClickListener
import unnamed.MoviePlayerRunnable
import unnamed.DispatchingLambda
import unnamed.SkipOffsetHandler

/**
 * The activity is its own Player.Listener, so every ExoPlayer it attaches reports state and errors
 * back to it; releasePlayer removes the listener before each release.
 */
@UnstableApi
class MoviePlayerActivity : VodCastAwareActivity(), Player.Listener {
    internal lateinit var binding: ActivityVodPlayerBinding
    private val playUrlViewModel by viewModel<VodPlayUrlViewModel>()
    internal val itemUpdateViewModel by viewModel<VodItemUpdateViewModel>()
    internal var exoPlayer: ExoPlayer? = null
    /**
     * Playback position in whole seconds, and also the seek bar's progress value, because the
     * bar's max is set to durationSeconds.
     */
    private var positionSeconds = 0L
    /**
     * Stays 0 until the local player reaches STATE_READY or updateDurationFromCast runs.
     */
    private var durationSeconds = 0L
    /**
     * Set in onBackPressed; the updatedVodItem observer finishes the activity while it is true.
     */
    internal var finishRequested = false
    private var progressTimer: Timer? = null
    private var controlsTimer: Timer? = null
    /**
     * Flipped by every toggleControls call and read by onTouchEvent to decide whether touches near
     * the controls are consumed.
     */
    internal var controlsHidden = false
    /**
     * Milliseconds used as the seek target whenever playData delivers a new source; for example,
     * lastPlayTime 125000 makes playback start at 125000 ms while positionSeconds becomes 125.
     */
    private var resumePositionMs: Long = 0
    /**
     * Sets up the observers, the cast button, the item from the intent and the control listeners;
     * playback itself is only requested later, in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVodPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vodPlayerLocalView.resizeMode = resizeMode
        // Results marked forCast are ignored here; only local playback data is handled.
        playUrlViewModel.playData.observe(this) {
            if (it is DataResource.Success) {
                val info = it.body
                if (!info.forCast) {
                    if (info.error != null) {
                        dialog = DialogManager.showError(
                            this, info.error?.message, DialogClickHandler(
                                this@MoviePlayerActivity, 3
                            )
                        )
                    } else {
                        // An existing player is reused; otherwise a new one is obtained,
                        // registered with this listener and attached to the view, so a repeated
                        // delivery only swaps the media source.
                        val exo = exoPlayer?.apply {
                        } ?: exoHelper.getVideoPlayerInstance().apply {
                            exoPlayer = this
                            addListener(this@MoviePlayerActivity)
                            playWhenReady = true
                            binding.vodPlayerLocalView.player = this
                        }
                        exo.apply {
                            setMediaSource(info.mediaSource)
                            // Seeking before prepare makes the new source start at the saved
                            // position, or at 0 when nothing was saved.
                            seekTo(resumePositionMs)
                            prepare()
                            exoPlayer = this

                        }
                    }
                }
            } else if (it is DataResource.Loading) {
            } else if (it is DataResource.Error) {
                // No dialog is shown once the activity is already finishing.
                if (!isFinishing) {
                    dialog = DialogManager.showExpired(
                        this, getString(R.string.subscription_expired),
                        { DispatchLambda2(this, 12).invoke() }
                    )
                }
            } else if (it is DataResource.UnknownError) {
                dialog = DialogManager.showSessionExpiredDialog(
                    this,
                    { DispatchingLambda(this, 15).invoke(it) }
                )
            }
        }
        itemUpdateViewModel.updatedVodItem.observe(this) {
            // Only a successful result replaces vodItem, so the favourite icon reflects what was
            // returned.
            if (it is DataResource.Success) {
                vodItem = it.body
                updateFavouriteIcon()
            }
            // once back was pressed, leave on any result of the position update
            if (finishRequested) {
                finish()
            }
        }
        // The route button is wired only when Cast is supported, but setupCastButton is called
        // either way.
        if (googleServicesManager.isGoogleCastSupported()) {
            CastButtonFactory.setUpMediaRouteButton(this, binding.vodPlayerLocalMediaRouteButton)
        }
        googleServicesManager.setupCastButton(binding.vodPlayerLocalMediaRouteButton)
        intent.extras?.also {
            // On TIRAMISU and later the IntentExtras helper reads the item; on older versions a
            // value that is not a VodItem gives null.
            vodItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtras.getPlayItem(it) as VodItem?
            else it.getParcelable<Parcelable>("playItem") as? VodItem
            // Only MOVIES items resume from lastPlayTime; a missing item or any other type leaves
            // positionSeconds at 0. For example, 90500 ms gives resumePositionMs 90500 and
            // positionSeconds 90, because toSeconds truncates.
            positionSeconds = vodItem?.let {
                if (it.vodContentType == VodContentType.MOVIES ) {
                    Timber.e("last play time ${it.lastPlayTime}")
                    resumePositionMs = it.lastPlayTime
                    TimeUnit.MILLISECONDS.toSeconds(it.lastPlayTime)
                } else 0L
            } ?: 0L
        }
        bindItemDetails(vodItem)
        binding.vodPlayerExitButton.setOnClickListener(MoviePlayerClickListener(this, 0))
        binding.vodPlayerLocalPlayPauseButton.setOnClickListener(MoviePlayerClickListener(this, 1))
        binding.vodEpgProgressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var lastValue = 0L
            // Runs for user drags and for programmatic updates from updateView alike; the
            // remaining time is duration minus progress, for example 5400 - 600 = 4800 s.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                lastValue = seekBar.progress.toLong()
                binding.vodPlayerLocalStartTime.text = Utils.timeFromSeconds(lastValue)
                binding.vodPlayerLocalProgressTime.text = Utils.timeFromSeconds(durationSeconds - lastValue)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                lastValue = 0
            }

            // The dropped position is converted to milliseconds (600 s becomes 600000 ms) and
            // stored as resumePositionMs, so a later reload of the source seeks there as well.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val seconds = seekBar.progress.toLong()
                lastValue =TimeUnit.SECONDS.toMillis(seconds)
                resumePositionMs=lastValue

                if (castingAndConnected) {
                    castPlayer?.seekTo(lastValue)
                    positionSeconds = TimeUnit.MILLISECONDS.toSeconds(lastValue)
                } else {
                    Timber.e("seek")
                    exoPlayer?.seekTo(lastValue)
                    positionSeconds = TimeUnit.MILLISECONDS.toSeconds(lastValue)
                }
                lastValue = 0
            }
        })
        // both tap areas share one tap counter
        val repeatCount = Ref.IntRef()
        MultiTapDetector(binding.vodPlayerDoubleTapRight, ForwardSkipTapHandler(repeatCount, this))
        MultiTapDetector(binding.vodPlayerDoubleTapLeft, SkipOffsetHandler(repeatCount, this))
        binding.vodPlayerAddToFavourites.setOnClickListener(MoviePlayerClickListener(this, 2))
        binding.vodPlayerOptionButton.visibility = View.GONE
    }
    /**
     * Each optional field is hidden when it is missing: a year that is null or -1, a length that
     * is null or 0, or a rating, director or poster URL that is blank, meaning it holds only
     * characters up to a space. Only the poster is made visible again, so any other field hidden
     * once stays hidden on later calls.
     */
    private fun bindItemDetails(item: VodItem?) {
        if (!isAlive() || item == null) return
        binding.vodPlayerTitle.text = item.title
        binding.vodPlayerDescTitle.text = item.title
        if (item.year == null || item.year == -1) binding.vodPlayerYear.visibility = View.GONE else {
            binding.vodPlayerYear.text = item.year.toString()
            binding.vodPlayerDescYearText.text = item.year.toString()
        }
        if (item.length == null || item.length == 0) binding.vodPlayerLength.visibility = View.GONE else {
            binding.vodPlayerLength.text = getString(R.string.length_in_minutes,item.length)
            binding.vodPlayerDescLengthText.text = getString(R.string.length_in_minutes,item.length)
        }
        if (item.rating?.trim { it <= ' ' }.isNullOrEmpty()) binding.vodPlayerRating.visibility = View.GONE else {
            binding.vodPlayerRating.text = item.rating
        }
        if (item.director?.trim { it <= ' ' }.isNullOrEmpty()) binding.vodPlayerDirector.visibility = View.GONE else {
            binding.vodPlayerDirector.text = item.director
            binding.vodPlayerDescDirectorText.text = item.director
        }
        binding.vodPlayerDescCastMembersText.text = item.castMembers
        binding.vodPlayerDescText.text = item.description
        if (item.smallPosterUrl?.trim { it <= ' ' }.isNullOrEmpty()) binding.vodPlayerPosterImage.visibility = View.GONE else {
            binding.vodPlayerPosterImage.visibility = View.VISIBLE
            binding.vodPlayerPosterImage.loadImageFrom(item.smallPosterUrl)
        }
    }
    /**
     * While casting, the item is cast again from positionSeconds only if the remote title differs;
     * otherwise the duration is refreshed and remote playback continues. Either way the local
     * player is released. Without casting, a play URL is requested, and the player is created when
     * playData arrives.
     */
    override fun onResume() {
        Timber.e("resume player")
        hideSystemUI()

        if (castingAndConnected) {
            if (castSession?.remoteMediaClient?.mediaInfo?.metadata?.getString(MediaMetadata.KEY_TITLE) != vodItem?.title) {
                castMovie(vodItem, positionSeconds)
            } else {
                updateDurationFromCast()
                castPlayer?.playWhenReady = true
            }
            releasePlayer()
        } else playUrlViewModel.requestPlayUrl(false, vodItem?.itemId)
        updateProgressAndDetails(true)
        // A one-shot timer fires once after 3000 ms and posts its work to the UI thread, because
        // views may only be touched there.
        controlsTimer = Timer().apply { schedule(
            object : TimerTask() {
                override fun run() {
                    runOnUiThread(MoviePlayerRunnable(this@MoviePlayerActivity, 0))
                }
            }, 3_000
        ) }
        updateFavouriteIcon()
        super.onResume()
    }
    /**
     * Releasing the player here means onResume always has to obtain a new source or cast session.
     */
    override fun onPause() {
        Timber.e("pause player")
        releasePlayer()
        progressTimer?.stopAndClean()
        progressTimer = null
        controlsTimer?.stopAndClean()
        controlsTimer = null
        super.onPause()
    }
    /**
     * The activity does not finish at once when an update was sent; the updatedVodItem observer
     * finishes it when the result arrives.
     */
    override fun onBackPressed() {
        finishRequested = true
        saveWatchPosition()
        // no position update was sent, so no result will arrive to finish on
        if (resumePositionMs == 0L || vodItem == null) finish()
    }
    internal fun updatePlayPauseIcon(isPlaying: Boolean) {
        if (isPlaying) binding.vodPlayerLocalPlayPauseButton.setImageResource(R.drawable.ic_pause)
        else binding.vodPlayerLocalPlayPauseButton.setImageResource(R.drawable.ic_play)
    }
    private fun releasePlayer() {
        exoPlayer?.removeListener(this)
        exoPlayer?.release()
        exoPlayer = null
    }
    /**
     * Reads the position from whichever player is active. A result of 0, from a missing player or
     * playback at the very start, sends nothing; otherwise the milliseconds are passed to
     * updateLength with the item's id and type.
     */
    internal fun saveWatchPosition() {
        resumePositionMs = if (castingAndConnected) castPlayer?.currentPosition ?: 0L else exoPlayer?.currentPosition ?: 0L
        if (resumePositionMs == 0L) return
        vodItem?.also { itemUpdateViewModel.updateLength(resumePositionMs, it.itemId, it.vodContentType) }

    }
    /**
     * Shifts positionSeconds by the given number of seconds, which may be negative; nothing clamps
     * the value here. For example, 5 s with -10 gives -5 s, which seeks to -5000 ms.
     */
    fun playWithOffset(offsetSeconds: Int) {
        positionSeconds += offsetSeconds
        val positionMs = TimeUnit.SECONDS.toMillis(positionSeconds)
        if (castingAndConnected) {
            castPlayer?.seekTo(positionMs)
        } else {
            exoPlayer?.seekTo(positionMs)
        }
    }
    /**
     * The cast player is checked second, so when both players have playWhenReady set, its position
     * wins; the bar then shows positionSeconds whether or not it changed.
     */
    fun updateView() {
        if (!isDestroyed && !isFinishing && vodItem != null) {
            if (exoPlayer?.playWhenReady == true) {
                positionSeconds = TimeUnit.MILLISECONDS.toSeconds(exoPlayer!!.currentPosition)
            }
            if (castPlayer?.playWhenReady == true) {
                positionSeconds = TimeUnit.MILLISECONDS.toSeconds(castPlayer!!.currentPosition)
            }
            binding.vodEpgProgressBar.progress = positionSeconds.toInt()
        }
    }
    /**
     * The cast duration is read only once remote playback is both playing and ready.
     */
    override fun onCastPlayPause(isPlaying: Boolean, playState: Int) {
        if (isPlaying && playState == Player.STATE_READY) updateDurationFromCast()
        updatePlayPauseIcon(isPlaying)
        bindItemDetails(vodItem)
    }
    /**
     * Any running timer is stopped before the new one starts, so at most one progress timer posts
     * work to the UI thread every 1000 ms, beginning immediately. Passing false stops the timer
     * and clears the field.
     */
    internal fun updateProgressAndDetails(startUpdates: Boolean) {
        progressTimer = if (startUpdates) {
            progressTimer?.stopAndClean()
            Timer().apply { scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    runOnUiThread(MoviePlayerRunnable(this@MoviePlayerActivity,1))
                }
            }, 0, 1_000) }
        } else run {
            progressTimer?.stopAndClean()
            null
        }
    }
    override fun onCastSessionConnected(castSession: CastSession?) {
        switchPlayerMode(true)
    }
    override fun onCastSessionResumed(castSession: CastSession?) {}

    override fun onCastSessionDisconnected(castSession: CastSession?) {
        switchPlayerMode(false)
    }
    /**
     * Moving to cast pauses the local player, saves its position and casts from positionSeconds.
     * Moving back takes the cast content position as resumePositionMs and requests a new URL, so
     * the playData observer seeks there. In both cases the controls are toggled.
     */
    private fun switchPlayerMode(shouldUseCast: Boolean) {
        Timber.e("switch to local player $shouldUseCast")
        if (shouldUseCast) {
            exoPlayer?.also {
                it.playWhenReady = false
                saveWatchPosition()
            }
            castMovie(vodItem, positionSeconds)
        } else {
            resumePositionMs = castPlayer?.contentPosition ?: 0
            playUrlViewModel.requestPlayUrl(false, vodItem?.itemId)
        }
        toggleControls()
    }
    /**
     * Hiding slides the top bar up and the bottom bar down, both by the top bar's height, over 500
     * ms; showing animates both back to 0. The flag flips at once, not when the animation ends.
     */
    internal fun toggleControls() {
        val topHeight = binding.vodPlayerLocalTopControls.height.toFloat()
        if (controlsHidden) {
            binding.vodPlayerLocalTopControls.run {
                animate()?.translationYBy(topHeight)?.translationY(0f)?.duration = 500L
            }
            binding.vodPlayerLocalBottomControls.run {
                animate()?.translationYBy(-topHeight)?.translationY(0f)?.duration = 500L
            }
        } else {
            binding.vodPlayerLocalTopControls.run {
                animate()?.translationYBy(0f)?.translationY(-topHeight)?.duration = 500L
            }
            binding.vodPlayerLocalBottomControls.run {
                animate()?.translationYBy(0f)?.translationY(topHeight)?.duration = 500L
            }
        }
        controlsHidden = !controlsHidden
    }
    /**
     * Converts the remote duration, for example 5400000 ms, to 5400 s for the bar's max and to 90
     * minutes for the length label.
     */
    private fun updateDurationFromCast() {
        durationSeconds = TimeUnit.MILLISECONDS.toSeconds(castPlayer?.duration ?: 0)
        binding.vodEpgProgressBar.max = durationSeconds.toInt()
        binding.vodPlayerLocalStartTime.text = "00:00"
        binding.vodPlayerLocalEndTime.text = Utils.timeFromSeconds(durationSeconds)
        binding.vodPlayerLength.text = getString(R.string.length_in_minutes,TimeUnit.SECONDS.toMinutes(durationSeconds))
    }
    /**
     * STATE_READY, which can also come again after buffering, resets the duration labels and marks
     * the player as playing. STATE_ENDED releases the player, so replaying requires a new source.
     * Item details are bound again after every state change.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                durationSeconds = TimeUnit.MILLISECONDS.toSeconds(exoPlayer?.duration ?: 0)
                binding.vodEpgProgressBar.max = durationSeconds.toInt()
                binding.vodPlayerLocalStartTime.text = "00:00"
                binding.vodPlayerLocalEndTime.text = Utils.timeFromSeconds(durationSeconds)
                binding.vodPlayerLength.text = getString(R.string.length_in_minutes,TimeUnit.SECONDS.toMinutes(durationSeconds))
                binding.vodPlayerOptionButton.isEnabled = true
                updatePlayPauseIcon(true)
            }
            Player.STATE_ENDED -> {
                releasePlayer()
                binding.vodPlayerOptionButton.isEnabled = false
                updatePlayPauseIcon(false)
            }
            else -> {}
        }
        bindItemDetails(vodItem)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // while the controls are shown, touches on them are left to the controls
        if (y < binding.vodPlayerLocalTopControls.height || y > binding.vodPlayerLocalBottomControls.top || x < 0) {
            if (!controlsHidden) {
                return false
            }
        }
        // Toggling only on ACTION_UP gives one toggle per tap, while returning true for the down
        // event keeps the rest of the gesture coming to this method.
        if (event.action == MotionEvent.ACTION_UP) {
            toggleControls()
        }
        return true
    }
    private fun updateFavouriteIcon() {
        if (vodItem?.favorite != true) binding.vodPlayerAddToFavourites.setImageResource(R.drawable.ic_favorite_unselected)
        else binding.vodPlayerAddToFavourites.setImageResource(R.drawable.ic_favorite_selected)
    }
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        Timber.e("player playing $playWhenReady, reason $reason")
    }
    /**
     * Falling behind the live window re-prepares the same player at its default position. Source
     * and remote errors release the player and request a fresh URL; the observer then builds a new
     * player and seeks to resumePositionMs. Any other error is not handled here.
     */
    override fun onPlayerError(error: PlaybackException) {
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            exoPlayer?.seekToDefaultPosition()
            exoPlayer?.prepare()
        } else if (error is ExoPlaybackException &&
            (error.type == ExoPlaybackException.TYPE_SOURCE || error.type == ExoPlaybackException.TYPE_REMOTE)
        ) {
            releasePlayer()
            playUrlViewModel.requestPlayUrl(false, vodItem?.itemId)
        }
    }
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        Timber.e(error)
    }
}
