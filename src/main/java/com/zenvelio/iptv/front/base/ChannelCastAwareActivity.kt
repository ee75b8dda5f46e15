/*
 * Base activity that adds Google Cast to channel playback screens. onCreate gets the shared
 * CastContext, its SessionManager and a route selector, but only when Cast is reported as
 * supported. onStart registers route discovery, the cast state listener and the session listener,
 * and builds or reuses a CastPlayer; onStop removes these registrations again. castProgramme asks
 * playUrlViewModel for a stream URL, while castProgrammeWithUrl builds a media item and loads it
 * into the cast player. Session and playback events go to the abstract hooks that subclasses
 * implement, and the last cast channel and programme are kept in shared fields.
 */
package com.zenvelio.iptv.front.base

import android.os.Bundle

import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.PlaybackException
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
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.data.viewmodels.channel.ChannelEpgViewModel
import com.zenvelio.iptv.data.viewmodels.channel.ChannelGroupsViewModel
import com.zenvelio.iptv.data.viewmodels.channel.ChannelPlayUrlViewModel
import com.zenvelio.iptv.data.viewmodels.channel.ChannelUpdateViewModel
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.exo.CastExoHelper
import com.zenvelio.iptv.exo.cast.EstimateSessionManagerListener
import com.zenvelio.iptv.front.channels.TimelineHandler

import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

@UnstableApi
abstract class ChannelCastAwareActivity :  AppBaseActivity(), SessionAvailabilityListener, CastStateListener {

    /**
     * These are Koin lazy delegates, so each view model is resolved on first access and scoped to
     * this activity.
     */
    internal val playUrlViewModel: ChannelPlayUrlViewModel by viewModel()



    internal val epgViewModel: ChannelEpgViewModel by viewModel()
    internal val channelGroupsViewModel: ChannelGroupsViewModel by viewModel()
    internal  val channelUpdateViewModel: ChannelUpdateViewModel by viewModel()


    /**
     * This stays null until onStart finds a castContext, so it remains null if Cast is unsupported
     * or CastContext creation failed.
     */
    var castPlayer: CastPlayer? = null
    internal lateinit var timelineHandler: TimelineHandler


    /**
     * channel and programme are stored before the media item is built, so they keep the last
     * request even when no item or player results.
     */
    var channel: Channel? = null

    var programme: ChannelEpgProgramme?= null

    /**
     * The cast state and session callbacks replace this value, and onStop clears it.
     */
    var castSession: CastSession? = null
    var castContext: CastContext? = null
    private var sessionManager: SessionManager? = null
    var mediaSelector: MediaRouteSelector? = null

    /**
     * A session that is still connecting counts as casting even when castSession or castContext is
     * null; a connected session counts only when both local references are set. For example, after
     * onStop clears castSession, a connected manager session yields false.
     */
    val castingAndConnected: Boolean
        get() {
            if (castSession != null && castContext != null && sessionManager?.currentCastSession?.isConnected == true) {
                return true
            }
            if (sessionManager?.currentCastSession?.isConnecting == true) {
                return true
            }
            return false
        }

    /**
     * This reports 0 when there is no cast player, the same value as muted.
     */
    val volume: Float get() = castPlayer?.volume ?: 0F


    fun castProgramme(channel: Channel?, epgProgramme: ChannelEpgProgramme?, startTime: DateTime?) {
        // A null channel returns before anything is stored, so the previously cast channel and
        // programme are kept.
        channel ?: return
        this.channel = channel
        this.programme = epgProgramme
        // Nothing is cast here; the request only passes the channel id and the optional start time
        // to the view model.
        playUrlViewModel.getStreamUrl(true, channel.id, startTime)
    }

    fun castProgrammeWithUrl(channel: Channel?, programme: ChannelEpgProgramme?, streamingLink: String?) {
        channel ?: return
        this.channel = channel
        this.programme = programme

        val mediaItem = CastExoHelper.getChannelMediaQueueItem(channel, programme, streamingLink)
        // If the helper returns no item, or if castPlayer is null, nothing is loaded and nothing
        // is reported.
        mediaItem ?: return

        // The item is set, marked to play when ready and then prepared, and the muted preference
        // is applied again for every new item.
        castPlayer?.let { player ->
            player.setMediaItem(mediaItem)
            player.playWhenReady = true
            player.prepare()
            castPlayer?.volume = if (prefs.isMuted) 0f else 1f
        }
    }

    /**
     * READY is passed to onCastPlayPause as playing even when playWhenReady is false; ENDED is
     * passed as stopped, and IDLE and BUFFERING are ignored.
     */
    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_READY  -> onCastPlayPause(true, state)
                Player.STATE_ENDED -> onCastPlayPause(false, state)
                else -> {}
            }
            super.onPlaybackStateChanged(state)
        }

        // Errors are only logged, so no subclass hook hears about them.
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Timber.e(error)
        }
    }

    /**
     * This changes only the player volume and never writes prefs.isMuted, so the next
     * castProgrammeWithUrl applies the stored preference again.
     */
    fun muteVolume(mute: Boolean) {
        if(mute) castPlayer?.volume = 0F
        else castPlayer?.volume = 1F
    }

    /***
     * Google cast
     */

    private val mediaRouterCallback: MediaRouter.Callback = object : MediaRouter.Callback() {}

    companion object {
        const val PROGRESS_UPDATE_RATE = 1000L
    }

    /**
     * Both availability callbacks only log the player's current availability.
     */
    override fun onCastSessionAvailable() { // Cast option available
        Timber.e("onCastSessionAvailable ${castPlayer?.isCastSessionAvailable}")
    }

    override fun onCastSessionUnavailable() { // Cast option unavailable
        Timber.e("onCastSessionUnavailable ${castPlayer?.isCastSessionAvailable}")
    }

    override fun onCastStateChanged(newState: Int) {
        when(newState){
            0 -> {}
            // Only CONNECTED picks up the manager's current session. NO_DEVICES_AVAILABLE and
            // NOT_CONNECTED clear it, and 0 and CONNECTING leave whatever session was already held.
            CastState.NO_DEVICES_AVAILABLE -> {castSession = null}
            CastState.NOT_CONNECTED -> {castSession = null}
            CastState.CONNECTING -> {}
            CastState.CONNECTED -> {castSession = sessionManager?.currentCastSession}
        }
    }


    /**
     * When CastContext creation fails, the cause chain is searched starting from the exception's
     * cause, not from the exception itself. A DynamiteModule.LoadingException anywhere in that
     * chain makes onCreate return with castContext null, so every later Cast step does nothing.
     * Any other failure is logged and rethrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (googleServicesManager.isGoogleCastSupported()) {
            try{
                castContext = CastContext.getSharedInstance(applicationContext)

            }catch (t: Exception){

                var cause: Throwable? = t.cause
                while ( cause != null){
                    if (cause is DynamiteModule.LoadingException){
                        Timber.e("cast context error"); return
                    }
                    cause = cause.cause
                    // This logs the message of the next cause, which is null once the end of the
                    // chain is reached.
                    Timber.e(cause?.message)
                }

                Timber.e(t)
                throw t
            }
            // The selector matches remote playback routes together with the Cast receiver whose
            // app id is read from resources.
            sessionManager = castContext?.sessionManager
            castSession = sessionManager?.currentCastSession
            mediaSelector = MediaRouteSelector.Builder()
                .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                .addControlCategory(
                    CastMediaControlIntent.categoryForCast(baseContext.getString(R.string.receiver_app_id))
                )
                .build()
        } else {
            // On unsupported devices this dialog appears on every onCreate, and all Cast fields
            // stay null.
            DialogManager.showError(this, "Cast is not available")
        }
    }

    /**
     * This drops the context, selector and session listener references after super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        castContext = null
        mediaSelector = null
        sessionManagerListener = null
    }

    override fun onStart() {
        super.onStart()
        // On unsupported devices nothing is registered, and castPlayer is never created.
        if (!googleServicesManager.isGoogleCastSupported()) return
        mediaSelector?.let {
            MediaRouter.getInstance(applicationContext)
                .addCallback(
                    it, mediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY
                )
        }
        castContext?.addCastStateListener(this)
        // castSession is read again here because onStop cleared it.
        castSession = sessionManager?.currentCastSession
        sessionManager?.addSessionManagerListener(
            sessionManagerListener!!, CastSession::class.java
        )

        // The CastPlayer is built on the first start and kept. onStop detaches the listener and
        // availability callback added here.
        castPlayer = (castPlayer ?: castContext?.let { context -> CastPlayer(context) })?.also {
            it.addListener(listener)
            it.setSessionAvailabilityListener(this)
        }


    }

    /**
     * Start and resume store the new session and then call the subclass hook. Start failure,
     * resume failure and end all go to onCastSessionDisconnected. Every callback invalidates the
     * options menu so that it is rebuilt for the new state.
     */
    private var sessionManagerListener: EstimateSessionManagerListener? =
        object : EstimateSessionManagerListener {

            override fun onSessionStarted(pCastSession: CastSession, sessionId: String) {
                castSession = pCastSession
                // onCastSessionConnected runs only while castContext is set; the session is stored
                // either way.
                if (castContext != null) {
                    // castSession was assigned on the line above, so the non-null assertion reads
                    // the value just stored.
                    onCastSessionConnected(castSession!!)
                    invalidateOptionsMenu()
                }
                Timber.e("onSessionStarted")
            }

            override fun onSessionResumed(pCastSession: CastSession, wasSuspended: Boolean) {
                castSession = pCastSession
                onCastSessionResumed(castSession!!)
                invalidateOptionsMenu()
                Timber.e("onSessionResumed")

            }

            override fun onSessionStartFailed(pCastSession: CastSession, error: Int) {
                onCastSessionDisconnected(pCastSession)
                invalidateOptionsMenu()
                Timber.e("onSessionStartFailed")

            }

            override fun onSessionResumeFailed(pCastSession: CastSession, error: Int) {
                onCastSessionDisconnected(pCastSession)
                invalidateOptionsMenu()
                Timber.e("onSessionResumeFailed")

            }

            override fun onSessionEnded(pCastSession: CastSession, error: Int) {
                onCastSessionDisconnected(pCastSession)
                invalidateOptionsMenu()
                Timber.e("onSessionEnded")

            }

        }

    /**
     * This undoes onStart's registrations and clears castSession, but keeps castPlayer for the
     * next start. The media router callback is removed only when Cast is supported, which matches
     * the condition under which it was added. super.onStop runs last.
     */
    override fun onStop() {
        sessionManager?.removeSessionManagerListener(
            sessionManagerListener!!, CastSession::class.java
        )
        castContext?.removeCastStateListener(this)
        castPlayer?.removeListener(listener)
        castPlayer?.setSessionAvailabilityListener(null)
        castSession = null
        if (googleServicesManager.isGoogleCastSupported()) {
            MediaRouter.getInstance(applicationContext).removeCallback(mediaRouterCallback)
        }
        super.onStop()
    }

    /**
     * Subclasses supply the EPG, play link and play handlers; this class never calls them itself.
     */
    abstract fun onEpgProgrammeResponse(resource: DataResource<Pair<EpgDataEntry, Channel>, ResourceError>)
    abstract fun onPlayChannel(skipTime: DateTime?)
    abstract fun onPlayLinkResponse(resource: DataResource<PlayChannelSuccess, ResourceError>)
    abstract fun onPlayWithUrl(streamUrl: String?)

    /**
     * This is called from the player listener on READY with true and on ENDED with false, together
     * with the raw state.
     */
    abstract fun onCastPlayPause(isPlaying: Boolean, playbackState: Int)

    /**
     * The three session hooks are called from sessionManagerListener.
     */
    abstract fun onCastSessionDisconnected(session: CastSession)
    abstract fun onCastSessionResumed(session: CastSession)
    abstract fun onCastSessionConnected(session: CastSession)

}
