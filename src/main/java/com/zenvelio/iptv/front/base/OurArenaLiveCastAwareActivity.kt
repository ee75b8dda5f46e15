/*
 * An abstract activity base that adds Google Cast to a live-event screen and hands session and
 * playback events to subclasses. onCreate gets the shared CastContext, its session manager and a
 * route selector for remote playback and the receiver app. onStart registers route discovery, the
 * cast-state and session listeners, and a CastPlayer; onStop removes them again. Session callbacks
 * go to the abstract onCast* hooks, and player state changes go to onCastPlayPause. When the
 * play-URL view model returns a result marked for cast, the URL gets a timeshift offset of the
 * seconds elapsed since currentTime and is loaded into the CastPlayer.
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
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.PlaySuccess
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaPlayUrlViewModel
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.exo.CastExoHelper
import com.zenvelio.iptv.exo.cast.EstimateSessionManagerListener
import com.zenvelio.iptv.shared.utils.cetNowTime

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Seconds

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

@UnstableApi
abstract class OurArenaLiveCastAwareActivity : AppBaseActivity(), SessionAvailabilityListener,
    CastStateListener, Player.Listener {
    /**
     * handlePlayDataResponse builds the cast media item from this event, and while it is null a
     * cast play result loads nothing onto the player.
     */
    var ourArenaEventResponse: OurArenaEventResponse? = null
    /**
     * This class only ever clears the flag, and only when the session that failed or ended is the
     * one held in castSession.
     */
    var isCasting = false
    private var sessionManager: SessionManager? = null
    private var routeSelector: MediaRouteSelector? = null
    private var castSession: CastSession? = null
    private var castContext: CastContext? = null
    private var castPlayer: CastPlayer? = null
    /**
     * Holds when cast playback first buffered or became ready. Idle and ended reset it to null, so
     * the next buffering records a new start.
     */
    private var playbackStartTime: DateTime? = null
    /**
     * This is the timeshift reference point: handlePlayDataResponse uses the seconds between this
     * time and now as the offset. It is set when the activity is constructed unless a subclass
     * moves it.
     */
    var currentTime: DateTime = cetNowTime()
    var currentVideoUri: String? = null
    var originalUrl: String? = null
    val playUrlViewModel: OurArenaPlayUrlViewModel by viewModel()
    private val castPlayerListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_IDLE -> {
                    playbackStartTime = null
                    onCastPlayPause(isPlaying = false, state = state)
                }

                // Only the first buffering after idle or ended records the start time, so
                // rebuffering mid-stream keeps the original start.
                Player.STATE_BUFFERING -> if (playbackStartTime == null) {
                    playbackStartTime = cetNowTime()
                    Timber.e("started $playbackStartTime")
                }

                // READY also records the start if no buffering state came first, then reports
                // playing to the subclass whatever playWhenReady is.
                Player.STATE_READY -> {
                    if (playbackStartTime == null) {
                        playbackStartTime = cetNowTime()
                        Timber.e("started $playbackStartTime")
                    }
                    onCastPlayPause(isPlaying = true, state = state)
                }

                Player.STATE_ENDED -> {
                    playbackStartTime = null
                    onCastPlayPause(isPlaying = false, state = state)
                }
            }
        }
    }
    /**
     * Forwards Cast session lifecycle events to the abstract hooks and refreshes the options menu
     * so the cast button state follows the session.
     */
    private val sessionManagerListener: EstimateSessionManagerListener =
        object : EstimateSessionManagerListener {
            override fun onSessionStarted(session: CastSession, sessionId: String) {
                castSession = session
                // castSession is stored even without a CastContext, but the connected hook runs
                // only when one exists.
                if (castContext != null) {
                    onCastSessionConnected(castSession)
                    invalidateOptionsMenu()
                }
                Timber.e("onSessionStarted")
            }

            override fun onSessionStartFailed(session: CastSession, error: Int) {
                onCastSessionDisconnected(session)
                // Comparing with the held session stops a stale session's failure from clearing
                // isCasting for a newer one.
                if (session == castSession) {
                    isCasting = false
                }
                invalidateOptionsMenu()
                Timber.e("onSessionStartFailed")
            }

            override fun onSessionEnded(session: CastSession, error: Int) {
                onCastSessionDisconnected(session)
                if (session == castSession) {
                    isCasting = false
                }
                invalidateOptionsMenu()
                Timber.e("onSessionEnded")
            }

            // Unlike onSessionStarted, a resume reaches its hook without checking castContext.
            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                castSession = session
                onCastSessionResumed(castSession)
                invalidateOptionsMenu()
                Timber.e("onSessionResumed")
            }

            override fun onSessionResumeFailed(session: CastSession, error: Int) {
                onCastSessionDisconnected(session)
                if (session == castSession) {
                    isCasting = false
                }
                invalidateOptionsMenu()
                Timber.e("onSessionResumeFailed")
            }
        }
    /**
     * The callback does nothing itself; registering it with CALLBACK_FLAG_REQUEST_DISCOVERY in
     * onStart is what keeps route discovery running while the activity is started.
     */
    private val mediaRouterCallback: MediaRouter.Callback = object : MediaRouter.Callback() {}
    /**
     * Because && binds tighter than ||, this is true whenever the current session is connecting,
     * even if castSession or castContext is null; otherwise it needs both fields and a connected
     * session.
     */
    val castingAndConnected: Boolean
        get() = castSession != null && castContext != null && sessionManager?.currentCastSession?.isConnected == true ||
                sessionManager?.currentCastSession?.isConnecting == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (googleServicesManager.isGoogleCastSupported()) {
            try {
                castContext = CastContext.getSharedInstance(applicationContext)
            } catch (e: Exception) {
                // Walks the cause chain. If any cause is a DynamiteModule.LoadingException,
                // onCreate returns early and castContext, sessionManager and routeSelector stay
                // null, so every later cast step becomes a no-op. Any other failure is rethrown.
                var cause = e.cause
                while (cause != null) {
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
            // Matches generic remote-playback routes as well as Cast devices running the receiver
            // app whose id comes from resources.
            routeSelector = MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .addControlCategory(CastMediaControlIntent.categoryForCast(baseContext.getString((R.string.receiver_app_id))))
                .build()
        } else {
            // Without Cast support all cast fields stay null and onStart returns early.
            DialogManager.showError(
                activity = this,
                message = "Cast is not available"
            )
        }
        // Cast play results arrive through this observer, which is tied to the activity lifecycle.
        playUrlViewModel.playData.observe(this) { handlePlayDataResponse(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once castContext is null, a later onStart cannot build a new CastPlayer, although an
        // existing one is still reattached.
        castContext = null
        routeSelector = null
    }

    public override fun onStart() {
        super.onStart()
        if (!googleServicesManager.isGoogleCastSupported()) {
            return
        }
        routeSelector?.let {
            MediaRouter.getInstance(applicationContext).addCallback(
                it, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY
            )
        }
        castContext?.addCastStateListener(this)
        // onStop nulls castSession, so it is read again from the session manager on each start.
        castSession = sessionManager?.currentCastSession
        sessionManager?.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
        // The CastPlayer is built on the first start and gets both listeners on each start.
        // onStop detaches them again.
        castPlayer = castPlayer ?: if (castContext != null) {
            CastPlayer(castContext!!)
        } else {
            null
        }
        castPlayer?.addListener(castPlayerListener)
        castPlayer?.setSessionAvailabilityListener(this@OurArenaLiveCastAwareActivity)
    }

    /**
     * Undoes each registration made in onStart, so nothing holds callbacks into a stopped
     * activity.
     */
    override fun onStop() {
        sessionManager?.removeSessionManagerListener(
            sessionManagerListener, CastSession::class.java
        )
        castContext?.removeCastStateListener(this)
        castPlayer?.removeListener(castPlayerListener)
        castPlayer?.setSessionAvailabilityListener(null)
        castSession = null
        MediaRouter.getInstance(applicationContext).removeCallback(mediaRouterCallback)
        super.onStop()
    }

    abstract fun onCastSessionDisconnected(castSession: CastSession?)
    abstract fun onCastSessionConnected(castSession: CastSession?)
    abstract fun onCastSessionResumed(castSession: CastSession?)
    abstract fun onCastPlayPause(isPlaying: Boolean, state: Int)

    /**
     * Keeps castSession in step with the framework's cast state. Any other state, such as
     * CONNECTING, leaves it unchanged.
     */
    override fun onCastStateChanged(state: Int) {
        if (state == CastState.NO_DEVICES_AVAILABLE || state == CastState.NOT_CONNECTED) {
            castSession = null
        } else if (state == CastState.CONNECTED) {
            castSession = sessionManager?.currentCastSession
        }
    }

    /**
     * Only logs here; session handling happens in sessionManagerListener.
     */
    override fun onCastSessionAvailable() {
        Timber.e("onCastSessionAvailable ${castPlayer?.isCastSessionAvailable}")
    }

    override fun onCastSessionUnavailable() {
        Timber.e("onCastSessionUnavailable ${castPlayer?.isCastSessionAvailable}")
    }

    /**
     * Flips playWhenReady and returns the new value. Without a CastPlayer, for example when Cast
     * is unsupported, it returns false and changes nothing.
     */
    fun playPauseCast(): Boolean {
        castPlayer?.let { player ->
            player.playWhenReady = !player.playWhenReady
            return player.playWhenReady
        }
        return false
    }

    /**
     * Converts seconds to milliseconds, so 90 seeks to 90000 ms; the zero branch gives the same
     * result as the conversion.
     */
    fun updateCastPlayer(seekPosition: Int) {
        if (seekPosition == 0) {
            castPlayer?.seekTo(0)
        } else {
            castPlayer?.seekTo(TimeUnit.SECONDS.toMillis(seekPosition.toLong()))
        }
    }

    /**
     * Puts a timeshift marker before the first ".m3u8": with 120 seconds, "live/index.m3u8?t=1"
     * becomes "live/index_timeshift-120.m3u8?t=1". Any nonzero value, including a negative one, is
     * inserted as is. A URL without ".m3u8" is returned unchanged.
     */
    fun updatePlaylistURL(originalUrl: String?, seconds: Int): String {
        if (seconds == 0) {
            return originalUrl ?: ""
        }
        // A null URL with a nonzero offset closes the activity and returns an empty string.
        if (originalUrl == null) {
            finish()
            return ""
        }
        var url: String = originalUrl
        val l = originalUrl.indexOf(".m3u8")
        if (l >= 0) {
            val base = originalUrl.substring(0, l)
            val ext = originalUrl.substring(l)
            url = "${base}_timeshift-$seconds$ext"
        }
        return url
    }

    /**
     * Only Success results act, and only when the body is a PlaySuccess flagged forCast. The casts
     * throw ClassCastException for any other body type, and the Loading and error branches do
     * nothing.
     */
    private fun handlePlayDataResponse(responseBody: DataResource<*, *>) {
        when (responseBody) {
            is DataResource.Success<*> -> {
                responseBody.apply {
                    if ((this.body as PlaySuccess).forCast) {
                        if ((this.body as PlaySuccess).error != null) {
                            // The error dialog is kept in dialog, so the base activity's reference
                            // points to the dialog currently shown.
                            dialog = DialogManager.showError(
                                activity = this@OurArenaLiveCastAwareActivity,
                                message = (this.body as PlaySuccess).error?.message
                            ) { errorDialog, _ ->
                                errorDialog.dismiss()
                            }
                        } else {
                            // originalUrl keeps the un-shifted URL, so later offsets are always
                            // applied to the clean base and never stacked.
                            originalUrl = (this.body as PlaySuccess).currentUrl
                            currentVideoUri = (this.body as PlaySuccess).currentUrl
                            if (ourArenaEventResponse != null) {
                                // If currentTime is 10:00:00 and now is 10:02:30, d is 150 and the
                                // URL gets "_timeshift-150".
                                val d =
                                    Seconds.secondsBetween(currentTime, cetNowTime()).seconds
                                currentVideoUri = updatePlaylistURL(originalUrl ?: "", d)
                                Timber.e("cast url $currentVideoUri")
                                CastExoHelper.getTeamEventMediaQueueItem(
                                    teamEvent = ourArenaEventResponse,
                                    videoUri = currentVideoUri
                                )?.let { mediaQueueItem ->
                                    castPlayer?.let { player ->
                                        player.setMediaItem(mediaQueueItem)
                                        // playWhenReady is set before prepare so playback starts
                                        // on its own as soon as the receiver reaches READY.
                                        player.playWhenReady = true
                                        player.prepare()
                                    }
                                }

                                CastExoHelper.getTeamEventMediaQueueItem(
                                    teamEvent = ourArenaEventResponse,
                                    videoUri = currentVideoUri
                                )?.let { mediaQueueItem ->
                                    castPlayer?.let { player ->
                                        player.setMediaItem(mediaQueueItem)
                                        player.playWhenReady = true
                                        player.prepare()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is DataResource.Loading -> {

            }

            is DataResource.Error<*> -> {

            }

            is DataResource.UnknownError -> {

            }
        }
    }

    /**
     * Constants for subclasses and other callers; none of them is read inside this class.
     */
    companion object {
        const val CONTROLS_UPDATE_RATE: Long = 3000
        const val PROGRESS_UPDATE_RATE: Long = 1000
        const val START_TIME = "00:00"

    }
}
