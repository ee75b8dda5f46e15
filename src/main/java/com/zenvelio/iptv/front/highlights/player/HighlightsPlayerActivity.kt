/*
 * Plays highlight videos full screen, either locally through an ExoPlayer built fresh for each
 * clip or on a Cast device through the base activity's cast player. When the launching event
 * carries a master highlight, that one video plays alone and the list is hidden. Otherwise
 * onResume asks the view model for the event's highlights, and the result fills the side list and
 * starts the selected or first clip. The position is kept in positionSeconds, which a
 * once-a-second timer refreshes and which carries playback across cast connects, disconnects,
 * seeks and offsets. onPause releases the player and stops both timers, and onResume rebuilds
 * them.
 */
package com.zenvelio.iptv.front.highlights.player

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.remote.responses.highlights.MasterHighlight
import com.zenvelio.iptv.data.viewmodels.highlights.HighlightsListViewModel
import com.zenvelio.iptv.databinding.HighlightsPlayerActivityBinding
import com.zenvelio.iptv.front.base.HighlightCastAwareActivity
import com.zenvelio.iptv.front.channels.landscape.PlayWithOffsetAction
import com.zenvelio.iptv.front.channels.landscape.SwipeAction
import com.zenvelio.iptv.front.channels.landscape.ToggleControls
import com.zenvelio.iptv.front.highlights.player.adapter.HighlightsAdapter
import com.zenvelio.iptv.shared.utils.Utils
import com.zenvelio.iptv.shared.utils.addDecoration
import com.zenvelio.iptv.shared.utils.hideSystemUI
import com.zenvelio.iptv.shared.utils.stopAndClean
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements Player.Listener so this activity gets the local player's state and error callbacks;
 * playVideo adds it as listener, and every release in this class removes it first.
 */
@UnstableApi
class HighlightsPlayerActivity : HighlightCastAwareActivity(), Player.Listener {
    internal lateinit var binding: HighlightsPlayerActivityBinding

    private val viewModel by viewModel<HighlightsListViewModel>()

    /**
     * Current clip, set from the intent, from the first fetched item when still null, or by a list
     * tap, a swipe or auto-advance.
     */
    private var highlight: Highlight? = null
    private var highlightEvent: HighlightEvent? = null
    /**
     * Set only when masterIndex is not -1 and the event has a master; while set, no adapter or
     * list observer is ever created.
     */
    private var masterHighlight: MasterHighlight? = null
    private var sport: HighlightSport? = null
    private var league: HighlightLeague? = null
    private var exoPlayer: ExoPlayer? = null

    /**
     * Media item index saved by releasePlayer and handed to the next player's
     * seekToDefaultPosition; an index the new player rejects falls back to the default.
     */
    private var startPosition = 0
    /**
     * Whole seconds, truncated by TimeUnit, so 12 999 ms becomes 12.
     */
    private var positionSeconds = 0L
    /**
     * Set on STATE_READY from the local or cast player; it is both the SeekBar max and the base
     * for the remaining-time label.
     */
    private var durationSeconds = 0L

    private var adapter: HighlightsAdapter? = null

    private var progressTimer: Timer? = null
    private var controlsTimer: Timer? = null
    private var controlsVisible: Boolean = false

    /**
     * -1 means no master; see onCreate for how the extra is read.
     */
    private var masterIndex = -1

    /**
     * Allows exactly one rebuild after a source or remote error; cleared each time a player
     * reaches STATE_READY.
     */
    private var sourceErrorRetried = false

    /**
     * Only Success is handled; other states leave the screen unchanged. An empty list with no
     * preselected highlight gives null, and playVideo(null) then just releases the current player.
     */
    internal fun eventHighlightsResponse(resource: DataResource<List<Highlight>, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                if (highlight == null) {
                    highlight = resource.body.firstOrNull()
                }
                adapter?.update(resource.body, highlight)
                playVideo(highlight?.video)
            }

            else -> {}
        }
    }

    /**
     * In master mode the adapter is null, so both directions yield null and playHighlight returns
     * without effect.
     */
    private fun handleOnSwipe(next: Boolean) {
        val nextHighlight =
            if (next) {
                adapter?.getNextHighlight()
            } else {
                adapter?.getPreviousHighlight()
            }
        playHighlight(nextHighlight)
    }

    /**
     * The offset is applied to the last stored position rather than a fresh read: at 40 s an
     * offset of -10 gives 30 s, so seekTo receives 30 000 ms.
     */
    private fun playWithOffset(offset: Int) {
        positionSeconds += offset.toLong()
        val positionMillis = TimeUnit.SECONDS.toMillis(positionSeconds)
        if (castingAndConnected) {
            castPlayer?.seekTo(positionMillis)
        } else {
            exoPlayer?.seekTo(positionMillis)
        }
    }

    // Syncs the progress bar with the current playback position
    private fun updateView() {
        // Reads whichever player has playWhenReady set; if both do, the cast player's value wins
        // because it is read second. While paused the stored position is kept, so the bar stays
        // still.
        if (!isDestroyed && !isFinishing && (highlight != null || masterHighlight != null)) {
            if (exoPlayer?.playWhenReady == true) {
                positionSeconds = TimeUnit.MILLISECONDS.toSeconds(exoPlayer!!.currentPosition)
            }
            if (castPlayer?.playWhenReady == true) {
                positionSeconds = TimeUnit.MILLISECONDS.toSeconds(castPlayer!!.currentPosition)
            }
            // Progress is in seconds, matching the max set from durationSeconds.
            binding.highlightProgressBar.progress = positionSeconds.toInt()
        }
    }

    private fun updatePlayPauseIcon(playing: Boolean) {
        if (playing) {
            binding.highlightPlayerLocalPlayPauseButton.setImageResource(R.drawable.ic_pause)
        } else {
            binding.highlightPlayerLocalPlayPauseButton.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Always tears down the previous player first, so a null URL leaves no player at all.
     * playWhenReady is set before prepare so the HLS source starts as soon as it has buffered.
     */
    private fun playVideo(url: String?) {
        releasePlayer()
        if(url == null) {
            return
        }
        
        val videoPlayer: ExoPlayer = exoHelper.getVideoPlayerInstance()
        videoPlayer.addListener(this)
        binding.highlightPlayerLocalView.player = videoPlayer
        try {
            // The saved index may lie outside the new player's timeline, which throws; the catch
            // then uses the default index.
            videoPlayer.seekToDefaultPosition(startPosition)
        } catch (ex: IllegalSeekPositionException) {
            videoPlayer.seekToDefaultPosition()
        }
        videoPlayer.playWhenReady = true
        exoPlayer = videoPlayer

        val videoUri = Uri.parse(url)
        val videoSource = exoHelper.hlsMediaSource(videoUri)
        exoPlayer!!.setMediaSource(videoSource)
        exoPlayer!!.prepare()
        // Resets the position so the progress timer starts from 0 until the new player reports.
        positionSeconds = 0L
    }

    /**
     * The media item index is read before release() and stored in startPosition for the next
     * playVideo.
     */
    private fun releasePlayer() {
        exoPlayer?.run {
            removeListener(this@HighlightsPlayerActivity)
            startPosition = currentMediaItemIndex
            release()
            exoPlayer = null
        }
    }

    /**
     * In master mode the event title is shown and the argument is ignored. Otherwise name and type
     * name are joined with " : ", and a null part appears as the text "null".
     */
    private fun updateTitle(highlight: Highlight?) {
        if(masterHighlight == null) {
            binding.highlightTitle.text = highlight?.name + " : " + highlight?.type?.name
        } else {
            binding.highlightTitle.text = highlightEvent?.title
        }
    }

    /**
     * Null is ignored. The scroll is posted to the list so it runs after the current layout pass,
     * and notifyDataSetChanged redraws rows so the new selection shows. When casting, the current
     * positionSeconds is passed on to the cast call; locally the clip starts from the beginning.
     */
    internal fun playHighlight(highlight: Highlight?) {
        if(highlight == null) return
        this.highlight = highlight
        adapter?.let { highlightsAdapter ->
            val position = highlightsAdapter.getPosition(highlight)
            binding.highlightPlayerDataList.post {
                highlightsAdapter.notifyDataSetChanged()
                binding.highlightPlayerDataList.scrollToPosition(position)
            }
        }
        updateTitle(this.highlight)
        Timber.e(highlight.toString())
        if(castingAndConnected) {
            masterHighlight?.let {
                castMasterHighlight(it, positionSeconds)
            } ?: run {
                castHighlight(highlight, positionSeconds)
            }
        } else {
            playVideo(this.highlight?.video)
        }
    }

    // timer methods
    private fun setProgressTimerRunning(running: Boolean) {
        // The TimerTask runs on the Timer's background thread, so updateView is sent to the UI
        // thread; the first run is immediate, then every 1000 ms.
        progressTimer =
            if (running) {
                Timer().apply {
                    scheduleAtFixedRate(
                        object : TimerTask() {
                            override fun run() {
                                runOnUiThread { updateView() }
                            }
                        },
                        0,
                        1000,
                    )
                }
            } else {
                progressTimer?.stopAndClean()
                null
            }
    }

    override fun onCastSessionConnected(session: CastSession?) {
        onCastToggled(true)
    }

    override fun onCastSessionDisconnected(session: CastSession?) {
        onCastToggled(false)
    }

    /**
     * On connect, the local position is captured and the local player is paused, not released,
     * before the cast takes over; a master highlight is cast in preference to the current clip.
     */
    private fun onCastToggled(casting: Boolean) {
        if (casting) {
            exoPlayer?.let {
                positionSeconds = TimeUnit.MILLISECONDS.toSeconds(it.currentPosition)
                it.playWhenReady = false
            }
            masterHighlight?.let {
                castMasterHighlight(it, positionSeconds)
            } ?: run {
                castHighlight(highlight, positionSeconds)
            }
        } else {
            // playVideo resets positionSeconds to 0, so the value is held here and restored
            // afterwards: a cast ending at 95 s resumes locally with seekTo(95 000).
            val resumeSeconds = positionSeconds
            if (exoPlayer == null) {
                playVideo(masterHighlight?.video ?: highlight?.video)
            }
            positionSeconds = resumeSeconds
            exoPlayer?.seekTo(TimeUnit.SECONDS.toMillis(positionSeconds))
            exoPlayer?.playWhenReady = true
        }
    }

    /**
     * Cast counterpart of onPlaybackStateChanged: duration and labels are refreshed only when the
     * cast is ready and playing.
     */
    override fun onCastPlayPause(
        playing: Boolean,
        playbackState: Int,
    ) {
        when (playbackState) {
            Player.STATE_READY -> {
                if (playing) {
                    durationSeconds = TimeUnit.MILLISECONDS.toSeconds(castPlayer?.duration ?: 0)
                    binding.highlightProgressBar.max = durationSeconds.toInt()
                    binding.highlightPlayerLocalStartTime.text = "00:00"
                    binding.highlightPlayerLocalEndTime.text = Utils.timeFromSeconds(durationSeconds)
                    Timber.e(durationSeconds.toString())
                }
            }

            Player.STATE_ENDED -> {
                // In master mode both sides fall back: null is not equal to -1, so
                // playHighlight(null) is called and returns at once.
                if(adapter?.playingHighlightIndex != (adapter?.itemCount ?: -1)) {
                    playHighlight(adapter?.getNextHighlight())
                }
            }
        }
        updatePlayPauseIcon(playing)
        updateTitle(highlight)
    }

    /**
     * The binding must exist before any view work. Intent extras are read before the master check,
     * and the list and observer are built only in list mode. Playback itself starts in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HighlightsPlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.highlightPlayerLocalView.resizeMode = resizeMode
        binding.highlightPlayerOverlayControls.hideArrows()

        // The media route button is wired by CastButtonFactory only when Cast is supported;
        // setupCastButton below runs in both cases.
        if(googleServicesManager.isGoogleCastSupported()) {
            CastButtonFactory.setUpMediaRouteButton(
                this,
                binding.highlightPlayerLocalMediaRouteButton,
            )
        }

        googleServicesManager.setupCastButton(binding.highlightPlayerLocalMediaRouteButton)

        // Each Parcelable is read with the typed getter from API 33 (TIRAMISU) and with the
        // untyped getter plus a safe cast below it, so a value of the wrong type becomes null.
        intent.extras?.let {
            highlight =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("highlight", Highlight::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("highlight") as? Highlight
                }
            sport =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("highlight_sport", HighlightSport::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("highlight_sport") as? HighlightSport
                }
            league =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("highlight_league", HighlightLeague::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("highlight_league") as? HighlightLeague
                }
            highlightEvent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("highlight_event", HighlightEvent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("highlight_event") as? HighlightEvent
                }
            // Bundle.getInt returns 0 when the key is absent, so extras without this key select
            // master mode; only missing extras keep -1.
            masterIndex = it.getInt("highlight_master")
        }
        
        if(masterIndex != -1) {
            // finish() does not end onCreate, so the remaining setup still runs with
            // masterHighlight null.
            if(highlightEvent?.master == null) finish() else masterHighlight = highlightEvent?.master
        }

        highlight?.video

        if(masterHighlight != null) {
            binding.highlightPlayerDataList.visibility = View.GONE
        } else {
            // The second click argument is ignored; a tap plays the tapped highlight.
            adapter = HighlightsAdapter { highlight, _ -> playHighlight(highlight) }

            binding.highlightPlayerDataList.run {
                layoutManager = LinearLayoutManager(context)
                addDecoration()
                adapter = this@HighlightsPlayerActivity.adapter
            }

            // Tied to the activity lifecycle; every emission, including those from the fetch in
            // each onResume, goes through eventHighlightsResponse.
            viewModel.data.observe(this) {
                eventHighlightsResponse(it)
            }
        }

        binding.highlightPlayerExitButton.setOnClickListener {
            finish()
        }

        // The local branch updates the icon at once; the cast branch leaves the icon to
        // onCastPlayPause.
        binding.highlightPlayerLocalPlayPauseButton.setOnClickListener {
            if (castingAndConnected) {
                castPlayer?.let { it.playWhenReady = !it.playWhenReady }
            } else {
                exoPlayer?.let {
                    it.playWhenReady = !it.playWhenReady
                    updatePlayPauseIcon(it.playWhenReady)
                }
            }
        }
        // A swipe up maps to the next highlight and a swipe down to the previous one.
        binding.highlightPlayerOverlayControls.bind { action ->
            when (action) {
                is SwipeAction -> handleOnSwipe(action.swipeUp)
                is ToggleControls -> toggleControls()
                is PlayWithOffsetAction -> playWithOffset(action.seconds)
                else -> {}
            }
        }

        // The bar works in seconds. onProgressChanged also fires for the timer's updates, since
        // fromUser is not checked, so both labels follow playback: with duration 120 and progress
        // 45 they show 45 s elapsed and 75 s remaining.
        binding.highlightProgressBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                var seekPosition = 0L

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    seekPosition = seekBar.progress.toLong()
                    binding.highlightPlayerLocalStartTime.text = Utils.timeFromSeconds(seekPosition)
                    binding.highlightPlayerLocalProgressTime.text = Utils.timeFromSeconds(durationSeconds - seekPosition)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    seekPosition = 0L
                }

                // seekPosition holds milliseconds here: progress 45 gives 45 000 ms, and
                // positionSeconds becomes 45, so the next offset or timer tick starts from the new
                // spot.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    seekPosition = TimeUnit.SECONDS.toMillis(seekBar.progress.toLong())
                    positionSeconds = when (castingAndConnected) {
                        true -> {
                            castPlayer?.seekTo(seekPosition)
                            TimeUnit.MILLISECONDS.toSeconds(seekPosition)
                        }
                        false -> {
                            exoPlayer?.seekTo(seekPosition)
                            TimeUnit.MILLISECONDS.toSeconds(seekPosition)
                        }
                    }
                    seekPosition = 0L
                }
            },
        )

        // The buffering spinner appears only while the player is meant to be playing.
        binding.highlightPlayerLocalView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
    }

    /**
     * Releasing here saves the media item index, and stopping both timers keeps their tasks from
     * touching the UI while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
        progressTimer?.stopAndClean()
        progressTimer = null
        controlsTimer?.stopAndClean()
        controlsTimer = null
    }

    /**
     * STATE_READY clears the retry flag so a later error can rebuild the player once again.
     * STATE_ENDED advances to the adapter's next highlight.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                sourceErrorRetried = false
                durationSeconds = TimeUnit.MILLISECONDS.toSeconds(exoPlayer?.duration ?: 0)
                binding.highlightProgressBar.max = durationSeconds.toInt()
                binding.highlightPlayerLocalStartTime.text = "00:00"
                binding.highlightPlayerLocalEndTime.text = Utils.timeFromSeconds(durationSeconds)
                updatePlayPauseIcon(true)
            }

            Player.STATE_ENDED -> {
                if(adapter?.playingHighlightIndex != (adapter?.itemCount ?: -1)) {
                    playHighlight(adapter?.getNextHighlight())
                }
                updatePlayPauseIcon(false)
            }
        }
        updateTitle(highlight)
    }

    /**
     * A live-window error is handled on the same player: it jumps back to the default position and
     * prepares again.
     */
    override fun onPlayerError(error: PlaybackException) {
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            exoPlayer?.seekToDefaultPosition()
            exoPlayer?.prepare()
        } else if (error is ExoPlaybackException) {
            when (error.type) {
                // Source and remote errors rebuild the player once from the same URL until it is
                // ready again. The player is
                // released here without saving startPosition, and playVideo's own release then
                // finds nothing to do.
                ExoPlaybackException.TYPE_SOURCE, ExoPlaybackException.TYPE_REMOTE -> {
                    if (!sourceErrorRetried) {
                        sourceErrorRetried = true
                        exoPlayer?.run {
                            removeListener(this@HighlightsPlayerActivity)
                            release()
                        }
                        exoPlayer = null
                        playVideo(highlight?.video)
                    }
                }

                else -> {}
            }
        }
    }

    override fun onCastSessionResumed(session: CastSession?) {
    }

    /**
     * While casting, no local player is kept. Otherwise a master plays directly, or the highlights
     * are fetched with -1 for any missing sport, league or event id; the result then arrives
     * through the observer.
     */
    override fun onResume() {
        super.onResume()
        hideSystemUI()
        if (castingAndConnected) {
            releasePlayer()
        } else {
            masterHighlight?.let {
                playVideo(it.video)
            } ?: run {
                val sportId = sport?.id ?: -1
                val leagueId = league?.id ?: -1
                val eventId = highlightEvent?.id ?: -1
                viewModel.getHighlightsForEvent(sportId, leagueId, eventId)
            }
        }
        setProgressTimerRunning(true)

        // A one-shot task toggles the controls after 3000 ms. Starting with controlsVisible false,
        // this takes the hiding branch, sliding the controls off screen, and the flag then becomes
        // true.
        controlsTimer =
            Timer().apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            runOnUiThread { toggleControls() }
                        }
                    },
                    3000,
                )
            }
    }

    /**
     * Sizes are measured when called, so before layout they are 0 and nothing moves. The false
     * branch moves every control off screen over 500 ms: top bar up by its height, list left by
     * its width, arrows by their height plus 50, and bottom bar down by the top bar's height. The
     * true branch brings all of them back to 0.
     */
    fun toggleControls() {
        if(!isFinishing && !isDestroyed) {
            val topHeight =
                binding.highlightPlayerLocalTopControls.height.toFloat()
            val listWidth =
                binding.highlightPlayerDataList.width.toFloat()
            if (controlsVisible) {

                binding.highlightPlayerLocalTopControls.animate()?.translationYBy(
                    topHeight,
                )?.translationY(0f)?.duration = 500
                binding.highlightPlayerDataList.animate()?.translationXBy(
                    listWidth,
                )?.translationX(0f)?.duration = 500
                binding.highlightPlayerOverlayControls.arrowDown
                    ?.animate()
                    ?.translationYBy((binding.highlightPlayerOverlayControls.arrowDown!!.height + 50).toFloat())
                    ?.translationY(0f)
                    ?.duration = 500
                binding.highlightPlayerOverlayControls.arrowUp
                    ?.animate()
                    ?.translationYBy((-binding.highlightPlayerOverlayControls.arrowUp!!.height - 50).toFloat())
                    ?.translationY(0f)
                    ?.duration = 500
                binding.highlightPlayerLocalBottomControls.animate()?.translationYBy(
                    -topHeight,
                )?.translationY(0f)?.duration = 500
            } else {
                binding.highlightPlayerLocalTopControls.animate()?.translationYBy(
                    0f,
                )?.translationY(-topHeight)?.duration = 500
                binding.highlightPlayerDataList.animate()?.translationXBy(
                    0f,
                )?.translationX(-listWidth)?.duration = 500
                binding.highlightPlayerOverlayControls.arrowDown
                    ?.animate()
                    ?.translationYBy(0f)
                    ?.translationY((-binding.highlightPlayerOverlayControls.arrowDown!!.height - 50).toFloat())
                    ?.duration = 500
                binding.highlightPlayerOverlayControls.arrowUp
                    ?.animate()
                    ?.translationYBy(0f)
                    ?.translationY((binding.highlightPlayerOverlayControls.arrowUp!!.height + 50).toFloat())
                    ?.duration = 500
                binding.highlightPlayerLocalBottomControls.animate()?.translationYBy(
                    0f,
                )?.translationY(topHeight)?.duration = 500
            }
            controlsVisible = !controlsVisible
        }
    }
}
