/*
 * Plays the episodes of a TV show either on a local ExoPlayer or on a cast receiver, with a seek
 * bar, an episode list and sliding overlay controls. The show and starting episode come from the
 * start intent, the season list then picks the episode and asks for a play URL, and a successful
 * reply builds a fresh player and seeks to a resume point. Positions are kept in seconds in
 * resumePosition and durationSeconds, refreshed once a second by a timer, and in milliseconds for
 * player calls and the stored lastPlayTime. Pausing releases the player and saves the position,
 * and a later resume that is not casting requests a new URL. Connecting or disconnecting a cast
 * session moves playback between the two players at resumePosition.
 */
package com.zenvelio.iptv.front.vod.tvshows.player

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel
import com.zenvelio.iptv.data.viewmodels.vod.VodPlayUrlViewModel
import com.zenvelio.iptv.data.viewmodels.vod.shows.GetAllTvSeasonsAndEpisodesViewModel
import com.zenvelio.iptv.data.viewmodels.vod.shows.UpdateEpisodeViewModel
import com.zenvelio.iptv.databinding.TvShowPlayerActivityBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.VodCastAwareActivity
import com.zenvelio.iptv.front.vod.tvshows.player.adapter.TvShowEpisodeAdapterSimple
import com.zenvelio.iptv.shared.utils.Utils
import com.zenvelio.iptv.shared.utils.addDecoration
import com.zenvelio.iptv.shared.utils.hideSystemUI
import com.zenvelio.iptv.shared.utils.stopAndClean
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import unnamed.DispatchLambda2
import unnamed.DispatchingLambda
import unnamed.LogoutClickListener4
import unnamed.IntentExtras
import unnamed.LambdaAction
import unnamed.TaskRunnable
import unnamed.TvShowPlayerClickListener

/**
 * Acts as its own Player.Listener, so each local player it creates must have this listener added,
 * and removed again before that player is released.
 */
@UnstableApi
class TvShowPlayerActivity : VodCastAwareActivity(), Player.Listener {

    /**
     * Set when the current player holds no usable source, either a new player or a playback error.
     * While it is true, onResume requests a new URL instead of reusing currentUrl.
     */
    private var needsReload = false
    /**
     * Media item index read from the player in releasePlayer and restored on each new player. An
     * index the new timeline cannot take falls back to the default position.
     */
    private var mediaItemIndex = 0
    /**
     * URL from the last successful play reply. onResume rebuilds an HLS source from it only when a
     * player exists and needsReload is false.
     */
    private var currentUrl: String? = null
    /**
     * Read with Bundle.getInt, so a missing extra gives 0. Only an explicit -1 makes the season
     * handler start from the first episode of the first season.
     */
    private var playbackTime: Int? = null
    /**
     * Position in seconds used for seeking, casting and the seek bar. The reply handler treats a
     * value above zero as an explicit resume point and resets it to 0 after use.
     */
    private var resumePosition: Long = 0
    /**
     * Length of the playing item in whole seconds. It is also the seek bar maximum, so seek bar
     * progress is in seconds too.
     */
    private var durationSeconds: Long = 0
    private var episodeAdapter: TvShowEpisodeAdapterSimple? = null
    private var progressTimer: Timer? = null
    private var controlsTimer: Timer? = null

    /**
     * The view models are resolved through Koin on first access. Their LiveData is observed in
     * onCreate with this activity as owner.
     */
    private val playUrlViewModel: VodPlayUrlViewModel by viewModel()
    private val updateEpisodeViewModel: UpdateEpisodeViewModel by viewModel()
    /**
     * Internal so other classes in the module can reach it. The activity itself calls updateLength
     * here when saving or resetting play progress.
     */
    internal val vodItemUpdateViewModel: VodItemUpdateViewModel by viewModel()
    private val seasonsViewModel: GetAllTvSeasonsAndEpisodesViewModel by viewModel()

    private var controlsVisible = false

    internal lateinit var binding: TvShowPlayerActivityBinding

    internal var player: ExoPlayer? = null

    companion object {
        const val TV_SHOW = "tv_show"
        const val TV_SHOW_EPISODE = "season_number"
    }

    /**
     * Wires the views, the observers and the intent extras, then starts the season request.
     * Playback does not start here: it waits for the season reply and for the player that onResume
     * creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TvShowPlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // resizeMode is inherited from the base activity.
        binding.tvShowPlayerLocalView.setResizeMode(resizeMode)

        // Replies to requestPlayUrl from every caller end up in handlePlayRequestResponse, which
        // is the only place that attaches a new media source from a reply.
        playUrlViewModel.playData.observe(this) { handlePlayRequestResponse(it) }

        vodItemUpdateViewModel.updatedVodItem.observe(this) { handleVodItemUpdate(it) }

        updateEpisodeViewModel.getEpisode().observe(this) { handleEpisodeUpdate(it) }

        // Set up cast button
        if (googleServicesManager.isGoogleCastSupported()) {
            CastButtonFactory.setUpMediaRouteButton(this, binding.tvShowPlayerLocalMediaRouteButton)
        }
        // setupCastButton is called whether or not cast support was detected on the line above.
        googleServicesManager.setupCastButton(binding.tvShowPlayerLocalMediaRouteButton)

        val startExtras = intent.extras
        if (startExtras != null) {
            // On Android 13 and later the extras are read through the IntentExtras helper. Older
            // versions use the deprecated untyped getParcelable with a safe cast, so an object of
            // the wrong type becomes null.
            currentShow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getTvShow(startExtras) as TvShow?
            } else {
                startExtras.getParcelable<Parcelable>(TV_SHOW) as? TvShow
            }

            currentEpisode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getTvShowEpisode(startExtras) as TvShowEpisode?
            } else {
                startExtras.getParcelable<Parcelable>(TV_SHOW_EPISODE) as? TvShowEpisode
            }

            playbackTime = startExtras.getInt("playback_time")
            // vodItem stays null when no show was passed, and updateFavoriteIcon then leaves the
            // icon unchanged.
            vodItem = currentShow?.vodItem
        }

        // The adapter forwards each episode click with its position to a LambdaAction built with
        // code 4.
        episodeAdapter = TvShowEpisodeAdapterSimple { episode, position -> LambdaAction(this, 4).invoke(episode, position) }
        binding.tvShowPlayerDataList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addDecoration()
            it.adapter = (episodeAdapter)
        }

        seasonsViewModel.seasons.observe(this) { handleGetAllSeasonDataFrom(it) }

        // A null showId is passed through unchanged. The reply arrives in
        // handleGetAllSeasonDataFrom, registered just above.
        seasonsViewModel.getTvShowSeasonsBy(currentShow?.showId)

        binding.tvShowPlayerExitButton.setOnClickListener(
            TvShowPlayerClickListener(this,
                0)
        )

        binding.tvShowPlayerLocalPlayPauseButton.setOnClickListener(
            TvShowPlayerClickListener(this,
                1)
        )

        // Seek bar progress is in seconds, since its max is durationSeconds. The two time labels
        // follow the thumb, and the player only seeks when the drag ends.
        binding.tvShowProgressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var seekPosition: Long = 0

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Example: with durationSeconds 2700 and progress 900, the start label shows the
                // time for 900 s and the progress label shows 1800 s remaining.
                seekPosition = seekBar.progress.toLong()
                binding.tvShowPlayerLocalStartTime.text = Utils.timeFromSeconds(seekPosition)
                binding.tvShowPlayerLocalProgressTime.text = Utils.timeFromSeconds(durationSeconds - seekPosition)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekPosition = 0
            }

            // Converts seconds to milliseconds for the seek, so progress 90 seeks to 90,000 ms.
            // resumePosition is set back in seconds so updateView and casting agree with the new
            // point.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekPosition = TimeUnit.SECONDS.toMillis(seekBar.progress.toLong())
                if (castingAndConnected) {
                    castPlayer?.seekTo(seekPosition)
                    resumePosition = TimeUnit.MILLISECONDS.toSeconds(seekPosition)
                } else {
                    player?.seekTo(seekPosition)
                    resumePosition = TimeUnit.MILLISECONDS.toSeconds(seekPosition)
                }

                seekPosition = 0
            }
        })

        binding.fullscreenAddToFavourites.setOnClickListener(
            TvShowPlayerClickListener(this,
                2)
        )

        // The overlay controls report through a DispatchingLambda built with code 22.
        binding.tvShowPlayerOverlayControls.bind { DispatchingLambda(this, 22).invoke(it) }

        binding.tvShowPlayerLocalView.setShowBuffering(1)
    }

    /**
     * While a cast session is connected, any local player is released. Otherwise a player is
     * created if none exists, and a source is loaded either from a new URL or from currentUrl.
     * Both timers are restarted on every resume.
     */
    override fun onResume() {
        super.onResume()

        this.hideSystemUI()

        if (castingAndConnected) {
            // releasePlayer also stores the local position or resets the stored length before
            // releasing.
            releasePlayer()
        } else {
            if (player == null) {
                val newPlayer = exoHelper.getVideoPlayerInstance()
                newPlayer.addListener(this)
                binding.tvShowPlayerLocalView.player = newPlayer

                try {
                    newPlayer.seekToDefaultPosition(mediaItemIndex)
                } catch (e: IllegalSeekPositionException) {
                    newPlayer.seekToDefaultPosition()
                }

                newPlayer.playWhenReady = true
                player = newPlayer
                // A fresh player has no source yet, so the branch below requests a URL. The reply
                // handler later replaces this player with another new one.
                needsReload = true

            }

            if (needsReload) {
                playUrlViewModel.requestPlayUrl(false, currentEpisode?.episodeId)
            } else {
                val mediaSource = exoHelper.hlsMediaSource(Uri.parse(currentUrl))
                // Reached only when a player survived and no reload was flagged. The source is
                // rebuilt from the cached URL without a new request.
                player!!.apply {
                    setMediaSource(mediaSource)
                    prepare()
                }
            }
        }

        updateProgressAndShows(true)
        // schedule with a single delay runs only once, so the overlay toggles once, three seconds
        // after each resume. The timer thread posts the toggle to the UI thread.
        controlsTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread { toggleControls() }
                }
            }, 3000) // first toggle after 3 seconds
        }

        updateFavoriteIcon(vodItem)
    }

    /**
     * Releases the player, which saves the position, and cancels both timers. If the timers kept
     * running after the views were gone, they would still post updates.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
        progressTimer?.apply { stopAndClean() }
        progressTimer = null

        controlsTimer?.apply { stopAndClean() }
        controlsTimer = null
    }

    /**
     * Saves the position of whichever player is active before leaving. A null position, when that
     * player is missing, saves nothing.
     */
    override fun onBackPressed() {
        if (castingAndConnected) {
            saveLastPlayTime(castPlayer?.currentPosition)
        } else {
            saveLastPlayTime(player?.currentPosition)
        }

        super.onBackPressed()
    }

    /**
     * Cancels any running progress timer before starting a new one, so at most one timer tracked
     * here calls updateView each second. The first tick runs at once. Passing false cancels the
     * timer and clears the field.
     */
    internal fun updateProgressAndShows(enable: Boolean) {
        progressTimer = if (enable) {
            progressTimer?.stopAndClean()
            Timer().also {
                it.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { updateView() }
                    }
                }, 0, 1000)
            }
        } else {
            progressTimer?.apply { stopAndClean() }
            null
        }
    }

    /**
     * Skipped once the activity is finishing or destroyed, or before an episode is known. If both
     * players have playWhenReady set, the cast player's position wins because it is read last.
     */
    private fun updateView() {
        if (!isDestroyed && !isFinishing && currentEpisode != null) {
            if (player?.playWhenReady == true) {
                resumePosition = TimeUnit.MILLISECONDS.toSeconds(player!!.currentPosition)
            }
            if (castPlayer?.playWhenReady == true) {
                resumePosition = TimeUnit.MILLISECONDS.toSeconds(castPlayer!!.currentPosition)
            }
            binding.tvShowProgressBar.progress = resumePosition.toInt()
        }
    }

    /**
     * Replaces currentEpisode with the episode object returned by the update. Non-success results
     * are ignored.
     */
    private fun handleEpisodeUpdate(resource: DataResource<*, *>) {
        if (resource is DataResource.Success) {
            currentEpisode = resource.body as TvShowEpisode
        }
    }

    /**
     * Updates are ignored while casting, so neither the stored item nor the favourite icon changes
     * during a cast session.
     */
    private fun handleVodItemUpdate(resource: DataResource<*, *>) {
        if (resource is DataResource.Success) {
            if (!castingAndConnected) {
                vodItem = resource.body as VodItem
                updateFavoriteIcon(resource.body as VodItem)
            }
        }
    }

    /**
     * Entry point for starting playback once the seasons arrive. It fills the list, picks the
     * episode, then either requests a local URL or hands the episode to the cast receiver. An
     * empty season list leaves currentEpisode null when playbackTime is -1, and then nothing
     * plays.
     */
    private fun handleGetAllSeasonDataFrom(resource: DataResource<*, *>) {
        if (resource is DataResource.Success) {
            @Suppress("UNCHECKED_CAST")
            val seasons = resource.body as List<TvShowSeason>
            episodeAdapter?.updateEpisodes(seasons, currentEpisode)

            // No start episode given: begin with the first episode of the first season
            if (playbackTime == -1) {
                currentEpisode = seasons.firstOrNull()?.episodesList?.firstOrNull()
            }

            currentEpisode?.let { episode ->
                scrollToEpisode(episode)
                if (!castingAndConnected) {
                    playUrlViewModel.requestPlayUrl(false, episode.episodeId)
                } else {
                    val metadata = castSession?.remoteMediaClient?.mediaInfo?.metadata
                    if (metadata != null) {
                        // The receiver already plays this show, only sync the controls
                        if (currentShow?.title == metadata.getString(MediaMetadata.KEY_TITLE)) {
                            setupCastDuration()
                            castPlayer?.playWhenReady = true
                            return
                        }
                    }
                    // Passes currentEpisode, the same value as episode here, and casts from
                    // resumePosition, which is still 0 unless a seek set it.
                    castTvShowEpisode(currentShow, currentEpisode, resumePosition)
                }
            }
        }
    }

    /**
     * A null neighbour, as at either end of the list, leaves playback unchanged because
     * playEpisode returns early.
     */
    internal fun handleOnSwipe(next: Boolean) {
        val episode = if (next) {
            episodeAdapter?.getNextEpisode()
        } else {
            episodeAdapter?.getPreviousEpisode()
        }
        playEpisode(episode)
    }

    /**
     * Offset is in seconds and moves resumePosition before the seek. Example: resumePosition 120
     * and offset 30 seek to 150,000 ms.
     */
    internal fun playWithOffset(offset: Int) {
        resumePosition += offset
        val positionMs = TimeUnit.SECONDS.toMillis(resumePosition)
        if (castingAndConnected) {
            castPlayer?.seekTo(positionMs)
        } else {
            player?.seekTo(positionMs)
        }
    }

    /**
     * Resets resumePosition to 0, so the reply handler falls back to the episode's stored
     * lastPlayTime and may offer the resume dialog.
     */
    internal fun playEpisode(episode: TvShowEpisode?) {
        if (episode == null) return

        currentEpisode = episode
        resumePosition = 0

        val last = currentEpisode
        scrollToEpisode(last!!)

        updateTitle(currentShow, currentEpisode)

        if (castingAndConnected) {
            castTvShowEpisode(currentShow, currentEpisode, 0)
        } else {
            playUrlViewModel.requestPlayUrl(false, currentEpisode?.episodeId)
        }
    }

    /**
     * Only replies not marked forCast touch the local player. Each successful reply releases the
     * current player, which saves its position, and builds a new one with the returned media
     * source.
     */
    private fun handlePlayRequestResponse(resource: DataResource<*, *>) {
        when (resource) {
            is DataResource.Success -> {
                val playSuccess = resource.body as PlaySuccess
                if (!playSuccess.forCast) {
                    if (playSuccess.error != null) {
                        dialog = DialogManager.showError(this, playSuccess.error?.message, LogoutClickListener4(this, 1))
                    } else {
                        currentUrl = playSuccess.currentUrl
                        needsReload = false
                        releasePlayer()

                        val newPlayer = exoHelper.getVideoPlayerInstance()
                        newPlayer.addListener(this)
                        binding.tvShowPlayerLocalView.player = newPlayer

                        try {
                            newPlayer.seekToDefaultPosition(mediaItemIndex)
                        } catch (e: IllegalSeekPositionException) {
                            newPlayer.seekToDefaultPosition()
                        }

                        newPlayer.playWhenReady = true
                        player = newPlayer

                        val mediaSource = playSuccess.mediaSource
                        player!!.setMediaSource(mediaSource)
                        player!!.prepare()

                        // Trace: with resumePosition 0 and a stored lastPlayTime of 95,000 ms,
                        // startPosition becomes 95 and the dialog is shown. With resumePosition
                        // 120, resuming is true and the player seeks straight to 120,000 ms. With
                        // both at 0, it seeks to 0.
                        var startPosition = resumePosition
                        val resuming = startPosition > 0
                        if (!resuming) {
                            startPosition = TimeUnit.MILLISECONDS.toSeconds(currentEpisode?.lastPlayTime ?: 0)
                        }

                        // Offer to resume from the stored position, otherwise seek directly
                        if (startPosition > 0 && !resuming) {
                            // The dialog callback runs later, after resumePosition has been reset
                            // below and possibly refreshed by updateView, so the offset is added
                            // to whatever position is current at that time.
                            dialog = DialogManager.showResumeMovieDialog(this, startPosition) { offset ->
                                playWithOffset(offset.toInt())
                            }
                        } else {
                            player?.seekTo(TimeUnit.SECONDS.toMillis(startPosition))
                        }
                        // Cleared so that later replies, such as after playEpisode or a playback
                        // error, do not reuse this resume point.
                        resumePosition = 0
                    }
                }
            }

            is DataResource.Error -> {
                // The expired dialog is not shown once the activity is finishing. Its action is a
                // DispatchLambda2 built with code 25.
                if (!isFinishing) {
                    dialog = DialogManager.showExpired(
                        this,
                        getString(R.string.subscription_expired),
                        { DispatchLambda2(this, 25).invoke() }
                    )
                }
            }

            is DataResource.UnknownError -> {
                dialog = DialogManager.showError(this, resource.error?.message)
            }

            else -> {}
        }
    }

    /**
     * Falling behind the live window only rewinds to the default position and prepares the same
     * source. Source and remote failures drop the player and fetch a new URL, and other errors
     * just mark a reload. Every path sets needsReload, so the next onResume requests a URL.
     */
    override fun onPlayerError(error: PlaybackException) {
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            player?.apply {
                seekToDefaultPosition()
                prepare()
            }
        } else {
            // Source or remote failures: rebuild the player and request a fresh URL
            if ((error is ExoPlaybackException)
                && (error.type == ExoPlaybackException.TYPE_SOURCE || error.type == ExoPlaybackException.TYPE_REMOTE)
            ) {
                // The player is dropped here without releasePlayer, so its position is not saved
                // and mediaItemIndex keeps its old value.
                player?.removeListener(this)
                player?.release()
                player = null
                playUrlViewModel.requestPlayUrl(false, currentEpisode?.episodeId)
            }
        }

        needsReload = true
    }

    /**
     * Called before each new player is built and on pause, so it is the single place that stores
     * the local position.
     */
    private fun releasePlayer() {
        player?.apply {
            // Store the position unless fewer than three minutes remain,
            // otherwise reset the stored length of the episode.
            if ((duration - currentPosition) > 3 * 60 * 1000) {
                saveLastPlayTime(currentPosition) // 3 mins
            } else {
                currentEpisode?.let {
                    vodItemUpdateViewModel.updateLength(0, it.episodeId, it.vodType)
                }
            }

            removeListener(this@TvShowPlayerActivity)
            mediaItemIndex = currentMediaItemIndex
            release()
        }

        player = null
    }

    /**
     * Posts the scroll to the list's message queue instead of running it directly. TaskRunnable
     * receives the adapter, the position, this activity and code 9.
     */
    private fun scrollToEpisode(episode: TvShowEpisode) {
        episodeAdapter?.let { adapter ->
            val position = adapter.getPosition(episode)

            binding.tvShowPlayerDataList.post(
                TaskRunnable(
                    adapter,
                    position,
                    this@TvShowPlayerActivity,
                    9
                )
            )
        }
    }

    /**
     * Example: show "Alpha", season 3, episode 5 titled "Pilot" gives "Alpha  -  S03 E5 Pilot".
     * Season 12 gives "S12", and the episode number is never padded. With no episode, the text
     * ends after the separator.
     */
    private fun updateTitle(tvShow: TvShow?, tvShowEpisode: TvShowEpisode?) {
        val showName = tvShow?.title ?: ""

        var episodeName = ""
        tvShowEpisode?.apply {
            if (this.seasonNumber < 10) {
                episodeName = "S0" + this.seasonNumber + " E" + episodeNumber + " " + this.title
            } else {
                episodeName = "S" + this.seasonNumber + " E" + episodeNumber + " " + this.title
            }
        }

        val fullName = showName + "  -  " + episodeName
        binding.tvShowTitle.text = fullName
    }

    /**
     * The position is in milliseconds and is written to the episode before the update request. The
     * show is then given lastPlayTime 1 and updateLength is called with 1, a showId of 0 when none
     * is set, and TV_SHOWS as the default type.
     */
    internal fun saveLastPlayTime(lastPlayTime: Long?) {
        if (lastPlayTime == null) return

        currentEpisode?.apply {
            this.lastPlayTime = lastPlayTime
            updateEpisodeViewModel.update(this)
        }
        currentShow?.apply {
            this.lastPlayTime = 1
            vodItemUpdateViewModel.updateLength(
                1,
                currentShow?.showId ?: 0,
                currentShow?.vodContentType ?: VodContentType.TV_SHOWS
            )
        }
    }

    /**
     * Only the ready and ended states are handled. Every state change still refreshes the title
     * and show details.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> { // 3
                // C.TIME_UNSET is not checked here, so a duration the player does not know yet
                // flows into the seek bar maximum as it is.
                durationSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(player?.duration ?: 0)
                binding.tvShowProgressBar.max = durationSeconds.toInt()

                binding.tvShowPlayerLocalStartTime.text = "00:00"
                binding.tvShowPlayerLocalEndTime.text = Utils.timeFromSeconds(durationSeconds)

                showLength(durationSeconds)
                updatePlayPauseIcon(true)
            }

            Player.STATE_ENDED -> { // 4
                // Playback moves to the adapter's nextEpisode only while the playing index
                // differs from the item count. Without an adapter the count falls back to -2.
                val episodeCount = episodeAdapter?.itemCount ?: -2
                val playingIndex = episodeAdapter?.playingEpisodeIndex
                if (playingIndex != episodeCount) {
                    // getNextEpisode may return null, and playEpisode then returns without
                    // changing anything.
                    playEpisode(episodeAdapter?.getNextEpisode())
                }

                updatePlayPauseIcon(false)
            }
        }

        updateShowInfo()
    }

    private fun showLength(totalLength: Long) {
        binding.tvShowLength.visibility = View.VISIBLE
        binding.tvShowLength.text = getString(
            R.string.length_in_minutes,
            TimeUnit.SECONDS.toMinutes(totalLength)
        )
    }

    /**
     * The play/pause icon follows the connection flag, not the remote play state. The duration is
     * set up only when the receiver is ready.
     */
    override fun onCastPlayPause(isConnected: Boolean, playbackState: Int) {
        if (isConnected && playbackState == Player.STATE_READY) {
            setupCastDuration()
        }

        this.updatePlayPauseIcon(isConnected)
        this.updateShowInfo()
    }

    override fun onCastSessionConnected(castSession: CastSession?) {
        switchToCast(true)
    }

    override fun onCastSessionDisconnected(castSession: CastSession?) {
        switchToCast(false)
    }

    override fun onCastSessionResumed(castSession: CastSession?) {
        // Nothing to do
    }

    /**
     * On connect, the local player is paused and its position saved in seconds before the episode
     * is cast from that point. On disconnect, the local player, if it exists, seeks back to
     * resumePosition, which updateView keeps in step with the cast player.
     */
    private fun switchToCast(isCastConnected: Boolean) {
        if (isCastConnected) {
            player?.apply {
                resumePosition = TimeUnit.MILLISECONDS.toSeconds(currentPosition)
                playWhenReady = false
                saveLastPlayTime(currentPosition)
            }
            castTvShowEpisode(currentShow, currentEpisode, resumePosition)
        } else {
            player?.apply {
                seekTo(TimeUnit.SECONDS.toMillis(resumePosition))
                playWhenReady = true
            }
        }
    }

    /**
     * Mirrors the ready-state setup in onPlaybackStateChanged, but reads the duration from the
     * cast player. A missing cast player gives a duration of 0.
     */
    private fun setupCastDuration() {
        durationSeconds = TimeUnit.MILLISECONDS.toSeconds(castPlayer?.duration ?: 0)

        binding.tvShowProgressBar.max = durationSeconds.toInt()

        binding.tvShowPlayerLocalStartTime.text = "00:00"
        binding.tvShowPlayerLocalEndTime.text = Utils.timeFromSeconds(durationSeconds)

        showLength(durationSeconds)

        Timber.e("$durationSeconds")
    }

    /**
     * A null item leaves the current icon as it is.
     */
    private fun updateFavoriteIcon(vodItem: VodItem?) {
        val vodItem1 = vodItem ?: return
        if (vodItem1.favorite) {
            binding.fullscreenAddToFavourites.setImageResource(R.drawable.ic_favorite_selected)
        } else {
            binding.fullscreenAddToFavourites.setImageResource(R.drawable.ic_favorite_unselected)
        }
    }

    /**
     * The flag starts false, so the first call moves the overlays off by their size and later
     * calls alternate back to 0. Example: a 120 px top bar goes to -120 and the bottom bar to
     * +120. The list moves left by its width, and the arrows move by their height plus 50 px.
     */
    fun toggleControls() {
        // Stop animating controls when activity is finishing and being destroyed.
        if (isFinishing || isDestroyed) return

        // Toggle Controls
        val actionBarHeight = binding.tvShowPlayerLocalTopControls.height
        val epgListWidth = binding.tvShowPlayerDataList.width

        if (controlsVisible) {
            binding.tvShowPlayerLocalTopControls.animate()
                ?.translationYBy(actionBarHeight.toFloat())
                ?.translationY(0f)
                ?.setDuration(500)

            binding.tvShowPlayerDataList.animate()
                ?.translationXBy(epgListWidth.toFloat())
                ?.translationX(0f)
                ?.setDuration(500)

            binding.tvShowPlayerOverlayControls.arrowDown?.animate()
                ?.translationYBy((binding.tvShowPlayerOverlayControls.arrowDown?.height!! + 50).toFloat())
                ?.translationY(0f)
                ?.setDuration(500)

            binding.tvShowPlayerOverlayControls.arrowUp?.animate()
                ?.translationYBy((-binding.tvShowPlayerOverlayControls.arrowUp?.height!! - 50).toFloat())
                ?.translationY(0f)
                ?.setDuration(500)

            binding.tvShowPlayerLocalBottomControls.animate()
                ?.translationYBy(-actionBarHeight.toFloat())
                ?.translationY(0f)
                ?.setDuration(500)
        } else {
            binding.tvShowPlayerLocalTopControls.animate()
                ?.translationYBy(0f)
                ?.translationY(-actionBarHeight.toFloat())
                ?.setDuration(500)

            binding.tvShowPlayerDataList.animate()
                ?.translationXBy(0f)
                ?.translationX(-epgListWidth.toFloat())
                ?.setDuration(500)

            binding.tvShowPlayerOverlayControls.arrowDown?.animate()
                ?.translationYBy(0f)
                ?.translationY((-binding.tvShowPlayerOverlayControls.arrowDown?.height!! - 50).toFloat())
                ?.setDuration(500)

            binding.tvShowPlayerOverlayControls.arrowUp?.animate()
                ?.translationYBy(0f)
                ?.translationY((binding.tvShowPlayerOverlayControls.arrowUp?.height!! + 50).toFloat())
                ?.setDuration(500)

            binding.tvShowPlayerLocalBottomControls.animate()
                ?.translationYBy(0f)
                ?.translationY(actionBarHeight.toFloat())
                ?.setDuration(500)
        }

        // Flipped even though the animations above keep running, so a call during an animation
        // reverses toward the other end.
        controlsVisible = !controlsVisible
    }

    /**
     * Does nothing without a show. A null year clears the year text.
     */
    private fun updateShowInfo() {
        currentShow?.apply {
            updateTitle(this, currentEpisode)

            // Populate TV show details
            binding.tvShowYear.text = this.year?.toString()
            binding.tvShowRating.text = this.rating
            binding.tvShowDirector.text = this.director
        }
    }

    internal fun updatePlayPauseIcon(isPlaying: Boolean) {
        if (isPlaying) {
            binding.tvShowPlayerLocalPlayPauseButton
                .setImageResource(R.drawable.ic_pause)
        } else {
            binding.tvShowPlayerLocalPlayPauseButton
                .setImageResource(R.drawable.ic_play)
        }
    }
}
