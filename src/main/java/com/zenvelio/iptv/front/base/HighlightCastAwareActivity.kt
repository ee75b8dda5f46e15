/*
 * Connects an activity to the Cast framework, tracks the current cast session and plays highlight
 * media on a CastPlayer. onCreate gets the shared CastContext and builds a route selector. onStart
 * registers route discovery, cast-state and session listeners and builds the CastPlayer once, and
 * onStop removes them again. Session events and player state changes go to abstract hooks that
 * subclasses implement, while castSession, isCasting and streamStartTime are shared state that the
 * listeners update.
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
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.MasterHighlight
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.exo.CastExoHelper
import com.zenvelio.iptv.exo.cast.EstimateSessionManagerListener
import com.zenvelio.iptv.shared.utils.cetNowTime
import org.joda.time.DateTime
import timber.log.Timber
import java.util.concurrent.TimeUnit

@UnstableApi
abstract class HighlightCastAwareActivity : AppBaseActivity(), SessionAvailabilityListener,
    CastStateListener, Player.Listener {
    var castPlayer: CastPlayer? = null
    /**
     * Set from cetNowTime() the first time the player reaches buffering or ready, and cleared on
     * ended or idle, so the next playback records a fresh start.
     */
    var streamStartTime: DateTime? = null

    /**
     * Read from the session manager in onCreate, onStart and on the CONNECTED state, and set by
     * session start or resume. It is cleared in onStop and on the disconnected cast states.
     */
    var castSession: CastSession? = null

    var castContext: CastContext? = null
    private var sessionManager: SessionManager? = null
    private var mediaRouteSelector: MediaRouteSelector? = null
    private val playerListener = (object : Player.Listener {
        // Buffering only stamps the start time. Subclasses get playing=true only on READY and
        // playing=false on ENDED or IDLE, so a move from ready back to buffering triggers no hook.
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_ENDED -> {
                    streamStartTime = null
                    onCastPlayPause(false, state)
                }

                Player.STATE_BUFFERING, Player.STATE_READY -> {
                    if (streamStartTime == null) {
                        streamStartTime = cetNowTime()
                        Timber.e("started $streamStartTime")
                    }
                    if (state == Player.STATE_READY) {
                        onCastPlayPause(true, state)
                    }
                }

                Player.STATE_IDLE -> {
                    streamStartTime = null
                    onCastPlayPause(false, state)
                }
            }
        }
    })

    /**
     * The end and failure callbacks share one pattern: the disconnect hook gets the event's
     * session, isCasting is cleared, and the options menu is rebuilt.
     */
    private val sessionManagerListener = object : EstimateSessionManagerListener {
        override fun onSessionEnded(pCastSession: CastSession, error: Int) {
            onCastSessionDisconnected(pCastSession)
            // The flag is reset only when the event concerns the session this activity tracks, so
            // an event for another session leaves it unchanged.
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

        // castSession is always stored, but the connected hook and menu refresh run only while
        // castContext is set, which onDestroy clears.
        override fun onSessionStarted(pCastSession: CastSession, sessionId: String) {
            castSession = pCastSession
            if (castContext != null) {
                onCastSessionConnected(castSession)
                invalidateOptionsMenu()
            }
            Timber.e("onSessionStarted")
        }
    }

    var isCasting = false
    /**
     * The callback is empty. Registering it in onStart with the discovery flag is what asks
     * MediaRouter to scan for routes while the activity is started.
     */
    private val mediaRouterCallback = object : MediaRouter.Callback() {}

    override fun onCastSessionAvailable() {
        Timber.e("onCastSessionAvailable ${castPlayer?.isCastSessionAvailable}")
    }

    override fun onCastSessionUnavailable() {
        Timber.e("onCastSessionUnavailable ${castPlayer?.isCastSessionAvailable}")
    }

    /**
     * CONNECTING and other states are not matched, so they leave castSession as it was.
     */
    override fun onCastStateChanged(newState: Int) {
        when (newState) {
            CastState.NO_DEVICES_AVAILABLE, CastState.NOT_CONNECTED -> {
                castSession = null
            }

            CastState.CONNECTED -> {
                castSession = sessionManager?.currentCastSession
            }
        }
    }

    abstract fun onCastSessionConnected(session: CastSession?)
    abstract fun onCastSessionResumed(session: CastSession?)

    abstract fun onCastSessionDisconnected(session: CastSession?)

    abstract fun onCastPlayPause(playing: Boolean, state: Int)

    // True while a cast session is connected or still connecting
    val castingAndConnected: Boolean
        get() {
            // The first check needs every cast object present and the current session connected.
            // The second needs only a connecting session, so a connecting session makes this true
            // even when castSession is null.
            val connected1 = (castSession != null && castContext != null
                    && sessionManager != null && sessionManager!!
                .currentCastSession?.isConnected == true)
            val connected2 = sessionManager != null && sessionManager!!
                .currentCastSession?.isConnecting == true
            return connected1 || connected2
        }

    /**
     * playbackTime is in seconds: 90 becomes a 90000 ms start position, and 0 or a negative value
     * starts at 0. Nothing happens if no media item can be built or castPlayer is null.
     */
    fun castHighlight(highlight: Highlight?, playbackTime: Long) {
        if (highlight == null)
            return
        val playbackPosition = if (playbackTime > 0L)
            TimeUnit.SECONDS.toMillis(playbackTime)
        else 0L
        val mediaItem = CastExoHelper.getHighlightMediaQueueItem(highlight)
        mediaItem?.let {
            // The item and its position are set first, then playWhenReady, then prepare, so
            // playback begins as soon as the media loads.
            castPlayer?.setMediaItem(it, playbackPosition)
            castPlayer?.playWhenReady = true
            castPlayer?.prepare()
        }
    }

    /**
     * Works the same way as castHighlight, but builds the queue item from a MasterHighlight.
     */
    fun castMasterHighlight(highlight: MasterHighlight?, playbackTime: Long) {
        if (highlight == null)
            return
        val playbackPosition = if (playbackTime > 0L)
            TimeUnit.SECONDS.toMillis(playbackTime)
        else 0L
        val mediaItem = CastExoHelper.getMasterHighlightMediaQueueItem(highlight)
        mediaItem?.let {
            castPlayer?.setMediaItem(it, playbackPosition)
            castPlayer?.playWhenReady = true
            castPlayer?.prepare()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (googleServicesManager.isGoogleCastSupported()) {
            try {
                castContext = CastContext.getSharedInstance(applicationContext)
            } catch (e: Exception) {
                // A missing cast module is tolerated; anything else is rethrown
                var exception = e.cause
                // The loop walks the cause chain, starting from e.cause rather than e. A
                // DynamiteModule.LoadingException anywhere in it makes onCreate return with every
                // cast field still null, so onStart later builds no CastPlayer. Any other failure
                // is logged and rethrown.
                while (exception != null) {
                    if (exception is DynamiteModule.LoadingException) {
                        Timber.e("cast context error")
                        return
                    }
                    exception = exception.cause
                    // This logs the next cause's message, which is null once the chain ends.
                    Timber.e(exception?.message)
                }
                Timber.e(e)
                throw e
            }
            sessionManager = castContext?.sessionManager
            castSession = sessionManager?.currentCastSession
            // The selector matches routes that offer remote playback or the receiver app whose id
            // is in R.string.receiver_app_id.
            mediaRouteSelector = MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .addControlCategory(
                    CastMediaControlIntent.categoryForCast(
                        baseContext.getString(R.string.receiver_app_id)
                    )
                )
                .build()
        } else {
            // The error dialog appears on every creation without cast support, and all cast fields
            // stay null.
            DialogManager.showError(
                this,
                "Cast is not available"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing castContext makes a late onSessionStarted skip the connected hook.
        castContext = null
        mediaRouteSelector = null
    }


    override fun onStart() {
        super.onStart()
        // Without cast support nothing is registered; onStop uses the same check before removing
        // the media route callback.
        if (!googleServicesManager.isGoogleCastSupported()) return

        mediaRouteSelector?.let {
            MediaRouter.getInstance(applicationContext).addCallback(
                it,
                mediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY
            )
        }

        castContext?.addCastStateListener(this)

        // The session is re-read here because onStop clears it and it may have changed while the
        // activity was stopped.
        castSession = sessionManager?.currentCastSession
        sessionManager?.addSessionManagerListener(
            sessionManagerListener, CastSession::class.java
        )

        // The CastPlayer is built on the first start and kept. It is null when castContext is
        // null, which makes the cast methods no-ops.
        castPlayer = (castPlayer ?: castContext?.let { CastPlayer(it) })?.apply {
            // Listeners are added on every start because onStop removes them, so reusing the same
            // player does not stack duplicates.
            addListener(playerListener)
            setSessionAvailabilityListener(this@HighlightCastAwareActivity)
        }
    }

    override fun onStop() {
        // Teardown here mirrors onStart's registrations, so listeners are not left attached while
        // the activity is stopped.
        sessionManager?.removeSessionManagerListener(
            sessionManagerListener, CastSession::class.java
        )
        castContext?.removeCastStateListener(this)
        castPlayer?.removeListener(playerListener)
        castPlayer?.setSessionAvailabilityListener(null)
        // Clearing castSession makes the first check in castingAndConnected false until onStart
        // reads the session again.
        castSession = null
        if (googleServicesManager.isGoogleCastSupported())
            MediaRouter.getInstance(applicationContext)
                .removeCallback(mediaRouterCallback)
        // super.onStop runs only after all cast cleanup has finished.
        super.onStop()
    }

    companion object {
        /**
         * These constants are public for other classes; none is read in this class.
         */
        public const val START_TIME = "00:00"
        public const val PROGRESS_UPDATE_RATE = 1000L
        public const val CONTROLS_UPDATE_RATE = 3000L
    }
}
