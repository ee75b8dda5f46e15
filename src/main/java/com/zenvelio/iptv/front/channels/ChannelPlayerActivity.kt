/*
 * Runs one channel full screen, either live or as catch-up of an EPG programme, on the local
 * player or on a cast device. A channel, group, programme and requested time arrive as intent
 * extras or saved state; a bare channel id is instead resolved through the channel-group and EPG
 * responses. Stream URLs come from playUrlViewModel and are passed to timelineHandler, which
 * reports back as TimelineAction values: PlayFrom fetches a fresh URL and PlayWith plays a known
 * one. Three timers share the channel, programme and epgEntry state: a one-second progress tick, a
 * three-second one-shot that hides the controls, and an ad poll. Each change of channel must clear
 * programme and epgEntry before the EPG is requested again.
 */
package com.zenvelio.iptv.front.channels

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.common.util.UnstableApi
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import com.zenvelio.iptv.data.remote.responses.FullScreenAdResponse
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.data.viewmodels.user.GetBetsForEpgViewModel
import com.zenvelio.iptv.data.viewmodels.user.GetFullScreenAdsViewModel
import com.zenvelio.iptv.databinding.ChannelFullscreenPlayerLayoutBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.ChannelCastAwareActivity
import com.zenvelio.iptv.front.channels.bets.BetsViewController
import com.zenvelio.iptv.front.channels.landscape.AddToFavourites
import com.zenvelio.iptv.front.channels.landscape.ChannelBottomControlsView
import com.zenvelio.iptv.front.channels.landscape.ChannelFullScreenController
import com.zenvelio.iptv.front.channels.landscape.ClickOnChannel
import com.zenvelio.iptv.front.channels.landscape.ClickOnProgramme
import com.zenvelio.iptv.front.channels.landscape.FullScreenAction
import com.zenvelio.iptv.front.channels.landscape.GoLive
import com.zenvelio.iptv.front.channels.landscape.Mute
import com.zenvelio.iptv.front.channels.landscape.OpenBets
import com.zenvelio.iptv.front.channels.landscape.PlayWithOffsetAction
import com.zenvelio.iptv.front.channels.landscape.PlayerListController
import com.zenvelio.iptv.front.channels.landscape.PlayerTopControls
import com.zenvelio.iptv.front.channels.landscape.SetChannelsAndUpdate
import com.zenvelio.iptv.front.channels.landscape.SetEpgAndUpdate
import com.zenvelio.iptv.front.channels.landscape.SetProgramme
import com.zenvelio.iptv.front.channels.landscape.SwipeAction
import com.zenvelio.iptv.front.loader.LoaderActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.hideSystemUI
import com.zenvelio.iptv.shared.utils.stopAndClean
import com.zenvelio.iptv.utils.showToastForChannel
import java.util.Timer
import java.util.TimerTask
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Activity that also serves as the bottom controls' callback. Play/pause, seeking, the EPG sheet
 * and exiting full screen all reach it through the overridden callback methods below.
 */
@UnstableApi
class ChannelPlayerActivity : ChannelCastAwareActivity(), ChannelBottomControlsView.Callback {

    /**
     * Handles a new channel_id or epg_id sent to the running activity. The channel is looked up
     * only in the current channelGroup. A different channel resets the EPG state and requests the
     * EPG, and that response then chooses the programme. The same channel with its EPG already
     * loaded picks the programme here. If the EPG is not loaded yet, nothing more happens.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Timber.e("new intent")
        // readIntentExtras also strips the ids from the activity's own intent, so they are applied
        // only once.
        intent?.extras?.let { readIntentExtras(it) }

        // A channel from another group is not found and ends in the location-unsupported branch.
        val newChannel = channelGroup?.channels?.firstOrNull { c -> c.id == channelId }
        if (newChannel != null) {
            if (newChannel.id != channel?.id) {
                channel = newChannel
                // Clearing both values makes onEpgProgrammeResponse resolve the programme from
                // epgId again instead of reusing the old channel's.
                epgEntry = null
                programme = null
                playerListController?.updateChannelListWith(channel, channelGroup)
                epgViewModel.getEpgFor(channel, false)
            } else {
                val id = epgId
                if (epgEntry != null && id != null) {
                    // The requested programme is already selected, so playback is left as it is.
                    if (programme?.id == id) {
                        return
                    }
                    programme = epgEntry?.findProgrammeBy(id)
                    if (programme != null) {
                        // A programme whose end is still in the future is on air, so it plays live
                        // from now. Only an ended programme switches to EPG mode and plays as
                        // catch-up.
                        if (programme!!.endInDateTime.isAfterNow) {
                            refreshControls()
                            playStream(cetNowTime())
                        } else {
                            prefs.isEpgMode = true
                            playProgramme(channel!!, programme!!)
                        }
                    } else {
                        refreshControls()
                        playStream(cetNowTime())
                    }
                }
            }
        } else {
            // Clears every pending deep-link value so that later EPG responses or back presses do
            // not act on an id that failed.
            channelId = null
            epgId = null
            highlightStart = null
            dialog = DialogManager.showLocationUnsupportedDialog(this) {}
        }
    }

    /**
     * Set from the "full_screen" extra. When true the screen is locked to landscape, and turning
     * to portrait does not close the activity.
     */
    private var fullScreenRequested = false
    /**
     * Holds the last result of toggleControls from the hide timer or the bottom sheet, so that
     * neither toggles twice in a row.
     */
    private var controlsHidden = false
    /**
     * Set when a long pause has released the player. The next play or GoLive then rebuilds
     * playback instead of toggling a player that no longer exists.
     */
    private var awaitingResume = false
    /**
     * When non-null, onCreate waits for the channel groups instead of requesting the EPG. Cleared
     * in onPause and on back press.
     */
    private var channelId: Int? = null
    /**
     * Programme to select once the EPG arrives. It is consumed by the first matching response.
     */
    private var epgId: Long? = null
    /**
     * Programme start date to look up. It is applied after epgId, so it wins when both are
     * present.
     */
    private var highlightStart: DateTime? = null

    /**
     * Passed to timelineHandler at creation and with every play-link response.
     */
    private var requestedTime: DateTime? = null
    /**
     * EPG of the current channel. Null means not loaded yet; it is reset on every channel change.
     */
    private var epgEntry: EpgCacheEntry? = null
    private var channelGroup: ChannelGroup? = null

    private var bottomControls: ChannelBottomControlsView? = null
    private var topControls: PlayerTopControls? = null
    private var bottomSheet: BottomSheetBehavior<*>? = null
    /**
     * The controllers below are created in onCreate and registered as lifecycle observers there.
     */
    private var playerController: ChannelPlayerController? = null
    private var betsController: BetsViewController? = null
    private var fullScreenController: ChannelFullScreenController? = null
    private var playerListController: PlayerListController? = null
    /**
     * Follows timelineHandler.streamStartTime on each updateView tick and is saved as
     * "casting_started_time".
     */
    private var castStartedTime: DateTime? = cetNowTime()

    internal val adsViewModel by viewModel<GetFullScreenAdsViewModel>()
    private val betsViewModel by viewModel<GetBetsForEpgViewModel>()

    /**
     * Created in onResume and stopped in onPause, so ads are polled only while the screen is in
     * the foreground.
     */
    private var adPingTimer: Timer? = null
    /**
     * Carries pauseTimeoutTask. playStream and onPlayWithUrl cancel it before any new playback
     * starts.
     */
    private val pauseHandler by lazy { Handler() }
    /**
     * Restores the player view five seconds after a resized ad is shown.
     */
    private val adHandler by lazy { Handler() }
    /**
     * Calls updateView once per second while it runs. It is restarted or stopped by play/pause,
     * resume, pause and seeking.
     */
    private var progressTimer: Timer? = null
    /**
     * One-shot timer that hides the overlay controls three seconds after it is started.
     */
    private var hideTimer: Timer? = null
    /**
     * Inflated on first access from the main thread, which is why thread-safety mode NONE is
     * enough.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ChannelFullscreenPlayerLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Collapsing the sheet triggers bottomSheetCallback, which brings the overlay controls back.
     */
    override fun closeEpgDetails() {
        bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * With resume true (casting), the local player is released and the channel is sent to the cast
     * device only if the title there differs from the channel name. This avoids restarting a cast
     * that already shows this channel. With resume false, playback restarts locally from the
     * current programme time.
     */
    private fun resumeStream(resume: Boolean) {
        if (resume) {
            playerController?.releasePlayer()
            val resumeChannel = castSession?.remoteMediaClient?.mediaInfo?.metadata
            val channelMatch = channel?.name == resumeChannel?.getString(MediaMetadata.KEY_TITLE)
            if (!channelMatch) {
                castProgramme(channel, programme, timelineHandler.currentProgrammeTime)
            }
            updateEpgDisplay(programme)
            Timber.e("show ${programme?.toString()}")
        } else {
            playStream(timelineHandler.currentProgrammeTime)
        }
    }

    /**
     * Keeps the progress timer in step with the play state. After a pause timeout, pressing play
     * restarts from the recorded pause time instead of toggling the released player. Otherwise the
     * toggle goes to the cast player or the local player. The pause bookkeeping below runs in both
     * cases.
     */
    override fun handlePlayPause(isPlaying: Boolean) {
        toggleProgressTimer(isPlaying)
        if (awaitingResume && isPlaying) {
            awaitingResume = false
            timelineHandler.playWithPauseTime()
        } else {
            if (castingAndConnected) {
                castPlayer?.playWhenReady = isPlaying
            } else {
                playerController?.handlePlayPause(isPlaying)
            }
        }

        pauseHandler.run {
            if (isPlaying) {
                timelineHandler.setPauseTime(null)
                removeCallbacks(pauseTimeoutTask)
            } else {
                timelineHandler.setPauseTime(cetNowTime())
                // 10000 * 2L is 20 000 ms, so a pause longer than 20 seconds releases the player.
                postDelayed(pauseTimeoutTask, 10000 * 2L)
            }
        }
    }

    // Runs when playback stays paused too long; the next play restarts from the pause time.
    private val pauseTimeoutTask = Runnable {
        awaitingResume = true
        playerController?.releasePlayer()
    }

    /**
     * Uses only the first ad whose channelId matches the current channel. "AG" shows the GIF in
     * the player view. "OP" resizes the player around the GIF according to the ad orientation, and
     * the view is reset 5 s later. Any other type, and any non-success response, shows nothing.
     */
    private fun onAdsResponse(resource: DataResource<List<FullScreenAdResponse>, ResourceError>) {
        if (resource is DataResource.Success) {
            if (resource.body.isNotEmpty()) {
                val ad = resource.body.firstOrNull { it.channelId == channel?.id }
                if (ad != null) {
                    when (ad.type) {
                        "AG" -> binding.appPlayerView.showAd(ad.gifLink)
                        "OP" -> {
                            binding.appPlayerView.resizeAndFitAd(ad.orientation, ad.gifLink)
                            adHandler.postDelayed({ binding.appPlayerView.resetPositionAndSize() }, 5000L)
                        }
                    }
                }
            }
        }
        Timber.e(resource.toString())
    }

    /**
     * Resolves a channel given only by channelId. The id is searched only in the first returned
     * group. An empty list opens account management and closes this screen. An unknown id shows a
     * dialog that finishes the activity. A found channel rebinds the controllers, which onCreate
     * bound with no channel, and requests its EPG.
     */
    private fun onChannelGroupsResponse(resource: DataResource<List<ChannelGroup>, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                if (resource.body.isEmpty()) {
                    openAccountManagementMenu()
                    finish()
                } else {
                    cachedData.updateGroups(resource.body, !prefs.adultAllowed)
                    channelGroup = resource.body.firstOrNull()
                    channel = channelGroup?.channels?.firstOrNull { it.id == channelId }
                    if (channel == null) {
                        dialog = DialogManager.showLocationUnsupportedDialog(this) { finish() }
                    } else {
                        epgEntry = null
                        programme = null
                        fullScreenController?.bind(binding, channel)
                        playerListController?.bind(binding, channel, prefs)
                        playerListController?.updateChannelListWith(channel, channelGroup)
                        topControls?.apply {
                            // Passes false only when EPG mode is on and the channel provides an
                            // EPG, the same rule onCreate uses. True keeps the channel list
                            // selected.
                            updateChannelEpgSwitch(!(prefs.isEpgMode && channel?.epgProvided == true))
                            update(channel)
                            updateChannelMuteSwitch(prefs.isMuted)
                            bind { reactToTopControls(it) }
                        }
                        // The response lands in onEpgProgrammeResponse, which uses channelId and
                        // epgId to choose what to play.
                        epgViewModel.getEpgFor(channel, false)
                    }
                }
            }
            is DataResource.Error -> {
                dialog = DialogManager.showError(this, resource.body?.message)
            }
            is DataResource.UnknownError -> {
                dialog = DialogManager.showError(this, "")
            }
            else -> {}
        }
    }

    /**
     * Refreshes the current group and channel after a favourites update, matching both by id. If
     * either is missing from the new data, the old object stays in use.
     */
    private fun onChannelUpdateResponse(resource: DataResource<List<ChannelGroup>, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                val groups = resource.body
                cachedData.updateGroups(groups, !prefs.adultAllowed)
                val updatedGroup = groups.firstOrNull { it.id == channelGroup?.id }
                if (updatedGroup != null) {
                    channelGroup = updatedGroup
                    val updatedChannel = updatedGroup.channels.firstOrNull { it.id == channel?.id }
                    if (updatedChannel != null) {
                        channel = updatedChannel
                        topControls?.update(updatedChannel)
                    }
                }
            }
            is DataResource.Error -> {
                showMessage(resource.body?.message)
            }
            is DataResource.UnknownError -> {
                resource.error?.printStackTrace()
            }
            else -> {}
        }
    }

    private fun onPlayerAction(action: ChannelPlayerAction) {
        when (action) {
            is ChannelPlayerAction.ShowPlayButton -> bottomControls?.handlePlayPauseButton(action.show)
            is ChannelPlayerAction.ToggleControls -> fullScreenController?.toggleControls(true)
            is ChannelPlayerAction.RestartStream -> playUrlViewModel.getStreamUrl(
                false,
                channel?.id,
                timelineHandler.currentProgrammeTime
            )
            else -> {}
        }
    }

    /**
     * PlayFrom needs a new URL for a point in time and goes through playStream. PlayWith carries a
     * URL that timelineHandler already holds.
     */
    private fun onTimelineAction(action: TimelineAction) {
        when (action) {
            is TimelineAction.PlayFrom -> {
                Timber.e("play on new url")
                onPlayChannel(action.skipTime)
            }
            is TimelineAction.PlayWith -> {
                Timber.e("play on stream url")
                onPlayWithUrl(action.streamUrl)
            }
            else -> {}
        }
    }

    private fun reactToListActions(action: FullScreenAction) {
        when (action) {
            is ClickOnChannel -> switchChannel(action.channel, action.position)
            is ClickOnProgramme -> playProgramme(action.channel, action.programme)
            else -> {}
        }
    }

    /**
     * A swipe moves to the next or previous channel in the list, falling back to index 0 when no
     * list controller exists. Nothing happens if that is already the playing channel. An offset
     * seek adds the step to the current progress, for example +30 s at progress 600 plays from
     * 630.
     */
    private fun reactToOverlayControls(action: FullScreenAction) {
        when (action) {
            is SwipeAction -> {
                val index = playerListController?.getNextIndex(channel, action.swipeUp) ?: 0
                val nextChannel = playerListController?.getChannelAt(index)
                if (channel != nextChannel) {
                    switchChannel(nextChannel, index)
                }
            }
            is PlayWithOffsetAction -> {
                val offset = action.seconds + (bottomControls?.getProgress() ?: 0)
                timelineHandler.playWithOffset(offset)
            }
            else -> {}
        }
    }

    private fun reactToTopControls(action: FullScreenAction) {
        when (action) {
            is OpenBets -> {
                // Toggles the bets panel and tells the controller whether it is now visible.
                binding.playerBetsContainer.isVisible = !binding.playerBetsContainer.isVisible
                betsController?.showData(binding.playerBetsContainer.isVisible)
            }
            is SetEpgAndUpdate -> {
                // EPG mode is allowed only for channels that provide an EPG. Otherwise the switch
                // is forced back to the channel list with a message.
                if (channel?.epgProvided == true) {
                    playerListController?.setEpgListWith(programme)
                    topControls?.updateChannelEpgSwitch(false)
                    prefs.isEpgMode = true
                } else {
                    showMessage(getString(R.string.epg_not_available_text))
                    topControls?.updateChannelEpgSwitch(true)
                    prefs.isEpgMode = false
                }
            }
            is SetChannelsAndUpdate -> {
                prefs.isEpgMode = false
                playerListController?.setChannelAdapter()
            }
            is AddToFavourites -> {
                channelUpdateViewModel.updateFavorite(channel, channelGroup, true)
            }
            is SetProgramme -> {
                bottomControls?.setProgramme(action.programme, channel)
            }
            is Mute -> {
                // Works as a toggle: the stored flag becomes muted exactly when the volume was
                // audible. A volume of 1.0 gives muted true, and 0.0 gives muted false. The same
                // flag is then applied to whichever player is active.
                if (castingAndConnected) {
                    prefs.isMuted = volume != 0.0f
                    muteVolume(prefs.isMuted)
                } else {
                    prefs.isMuted = playerController?.getVolume() != 0.0f
                    playerController?.muteVolume(prefs.isMuted)
                }
                topControls?.updateChannelMuteSwitch(prefs.isMuted)
            }
            is GoLive -> {
                // After a pause timeout the player is gone, so the channel is switched to itself
                // (index -1 if it is not in the list), which rebuilds playback. Otherwise the
                // current EPG programme is selected and played live.
                if (awaitingResume) {
                    awaitingResume = false
                    switchChannel(channel, playerListController?.getIndexFor(channel) ?: -1)
                } else {
                    programme = epgEntry?.currentProgramme
                    playerListController?.setEpgListWith(programme)
                    timelineHandler.playLive(programme)
                }
            }
            else -> {}
        }
    }

    /**
     * Runs on the UI thread every second from the progress timer. Without an EPG the programme
     * texts are cleared. With an EPG, progress comes from timelineHandler only while the local or
     * cast player is playing with a known stream start and programme; otherwise it is 0. Once
     * progress reaches the programme duration, the next programme is taken from the EPG and the
     * timeline is reset to it.
     */
    private fun updateView() {
        if (!isDestroyed && !isFinishing && channel != null) {
            topControls?.update(channel)
            if (channel?.epgProvided == false) {
                programme = null
                topControls?.setProgrammeText(null, null, false, false)
                bottomControls?.setProgramme(null, channel)
            } else {
                var progressInSeconds =
                    if (playerController?.isPlaying() == true && timelineHandler.streamStartTime != null && programme != null) {
                        timelineHandler.progressInSeconds
                    } else {
                        0
                    }
                if (castPlayer?.isPlaying == true && timelineHandler.streamStartTime != null && programme != null) {
                    progressInSeconds = timelineHandler.progressInSeconds
                }
                val programmeDuration = timelineHandler.programmeDurationInSeconds
                // The next programme is taken once progress reaches the duration, e.g. 3600 of
                // 3600 s for a one-hour slot.
                if (programmeDuration != null && progressInSeconds >= programmeDuration) {
                    programme = epgEntry?.getNextProgramme(programme)
                    Timber.e(programme.toString())
                    updateEpgDisplay(programme)
                    timelineHandler.setTimesForProgramme(programme)
                }
                topControls?.setProgrammeText(epgEntry, programme, true, channel?.epgProvided == true)
                bottomControls?.apply {
                    setProgramme(programme, channel)
                    updateProgress(progressInSeconds)
                }
                // Copied on every tick so that onSaveInstanceState stores the latest stream start.
                castStartedTime = timelineHandler.streamStartTime
            }
        }
    }

    /**
     * When epgEntry is null or empty this only requests the EPG; its response calls back here.
     * Otherwise the given programme, or the EPG's current one, becomes the programme. The
     * timeline, list and top bar are then updated from it, and the programme list is shown when a
     * programme exists.
     */
    private fun updateEpgDisplay(epgProgramme: ChannelEpgProgramme?) {
        if (epgEntry.isNullOrEmpty()) {
            epgViewModel.getEpgFor(channel, false)
        } else {
            programme = epgProgramme ?: epgEntry?.currentProgramme
            timelineHandler.setTimesForProgramme(programme)
            playerListController?.setEpgForChannel(channel, programme, epgEntry)
            topControls?.update(channel)
            topControls?.setProgrammeText(epgEntry, programme, true, channel?.epgProvided == true)
            if (programme != null) {
                binding.playerDataList.isVisible = true
            }
        }
    }

    /**
     * Bundle.getInt and getLong return 0 for absent keys, so both ids become non-null even when
     * only one is sent. highlightStart uses the typed getSerializable on Android 13 and later and
     * a cast before that.
     */
    private fun readIntentExtras(arguments: Bundle) {
        channelId = arguments.getInt("channel_id")
        epgId = arguments.getLong("epg_id")
        highlightStart =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getSerializable(
                "highlight_start_key", DateTime::class.java
            ) else arguments.getSerializable("highlight_start_key")) as? DateTime
        // The ids are removed from both the bundle and the activity intent, so rereading the
        // intent later does not apply them again.
        arguments.apply {
            remove("channel_id")
            remove("epg_id")
        }
        intent?.removeExtra("channel_id")
        intent?.removeExtra("epg_id")
    }

    /**
     * Live switch to another channel. Turns EPG mode off, drops the old programme and EPG, and
     * shows a toast with the name. It highlights the given list position, requests the new EPG and
     * starts the stream from now.
     */
    private fun switchChannel(newChannel: Channel?, fromFullscreenList: Int) {

        prefs.isEpgMode = false
        channel = newChannel
        programme = null
        epgEntry = null
        topControls?.update(channel)
        topControls?.updateChannelEpgSwitch(true)
        showToastForChannel(newChannel?.name)
        playerListController?.updateChannelOn(fromFullscreenList)
        fullScreenController?.toggleControls(true)
        epgViewModel.getEpgFor(channel, false)
        playStream(cetNowTime())
    }

    /**
     * Catch-up playback of a chosen programme. Switches the top bar to EPG mode, then lets
     * timelineHandler.playProgramme start playback.
     */
    private fun playProgramme(newChannel: Channel?, programme: ChannelEpgProgramme?) {
        channel = newChannel
        this.programme = programme

        topControls?.updateChannelEpgSwitch(false)
        playerListController?.setEpgListWith(programme)
        timelineHandler.playProgramme(programme)
    }

    /**
     * Cancels any pending pause timeout first, so an old pause cannot release the new stream. When
     * casting, the local player is released and the programme is sent to the cast device at the
     * given time. Otherwise a new local player is created and a URL for the time is requested; it
     * arrives in onPlayLinkResponse.
     */
    private fun playStream(time: DateTime?) {
        pauseHandler.removeCallbacks(pauseTimeoutTask)
        if (castingAndConnected) {
            playerController?.releasePlayer()
            fullScreenController?.toggleControls(true)
            castProgramme(channel, programme, time)
        } else {
            playerController?.releasePlayer()
            playerController?.initializePlayer(channel, prefs.isMuted)
            playUrlViewModel.getStreamUrl(false, channel?.id, time)
        }
    }

    /**
     * Starting schedules a single check after 3000 ms on the UI thread. It hides the controls only
     * if the sheet is collapsed and they are still shown. Stopping cancels the timer and clears
     * the field.
     */
    private fun toggleHideTimer(start: Boolean) {
        hideTimer = if (start) {
            Timer("HIDE_TIMER").apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            if (bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED && !controlsHidden) {
                                controlsHidden = fullScreenController?.toggleControls(true) == true
                            }
                        }
                    }
                }, 3000)
            }
        } else {
            hideTimer?.stopAndClean()
            null
        }
    }

    companion object {
        const val PING_RATE_TEST = 10 * 1000L
        /**
         * 5 * 60 * 1000 ms is 300 000 ms, the ad polling interval set up in onResume.
         */
        const val PING_RATE = 5 * 60 * 1000L
        private const val UPDATE_TIMER_NAME = "UPDATE_TIMER"
    }

    /**
     * Expanding the EPG sheet hides the overlay controls. Collapsing it shows them again.
     * controlsHidden takes the result of each toggle so the hide timer does not act on a stale
     * state.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    bottomControls?.setShowHideButton(true)
                    if (!controlsHidden) {
                        controlsHidden = fullScreenController?.toggleControls(false) == true
                    }
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    bottomControls?.setShowHideButton(false)
                    if (controlsHidden) {
                        controlsHidden = fullScreenController?.toggleControls(true) == true
                    }
                }
                else -> {}
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Three exits, all ending in finish. A pending highlightStart only clears the deep-link
     * values. A channelId opens the main screen first. Otherwise the channel, programme and
     * current programme time go back to the caller with RESULT_OK.
     */
    override fun onBackPressed() {
        var resultOk = false
        var intent: Intent? = null

        when {
            highlightStart != null -> {
                channelId = null
                epgId = null
                highlightStart = null
            }
            channelId != null -> {
                Navigation.navigateToMainActivity(this, true)
                channelId = null
                epgId = null
                highlightStart = null
            }
            else -> {
                intent = Intent().apply {
                    putExtra("channel", channel)
                    putExtra("programme", programme)
                    putExtra("requested_time", timelineHandler.currentProgrammeTime)
                }
                resultOk = true
            }
        }

        if (resultOk) setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCastPlayPause(playing: Boolean, state: Int) {
        bottomControls?.handlePlayPauseButton(playing)
    }

    /**
     * Hands playback to the cast device at the current programme time after releasing the local
     * player.
     */
    override fun onCastSessionConnected(session: CastSession) {
        playerController?.releasePlayer()
        castProgramme(channel, programme, timelineHandler.currentProgrammeTime)
    }

    /**
     * Takes playback back from the cast device: a new local player starts and a URL for the
     * current programme time is requested.
     */
    override fun onCastSessionDisconnected(session: CastSession) {
        playerController?.releasePlayer()
        playerController?.initializePlayer(channel, prefs.isMuted)
        playUrlViewModel.getStreamUrl(false, channel?.id, timelineHandler.currentProgrammeTime)
    }

    override fun onCastSessionResumed(session: CastSession) {
        playerController?.releasePlayer()
        resumeStream(true)
    }

    /**
     * Turning to portrait closes the player, unless full screen was requested.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !fullScreenRequested) {
            onBackPressed()
        }
    }

    /**
     * The view models are observed, and timelineHandler is built, before any extras are read,
     * because setRequestedTime and restoreFrom need it. Intent extras give group, channel,
     * programme and requested time; only when no channel parcel is present are channel_id extras
     * read. Saved state then overrides the channel and programme. The list and overlay controllers
     * are bound last, and either the EPG or the channel groups are awaited.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("on create")
        setContentView(binding.root)
        binding.appPlayerView.setResizeMode(resizeMode)
        topControls = binding.playerLocalTopControls
        bottomControls = binding.bottomSheetControls

        betsController = BetsViewController(binding) {
            betsViewModel.getBetsFor(channel?.id, programme?.id)
        }.also { lifecycle.addObserver(it) }

        playerController = ChannelPlayerController(
            binding.appPlayerView,
            exoHelper
        ) { onPlayerAction(it) }.also { lifecycle.addObserver(it) }

        channelUpdateViewModel.channelGroups.observe(this) { onChannelUpdateResponse(it) }
        playUrlViewModel.playUrl.observe(this) { onPlayLinkResponse(it) }
        epgViewModel.epgProgramme.observe(this) { onEpgProgrammeResponse(it) }
        adsViewModel.data.observe(this) { onAdsResponse(it) }
        betsViewModel.data.observe(this) { betsController?.onBetsResponse(it) }

        // Must come before setRequestedTime and restoreFrom below, which both use it.
        timelineHandler = TimelineHandler { onTimelineAction(it) }.also { lifecycle.addObserver(it) }

        intent?.extras?.let { arguments ->
            channelGroup = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getParcelable(
                "group", ChannelGroup::class.java
            ) else arguments.getParcelable<Parcelable>("group")) as? ChannelGroup
            channel = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getParcelable(
                "channel", Channel::class.java
            ) else arguments.getParcelable<Parcelable>("channel")) as? Channel
            programme = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getParcelable(
                "programme", ChannelEpgProgramme::class.java
            ) else arguments.getParcelable<Parcelable>("programme")) as? ChannelEpgProgramme
            requestedTime =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getSerializable(
                    "requested_time", DateTime::class.java
                ) else arguments.getSerializable("requested_time")) as? DateTime
            timelineHandler.setRequestedTime(requestedTime)
            arguments.apply {
                remove("channel")
                remove("programme")
                remove("requested_time")
            }
            intent?.removeExtra("programme")
            intent?.removeExtra("requested_time")
            // "full_screen" is not removed with the other extras, so it is still read here.
            fullScreenRequested = arguments.getBoolean("full_screen")
            if (fullScreenRequested) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            }

            if (channel == null && arguments.containsKey("channel_id")) {
                readIntentExtras(arguments)
            }
        }

        savedInstanceState?.let { bundle ->
            if (bundle.containsKey("channel")) {
                channel =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                        "channel", Channel::class.java
                    ) else bundle.getParcelable<Parcelable>("channel")) as? Channel
            }
            if (bundle.containsKey("programme")) {
                programme =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                        "programme", ChannelEpgProgramme::class.java
                    ) else bundle.getParcelable<Parcelable>("programme")) as? ChannelEpgProgramme
            }
            // casting_started_time is restored only when both the programme and the requested time
            // were saved.
            if (bundle.containsKey("programme") && bundle.containsKey("requested_time")) {
                castStartedTime =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(
                        "casting_started_time", DateTime::class.java
                    ) else bundle.getSerializable("casting_started_time")) as? DateTime
            }
            timelineHandler.restoreFrom(bundle)
        }

        if (channelId != null && channelId == -1 && channel == null) {
            finish()
        }

        // Runs only for an empty sid; a null sid skips this block. Valid ids (neither null nor -1)
        // are kept in prefs so that login can reopen the same programme, and the loader then opens
        // in login mode.
        if (prefs.sid?.isEmpty() == true) {
            if (channelId != null && channelId != -1 && epgId != null && epgId != -1L) {
                prefs.channelId = channelId as Int
                prefs.epgId = epgId as Long
                prefs.startedFromNotification = true
            }
            Navigation.navigateToLoaderActivity(this, LoaderActivity.LoaderMode.LOGIN)
        }

        fullScreenController = ChannelFullScreenController { reactToOverlayControls(it) }.also {
            lifecycle.addObserver(it)
            it.bind(binding, channel)
        }
        playerListController = PlayerListController { reactToListActions(it) }
            .also {
                lifecycle.addObserver(it)
                it.bind(binding, channel, prefs)
            }

        // bottomControls was set from the binding above, so the non-null assertion holds here.
        bottomSheet = BottomSheetBehavior.from<ChannelBottomControlsView>(bottomControls!!).apply {
            addBottomSheetCallback(bottomSheetCallback)
        }
        bottomControls?.attachCallback(this)

        playerListController?.updateChannelListWith(channel, channelGroup)
        val isSeasonEpisode = channel?.epgProvided == true
        // The EPG list is shown at start only when EPG mode is saved and the channel provides an
        // EPG.
        if (prefs.isEpgMode && isSeasonEpisode) {
            playerListController?.setEpgListWith(programme)
        }

        programme?.let {
            timelineHandler.setTimesForProgramme(it)
            bottomControls?.setProgramme(it, channel)
        }

        // Without channelId the channel is already known, so its EPG is requested at once.
        // Otherwise the groups are observed; onResume fetches them because the channel is still
        // null there.
        if (channelId == null) {
            epgViewModel.getEpgFor(channel, false)
        } else {
            channelGroupsViewModel.groups.observe(this) { onChannelGroupsResponse(it) }
        }

        topControls?.apply {
            updateChannelEpgSwitch(!(prefs.isEpgMode && channel?.epgProvided == true))
            update(channel)
            updateChannelMuteSwitch(prefs.isMuted)
            bind { reactToTopControls(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fullScreenController = null
        playerListController = null
        bottomSheet = null
        epgEntry = null
    }

    /**
     * Stores the EPG. When deep-link ids are pending, the programme is chosen by epgId, or by
     * highlightStart if one is set. A programme that is still on air, or none at all, plays live
     * from now; an ended one plays as catch-up in EPG mode. A failure drops the EPG and returns
     * the top bar to the channel list.
     */
    override fun onEpgProgrammeResponse(resource: DataResource<Pair<EpgDataEntry, Channel>, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                epgEntry = resource.body.first.epgCacheEntry
                if (channelId != null && epgId != null) {
                    val id = epgId
                    // epgId is cleared before the lookup, so EPG responses for later channel
                    // switches do not apply it again.
                    epgId = null
                    if (id != null) {
                        programme = epgEntry?.findProgrammeBy(id)
                    }
                    highlightStart?.let {
                        programme = epgEntry?.findProgrammeByStartDate(it)
                    }
                    if (programme != null) {
                        if (programme!!.endInDateTime.isAfterNow) {
                            refreshControls()
                            playStream(cetNowTime())
                        } else {
                            prefs.isEpgMode = true
                            playProgramme(channel!!, programme!!)
                        }
                    } else {
                        refreshControls()
                        playStream(cetNowTime())
                    }
                }
                // An empty EPG leaves the display as it is; otherwise the chosen programme is
                // shown.
                if (epgEntry.isNullOrEmpty()) {
                    return
                } else {
                    updateEpgDisplay(programme)
                }
            }
            is DataResource.Error, is DataResource.UnknownError -> {
                epgEntry = null
                playerListController?.updateChannelOn()
                topControls?.updateChannelEpgSwitch(true)
            }
            is DataResource.Loading -> {}
        }
    }

    override fun onExitFullscreen() {
        onBackPressed()
    }

    /**
     * Stops all three timers and hides bets. It also clears the deep-link values, so they act only
     * on the first start and are not replayed after returning to the screen.
     */
    override fun onPause() {
        super.onPause()
        binding.playerBetsContainer.isVisible = false
        toggleProgressTimer(false)
        toggleHideTimer(false)
        adPingTimer?.stopAndClean()
        channelId = null
        epgId = null
        highlightStart = null
    }

    override fun onPlayChannel(skipTime: DateTime?) {
        playStream(skipTime)
    }

    /**
     * An error inside a successful body shows a dialog that closes the screen. A stream URL equal
     * to "" shows the subscription-expired dialog unless the activity is finishing, and going back
     * from it closes the player. Otherwise timelineHandler receives the response with
     * requestedTime, and the EPG display is refreshed for the current programme.
     */
    override fun onPlayLinkResponse(resource: DataResource<PlayChannelSuccess, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                resource.body.run {
                    if (error != null) {
                        dialog = DialogManager.showError(this@ChannelPlayerActivity,
                            error?.message) { _, _ -> finish() }
                        return
                    }

                    if (playUrlResponse.streamUrl == "") {
                        if (!isFinishing) {
                            dialog = DialogManager.showExpired(this@ChannelPlayerActivity,
                                getString(R.string.subscription_expired)) { onBackPressed() }
                        }

                        return
                    }

                    timelineHandler.onPlayDataApiResponse(
                        channel,
                        resource.body,
                        requestedTime
                    )
                    updateEpgDisplay(programme)
                }
            }
            is DataResource.Error -> {
                dialog = DialogManager.showError(this@ChannelPlayerActivity,
                    resource.body?.message) { _, _ -> finish() }
            }
            is DataResource.UnknownError -> {
                dialog = DialogManager.showError(this, resource.error?.message)
            }
            is DataResource.Loading -> {}
        }
    }

    /**
     * Plays a URL timelineHandler already has: sent to the cast device when connected, or else
     * loaded into the local player with the stored mute state.
     */
    override fun onPlayWithUrl(streamUrl: String?) {
        pauseHandler.removeCallbacks(pauseTimeoutTask)
        if (castingAndConnected) {
            playerController?.releasePlayer()
            fullScreenController?.toggleControls(true)
            castProgrammeWithUrl(channel, programme, streamUrl)
        } else {
            playerController?.playWith(streamUrl, prefs.isMuted)
        }
    }

    /**
     * With a channel, playback resumes on the cast device or locally. Without one, the channel
     * groups are fetched, and onChannelGroupsResponse picks up the answer. The ad poll runs at
     * once and then every PING_RATE, calling the view model on the UI thread.
     */
    override fun onResume() {
        super.onResume()
        hideSystemUI()
        channel?.let {
            resumeStream(castingAndConnected)
        } ?: run {
            channelGroupsViewModel.getGroupsWithChannels(prefs.adultAllowed)
        }
        toggleProgressTimer(true)
        toggleHideTimer(true)
        adPingTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        adsViewModel.getAds()
                    }
                }
            }, 0L, PING_RATE)
        }
        googleServicesManager.setupCastButton(bottomControls?.getCastButton())
    }

    /**
     * Saves the state that onCreate reads back, including the current programme time, so playback
     * can resume at the same point.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putParcelable("channel", channel)
            putParcelable("group", channelGroup)
            putParcelable("programme", programme)
            putSerializable("requested_time", timelineHandler.currentProgrammeTime)
            putSerializable("casting_started_time", castStartedTime)
            putInt("progress_seconds", bottomControls?.getProgress() ?: 0)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * After a seek drag, the timers restart and playback moves to the dragged second. If the
     * resulting date falls outside the stream start and now, the progress bar goes back to the
     * real progress.
     */
    override fun onStopTrackingTouch(progressedSeconds: Int?) {
        toggleHideTimer(true)
        toggleProgressTimer(true)
        progressedSeconds?.let { timelineHandler.playWithOffset(it) }
        if (timelineHandler.isRequestedDateOutsideStartAndNow()) {
            bottomControls?.resetToCurrentProgress()
        }
    }

    /**
     * Starting always stops the old timer first, so only one tick runs at a time. The tick fires
     * immediately and then every 1000 ms, running updateView on the UI thread.
     */
    private fun toggleProgressTimer(start: Boolean) {
        progressTimer = if (start) {
            progressTimer?.stopAndClean()
            Timer(UPDATE_TIMER_NAME).apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            updateView()
                        }
                    }
                }, 0L, 1000L)
            }
        } else {
            progressTimer?.stopAndClean()
            null
        }
    }

    /**
     * Shows the current channel in the top bar and list and brings the overlay controls up before
     * a live restart.
     */
    private fun refreshControls() {
        topControls?.update(channel)
        playerListController?.updateChannelOn()
        fullScreenController?.toggleControls(true)
    }

    override fun showEpgDetails() {
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Stops both the hide timer and the progress timer; onStopTrackingTouch starts them again.
     */
    override fun stopUpdates() {
        toggleHideTimer(false)
        toggleProgressTimer(false)
    }
}
