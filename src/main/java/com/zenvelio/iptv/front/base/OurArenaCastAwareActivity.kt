/*
 * Lets an activity play an event's stream on a Cast receiver through a CastPlayer built on the
 * shared CastContext. castEvent stores the event and a start offset and asks the view model for a
 * play URL. The playData observer set up in onCreate pairs a successful URL with that event and
 * loads it into castPlayer. onStart registers the route, cast state, session and player listeners,
 * and onStop removes them. castSession is kept current by both the cast state and session
 * listeners, and subclasses hear about session and playback changes through the abstract hooks.
 */
package com.zenvelio.iptv.front.base

import android.os.Bundle
import androidx.annotation.CallSuper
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
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaPlayUrlViewModel
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.exo.CastExoHelper
import com.zenvelio.iptv.exo.cast.EstimateSessionManagerListener
import com.zenvelio.iptv.shared.utils.cetNowTime
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The activity itself is handed to CastPlayer as its session availability listener and to
 * CastContext as its cast state listener; playback events come through the private playerListener.
 */
@UnstableApi
abstract class OurArenaCastAwareActivity : AppBaseActivity(), SessionAvailabilityListener, CastStateListener,
    Player.Listener {
    companion object {
        const val CONTROLS_UPDATE_RATE: Long = 3000
        const val PROGRESS_UPDATE_RATE: Long = 1000
        const val START_TIME: String = "00:00"
    }

    /**
     * Stays null until onStart runs with a non-null castContext.
     */
    var castPlayer: CastPlayer? = null

    var currentVideoUri: String? = null

    var originalUrl: String? = null

    /**
     * Offset in milliseconds for the next setCurrentStream; castEvent converts from seconds, so 90
     * becomes 90000, and 0 or a negative value becomes 0.
     */
    private var startPositionMs = 0L

    /**
     * Set from cetNowTime on the first BUFFERING or READY state and cleared on IDLE or ENDED, so
     * it marks when the current stream first started loading.
     */
    var streamStartTime: DateTime? = null

    /**
     * Kept so the playData observer can pair the returned URL with the event it was requested for.
     */
    var ourArenaEventResponse: OurArenaEventResponse?=null

    val playUrlViewModel: OurArenaPlayUrlViewModel by viewModel()

    /**
     * In the shown code this is only ever set to false, when an ending or failing session is the
     * one held in castSession.
     */
    var isCasting = false
    var castSession: CastSession? = null
    var castContext: CastContext? = null
    private var sessionManager: SessionManager? = null
    private var mediaRouteSelector: MediaRouteSelector? = null

    /**
     * A null event returns before anything is stored or requested. The URL arrives later through
     * playData, and setCurrentStream then uses the event and offset stored here.
     */
    fun castEvent(
        event: OurArenaEventResponse?,
        moviePlaybackTime: Long,
    ) {
        event ?: return
        ourArenaEventResponse=event
        startPositionMs = if (moviePlaybackTime > 0L) TimeUnit.SECONDS.toMillis(moviePlaybackTime) else 0L
        playUrlViewModel.requestPlayUrl(true, event.id)
    }

    /**
     * Does nothing if the helper cannot build a media item or no CastPlayer exists. The item is
     * loaded at startPositionMs, and playback begins once prepare runs.
     */
    private fun setCurrentStream(event: OurArenaEventResponse, url: String) {
        val mediaItem = CastExoHelper.getTeamEventMediaQueueItem(event, url) ?: return
        castPlayer?.let {
            it.setMediaItem(mediaItem, startPositionMs)
            it.playWhenReady = true
            it.prepare()
        }
    }

    /**
     * True when both fields are set and the current session is connected. It is also true when the
     * current session is still connecting, even if the fields are null. It is false when there is
     * no sessionManager.
     */
    val castingAndConnected: Boolean
        get() {
            if (castSession != null && castContext != null
                && sessionManager?.currentCastSession?.isConnected == true
            ) {
                return true
            }

            return sessionManager?.currentCastSession?.isConnecting == true
        }

    override fun onCastSessionAvailable() {
        Timber.e("onCastSessionAvailable ${castPlayer?.isCastSessionAvailable}")
    }

    override fun onCastSessionUnavailable() {
        Timber.e("onCastSessionUnavailable ${castPlayer?.isCastSessionAvailable}")
    }

    /**
     * Other states, such as CONNECTING, leave castSession as it is.
     */
    override fun onCastStateChanged(newState: Int) {
        when (newState) {
            CastState.NO_DEVICES_AVAILABLE, CastState.NOT_CONNECTED -> castSession = null
            CastState.CONNECTED -> castSession = sessionManager?.currentCastSession
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (googleServicesManager.isGoogleCastSupported()) {
            castContext = try {
                CastContext.getSharedInstance(applicationContext)
            } catch (e: Exception) {
                // Walks the cause chain. If any cause is a DynamiteModule.LoadingException,
                // onCreate returns at once. castContext, sessionManager and the selector then stay
                // null, and the playData observer is never registered. Any other exception is
                // logged and rethrown.
                var cause = e.cause
                while (cause != null) {
                    // Cast module could not be loaded on this device
                    if (cause is DynamiteModule.LoadingException) {
                        Timber.e("cast context error")
                        return
                    }

                    cause = cause.cause
                    Timber.e(cause?.message)
                }

                Timber.e(e)
                throw e
            }
            sessionManager = castContext?.sessionManager
            castSession = sessionManager?.currentCastSession
            // Matches routes that support remote playback and Cast routes for the receiver id from
            // resources.
            mediaRouteSelector = MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .addControlCategory(CastMediaControlIntent.categoryForCast(baseContext.getString(R.string.receiver_app_id)))
                .build()
        } else {
            // The observer below is still registered, but with no castContext no CastPlayer is
            // built, so setCurrentStream has nothing to play on.
            DialogManager.showError(this, "Cast is not available")
        }
        // Ignores any result that is not a Success with a current URL, and any result that arrives
        // before castEvent has stored an event.
        playUrlViewModel.playData.observe(this) { playUrl ->
            val event = ourArenaEventResponse ?: return@observe
            val url = (playUrl as? DataResource.Success)?.body?.currentUrl ?: return@observe
            setCurrentStream(event, url)
        }
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()

        // castPlayer and sessionManager are not cleared here.
        castContext = null
        mediaRouteSelector = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        if (!googleServicesManager.isGoogleCastSupported()) {
            return
        }

        // The selector is null when cast setup failed, so route discovery is skipped then.
        mediaRouteSelector?.let {
            MediaRouter.getInstance(applicationContext)
                .addCallback(it, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
        }
        castContext?.addCastStateListener(this)
        // Re-read because onStop clears castSession.
        castSession = sessionManager?.currentCastSession
        sessionManager?.addSessionManagerListener(
            sessionManagerListener,
            CastSession::class.java
        )

        // The CastPlayer is built on the first start and kept. It is null when there is no context.
        castPlayer = (castPlayer ?: castContext?.let { CastPlayer(it) })?.apply {
            addListener(playerListener)
            setSessionAvailabilityListener(this@OurArenaCastAwareActivity)
        }
    }

    @CallSuper
    override fun onStop() {
        // Undoes each registration made in onStart. Safe calls make the removals do nothing when
        // cast was never set up.
        sessionManager?.removeSessionManagerListener(
            sessionManagerListener,
            CastSession::class.java
        )

        castContext?.removeCastStateListener(this)

        castPlayer?.removeListener(playerListener)
        castPlayer?.setSessionAvailabilityListener(null)

        castSession = null
        MediaRouter.getInstance(applicationContext).removeCallback(mediaRouterCallback)

        super.onStop()
    }

    /**
     * Connected is called only from onSessionStarted while castContext is set. Disconnected is
     * called when a session ends, fails to start or fails to resume. PlayPause gets true on READY
     * and false on IDLE or ENDED.
     */
    abstract fun onCastSessionConnected(session: CastSession?)
    abstract fun onCastSessionDisconnected(session: CastSession?)
    abstract fun onCastSessionResumed(session: CastSession?)
    abstract fun onCastPlayPause(playing: Boolean, state: Int)

    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    streamStartTime = null
                    onCastPlayPause(false, playbackState)
                }

                Player.STATE_READY -> {
                    if (streamStartTime == null) {
                        streamStartTime = cetNowTime()
                        Timber.e("started $streamStartTime")
                    }
                    onCastPlayPause(true, playbackState)
                }

                // Records the start time without calling onCastPlayPause.
                Player.STATE_BUFFERING -> {
                    if (streamStartTime == null) {
                        streamStartTime = cetNowTime()
                        Timber.e("started $streamStartTime")
                    }
                }

                Player.STATE_ENDED -> {
                    streamStartTime = null
                    onCastPlayPause(false, playbackState)
                }
            }
            super.onPlaybackStateChanged(playbackState)
        }
    }

    private val sessionManagerListener: EstimateSessionManagerListener =
        object : EstimateSessionManagerListener {
            // Only clears isCasting when the ended session is the tracked one, so a different
            // session ending does not reset it.
            override fun onSessionEnded(pCastSession: CastSession, error: Int) {
                onCastSessionDisconnected(pCastSession)
                if (pCastSession == castSession) {
                    isCasting = false
                }
                invalidateOptionsMenu()
                Timber.e("onSessionEnded")
            }

            override fun onSessionResumeFailed(pCastSession: CastSession, error: Int) {
                onCastSessionDisconnected(pCastSession)
                if (pCastSession == castSession) {
                    isCasting = false
                }
                invalidateOptionsMenu()
                Timber.e("onSessionResumeFailed")
            }

            // Stores the resumed session before the hook, so the subclass receives the same object
            // that castSession now holds.
            override fun onSessionResumed(pCastSession: CastSession, wasSuspended: Boolean) {
                castSession = pCastSession
                onCastSessionResumed(castSession)
                invalidateOptionsMenu()
                Timber.e("onSessionResumed")
            }

            override fun onSessionStartFailed(pCastSession: CastSession, error: Int) {
                onCastSessionDisconnected(pCastSession)
                if (pCastSession == castSession) {
                    isCasting = false
                }
                invalidateOptionsMenu()
                Timber.e("onSessionStartFailed")
            }

            // The connect hook and menu refresh are skipped after onDestroy has nulled
            // castContext, but castSession is still updated.
            override fun onSessionStarted(pCastSession: CastSession, sessionId: String) {
                castSession = pCastSession
                if (castContext != null) {
                    onCastSessionConnected(castSession)
                    invalidateOptionsMenu()
                }
                Timber.e("onSessionStarted")
            }
        }

    /**
     * Has no overrides. It is the handle for requesting route discovery in onStart and removing it
     * in onStop.
     */
    private val mediaRouterCallback: MediaRouter.Callback = object : MediaRouter.Callback() {
    }
}
