/*
 * Lets an activity send a movie or TV show episode to a Cast device and tracks the Cast session
 * around it. onCreate gets the shared CastContext, its SessionManager and a route selector, and
 * hands the activity to a VodCastPlayObserver on the play-URL LiveData. onStart registers the
 * session, cast-state and route-discovery listeners and builds the CastPlayer; onStop undoes the
 * registrations. castMovie and castTvShowEpisode store the chosen item and start position before
 * asking the view model for a URL, which setCurrentMovie or setCurrentEpisode then load.
 * Subclasses get session and play/pause changes through four abstract hooks.
 */
package com.zenvelio.iptv.front.base

import android.os.Bundle
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.dynamite.DynamiteModule
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.viewmodels.vod.VodPlayUrlViewModel
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.exo.CastExoHelper
import com.zenvelio.iptv.exo.cast.EstimateSessionManagerListener
import com.zenvelio.iptv.shared.utils.cetNowTime
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit
import unnamed.LiveDataObserver
import unnamed.VodCastPlayObserver

/**
 * Subclasses implement the session and play/pause hooks; the activity itself is the CastPlayer's
 * session listener and the CastContext's state listener.
 */
@UnstableApi
abstract class VodCastAwareActivity : AppBaseActivity(), SessionAvailabilityListener,
    CastStateListener {
    companion object {
        const val PROGRESS_UPDATE_RATE = 1000L
        /**
         * Derived as three progress intervals: 3 * 1000 = 3000.
         */
        const val CONTROLS_UPDATE_RATE = PROGRESS_UPDATE_RATE * 3
        const val START_TIME = "00:00"
    }

    private val playUrlViewModel: VodPlayUrlViewModel by viewModel()

    var castPlayer: CastPlayer? = null
    internal var playUrl: String? = null
    /**
     * Start position in milliseconds, written by castMovie or castTvShowEpisode and read when the
     * media item is set.
     */
    private var playbackPosition: Long = 0
    /**
     * Set on the first BUFFERING or READY state and cleared on IDLE or ENDED, so it marks when the
     * current stream began.
     */
    var streamStartTime: DateTime? = null

    var vodItem: VodItem? = null
    var currentShow: TvShow? = null
    var currentEpisode: TvShowEpisode? = null
    /**
     * Only cleared in this class, and only when the ended or failed session is the stored one.
     */
    var isCasting = false

    var castSession: CastSession? = null
    var castContext: CastContext? = null
    private var sessionManager: SessionManager? = null
    private var mediaRouteSelector: MediaRouteSelector? = null

    /**
     * A null movie changes nothing. Otherwise the episode and show are cleared so only the movie
     * is current, and seconds become milliseconds: 90 gives 90000, while 0 or a negative value
     * starts at 0.
     */
    fun castMovie(movie: VodItem?, moviePlaybackTime: Long) {
        if (movie == null) return

        this.vodItem = movie
        this.currentEpisode = null
        this.currentShow = null
        this.playbackPosition =
            if (moviePlaybackTime > 0) TimeUnit.SECONDS.toMillis(moviePlaybackTime) else 0

        playUrlViewModel.requestPlayUrl(true, movie.itemId)
    }

    /**
     * Episode form of castMovie: a null episode changes nothing, a null show is kept as is, and
     * the movie is cleared.
     */
    fun castTvShowEpisode(
        tvShow: TvShow?,
        episode: TvShowEpisode?,
        episodePlaybackTime: Long
    ) {
        if (episode == null) return

        this.vodItem = null
        this.currentShow = tvShow
        this.currentEpisode = episode
        this.playbackPosition =
            if (episodePlaybackTime > 0) TimeUnit.SECONDS.toMillis(episodePlaybackTime) else 0

        playUrlViewModel.requestPlayUrl(true, episode.episodeId)
    }

    internal fun setCurrentMovie(item: VodItem, url: String) {
        // Returns without effect when the helper builds no item or no player exists yet.
        val mediaItem = CastExoHelper.getMovieMediaQueueItem(item, url) ?: return
        castPlayer?.let { player ->
            player.setMediaItem(mediaItem, playbackPosition)
            player.playWhenReady = true
            player.prepare()
        }
    }

    /**
     * Same steps as setCurrentMovie, with an item built from the show and episode.
     */
    internal fun setCurrentEpisode(show: TvShow?, episode: TvShowEpisode, url: String) {
        val mediaItem = CastExoHelper.getEpisodeMediaQueueItem(show, episode, url) ?: return
        castPlayer?.let { player ->
            player.setMediaItem(mediaItem, playbackPosition)
            player.playWhenReady = true
            player.prepare()
        }
    }

    /**
     * Maps player states to the start-time stamp and the subclass play/pause hook; READY is
     * reported as playing, IDLE and ENDED as not playing.
     */
    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    streamStartTime = null
                    onCastPlayPause(false, playbackState)
                }
                Player.STATE_BUFFERING -> {
                    // Only the first buffering stamps the time, so rebuffering mid-stream keeps
                    // the original start.
                    if (streamStartTime == null) {
                        streamStartTime = cetNowTime()
                        Timber.e("started $streamStartTime")
                    }
                }
                Player.STATE_READY -> {
                    if (streamStartTime == null) {
                        streamStartTime = cetNowTime()
                        Timber.e("started $streamStartTime")
                    }
                    onCastPlayPause(true, playbackState)
                }
                Player.STATE_ENDED -> {
                    streamStartTime = null
                    onCastPlayPause(false, playbackState)
                }
            }
            super.onPlaybackStateChanged(playbackState)
        }
    }

    /**
     * && binds tighter than ||, so this is true when session and context are set and the current
     * session is connected, or whenever the current session is connecting, even with castSession
     * null.
     */
    val castingAndConnected: Boolean
        get() {
            return (castSession != null && castContext != null && sessionManager?.currentCastSession?.isConnected == true)
                    || sessionManager?.currentCastSession?.isConnecting == true
        }

    private val sessionManagerListener: EstimateSessionManagerListener =
        object : EstimateSessionManagerListener {

            // The hook runs for any ended session, but isCasting is cleared only when it is the
            // session held here.
            override fun onSessionEnded(pCastSession: CastSession, error: Int) {
                onCastSessionDisconnected(pCastSession)
                if (pCastSession == castSession) {
                    isCasting = false
                }
                invalidateOptionsMenu()
                Timber.e("onSessionEnded")
            }

            override fun onSessionResumed(pCastSession: CastSession, wasSuspended: Boolean) {
                // Stored before the hook runs so the hook and later reads see the resumed session.
                castSession = pCastSession
                onCastSessionResumed(castSession)
                invalidateOptionsMenu()
                Timber.e("onSessionResumed")
            }

            override fun onSessionResumeFailed(pCastSession: CastSession, error: Int) {
                onCastSessionDisconnected(pCastSession)
                if (pCastSession == castSession) {
                    isCasting = false
                }
                invalidateOptionsMenu()
                Timber.e("onSessionResumeFailed")
            }

            override fun onSessionStarted(pCastSession: CastSession, sessionId: String) {
                castSession = pCastSession
                // castContext is nulled in onDestroy, so a session starting after that stores the
                // session but skips the hook and menu refresh.
                if (castContext != null ) {
                    onCastSessionConnected(castSession)
                    invalidateOptionsMenu()
                }
                Timber.e("onSessionStarted")
            }

            override fun onSessionStartFailed(pCastSession: CastSession, error: Int) {
                onCastSessionDisconnected(pCastSession)
                if (pCastSession == castSession) {
                    isCasting = false
                }
                invalidateOptionsMenu()
                Timber.e("onSessionStartFailed")
            }
        }

    private val mediaRouterCallback: MediaRouter.Callback = object : MediaRouter.Callback() {}

    override fun onCastSessionAvailable() {
        Timber.e("onCastSessionAvailable " + castPlayer?.isCastSessionAvailable)
    }

    override fun onCastSessionUnavailable() {
        Timber.e("onCastSessionUnavailable " + castPlayer?.isCastSessionAvailable)
    }

    /**
     * Called whenever the [CastState] changes.
     *
     * @param [newState] The new cast state value. Must be one of the following:
     *  * [CastState.NO_DEVICES_AVAILABLE];
     *  * [CastState.NOT_CONNECTED];
     *  * [CastState.CONNECTING];
     *  * [CastState.CONNECTED];
     */
    override fun onCastStateChanged(newState: Int) {
        // NO_DEVICES_AVAILABLE and NOT_CONNECTED drop the session, CONNECTED takes the manager's
        // current one, and CONNECTING leaves it unchanged.
        when (newState) {
            CastState.NO_DEVICES_AVAILABLE,
            CastState.NOT_CONNECTED -> castSession = null
            CastState.CONNECTED -> {
                castSession = sessionManager?.currentCastSession
            }
            else -> {}
        }
    }

    abstract fun onCastSessionConnected(castSession: CastSession?)
    abstract fun onCastSessionDisconnected(castSession: CastSession?)
    abstract fun onCastSessionResumed(castSession: CastSession?)
    abstract fun onCastPlayPause(isPlaying: Boolean, playbackState: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When Cast is unsupported none of the cast fields are set, so onStart builds no player.
        if (googleServicesManager.isGoogleCastSupported()) {
            castContext = try {
                CastContext.getSharedInstance(applicationContext)
            } catch (ex: Exception) {
                // Walks the cause chain; if any cause is a DynamiteModule.LoadingException,
                // onCreate returns here with castContext null, skipping the setup below and the
                // playData observer. Other failures are logged and rethrown.
                var t: Throwable? = ex.cause
                while (t != null) {
                    if (t is DynamiteModule.LoadingException) {
                        Timber.e("cast context error")
                        return
                    }
                    t = t.cause
                    // Logs the message of the next cause after stepping to it, so the first
                    // cause's own message is not logged here.
                    Timber.e(t?.message)
                }
                Timber.e(ex)
                throw ex
            }
            sessionManager = castContext?.sessionManager
            castSession = sessionManager?.currentCastSession

            // Matches routes that support remote playback or the Cast receiver app whose id is
            // read from resources.
            mediaRouteSelector = MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .addControlCategory(
                    CastMediaControlIntent.categoryForCast(
                        baseContext.getString(
                            R.string.receiver_app_id
                        )
                    )
                )
                .build()
        } else {
            // castContext stays null here, but the playData observer below is still registered.
            DialogManager.showError(this, "Cast is not available")
        }

        // Loads the received play url into the cast player for the current movie or episode
        playUrlViewModel.playData.observe(this, LiveDataObserver(VodCastPlayObserver(this)))
    }


    /**
     * Clearing castContext makes castingAndConnected false by its first clause and stops
     * onSessionStarted from calling its hook.
     */
    override fun onDestroy() {
        super.onDestroy()
        castContext = null
        mediaRouteSelector = null
    }

    /**
     * Route discovery is requested only while started and only when a selector was built in
     * onCreate.
     */
    override fun onStart() {
        super.onStart()
        if (!googleServicesManager.isGoogleCastSupported()) return
        mediaRouteSelector?.let {
            MediaRouter.getInstance(applicationContext).addCallback(
                it,
                mediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY
            )
        }

        // Re-reads the session because onStop cleared it.
        castSession = sessionManager?.currentCastSession

        sessionManager?.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
        castContext?.addCastStateListener(this)

        // The CastPlayer is built on the first start and kept, and stays null when castContext is
        // null. Callers must handle a null castPlayer.
        castPlayer = (castPlayer ?: castContext?.let { CastPlayer(it) })?.apply {
            addListener(playerListener)
            setSessionAvailabilityListener(this@VodCastAwareActivity)
        }
    }

    /**
     * Unregisters everything onStart registered, so callbacks stop while stopped; the CastPlayer
     * itself is kept for the next onStart.
     */
    override fun onStop() {
        sessionManager?.removeSessionManagerListener(
            sessionManagerListener,
            CastSession::class.java
        )
        castContext?.removeCastStateListener(this)

        castPlayer?.removeListener(playerListener)
        castPlayer?.setSessionAvailabilityListener(null)

        // Until onStart runs again, castingAndConnected can only be true through a connecting
        // session.
        castSession = null

        if (googleServicesManager.isGoogleCastSupported()) {
            // Guarded by the same check as onStart, which is the only place the callback is added.
            MediaRouter.getInstance(applicationContext).removeCallback(mediaRouterCallback)
        }
        super.onStop()
    }
}
