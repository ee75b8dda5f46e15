/*
 * Runs a portrait TV screen that plays a preview of the selected channel above a swappable list
 * area, which is either a channel list or an EPG view. Channel groups load on resume when no
 * channel is known; the first group and channel are then chosen, a stream URL is requested, and
 * the play-link response triggers an EPG fetch and hands the stream to the timeline handler. The
 * timeline handler calls back with play actions, and those drive either the local player or a cast
 * session. A one-second timer advances the progress bar and moves on to the next programme.
 * Rotating to landscape, or returning from the full-screen player, passes channel, programme and
 * time back and forth.
 */
package com.zenvelio.iptv.front.althome

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import androidx.media3.common.util.UnstableApi
import androidx.mediarouter.app.MediaRouteActionProvider
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.google.android.material.navigation.NavigationView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.DataConst
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.databinding.ActivityAltHomeBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.exo.cast.ChromecastRouteDialogFactory
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.base.ChannelCastAwareActivity
import com.zenvelio.iptv.front.channels.ChannelPlayerController
import com.zenvelio.iptv.front.channels.TimelineAction
import com.zenvelio.iptv.front.channels.TimelineHandler
import com.zenvelio.iptv.front.channels.catchup.CatchupBottomSheetFragment
import com.zenvelio.iptv.front.channels.portrait.ChannelsFragment
import com.zenvelio.iptv.front.channels.portrait.EpgFragment
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.AppNetworkInfo
import com.zenvelio.iptv.shared.utils.InAppUpdate
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.stopAndClean
import java.util.Timer
import java.util.TimerTask
import org.joda.time.DateTime
import timber.log.Timber
import kotlin.Pair

/**
 * The activity serves as the callback for both list fragments, the catch-up bottom sheet and the
 * navigation drawer, so their events all arrive at its shared channel, programme and timeline
 * state.
 */
@SuppressLint("SourceLockedOrientationActivity")
@UnstableApi
class AltHomeActivity : ChannelCastAwareActivity(), EpgFragment.Callback, ChannelsFragment.Callback,
    CatchupBottomSheetFragment.Callback,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate and added as a lifecycle observer; when it reports an update, it shows a
     * dialog whose confirm action calls update() on this same instance.
     */
    lateinit var inAppUpdate: InAppUpdate
    /**
     * Wraps the player view, and its lifecycle is tied to the activity; it is released whenever
     * playback moves to a cast session or the activity pauses.
     */
    private lateinit var playerController: ChannelPlayerController
    /**
     * Group the current channel belongs to; handleChannelUpdate rebinds it by id so it always
     * holds the freshest copy from the view model.
     */
    var selectedGroup: ChannelGroup? = null
    /**
     * Latest EPG for the playing channel, set only by onEpgProgrammeResponse when the response
     * matches the current channel; null until the first such response.
     */
    private var epgCacheEntry: EpgCacheEntry? = null
    /**
     * Remembered so that a freshly built ChannelsFragment starts with the same filter text.
     */
    private var searchQuery: String? = null
    /**
     * Non-null only between onResume and onPause, so at most one ticking timer exists at a time.
     */
    private var progressTimer: Timer? = null

    private var mediaRouteMenuItem: MenuItem? = null
    /**
     * Set when the full-screen player returns a programme; the next matching EPG response then
     * keeps that programme instead of replacing it with the current one, and clears the flag.
     */
    private var pendingProgrammeSync: Boolean = false

    lateinit var binding: ActivityAltHomeBinding

    /**
     * Whichever of EpgFragment or ChannelsFragment was last shown; the code uses safe casts on it
     * because it can hold either type.
     */
    private var activeFragment: BaseFragment? = null
    /**
     * Passed to the timeline handler with each play-link response; it is set to now when EPG
     * selects the current programme, or to the time returned by the full-screen player.
     */
    private var requestedTime: DateTime? = null

    /**
     * Starts at the current CET time, is restored across recreation, and is overwritten each
     * second by updateUi with the stream start time.
     */
    private var castingStartedTime: DateTime? = cetNowTime()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAltHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.altHomeToolbar)
        title = ""


        // The lambda refers to inAppUpdate, and that works because it only runs after the lateinit
        // property has been assigned on this line.
        inAppUpdate = InAppUpdate(this) {
            dialog = DialogManager.showInfo(this, getString(R.string.apply_update), true) { inAppUpdate.update() }
        }
        lifecycle.addObserver(inAppUpdate)


        // The handler turns programme and time changes into TimelineActions, which
        // onTimelineAction then routes to the player or the cast session.
        timelineHandler = TimelineHandler { action -> onTimelineAction(action) }
        lifecycle.addObserver(timelineHandler)

        // The command callback only logs the command and the current channel.
        playerController =
            ChannelPlayerController(binding.appPlayerView, exoHelper) { command ->
                Timber.d("Called playerCommand " + command + " with channel: " + channel)
            }
        lifecycle.addObserver(playerController)



        // Favourite updates come back through this observer, so the toggle made by the favourite
        // button reaches the UI in handleChannelUpdate.
        channelUpdateViewModel.channelGroups.observe(
            this
        ) { response: DataResource<List<ChannelGroup>, ResourceError> ->
            handleChannelUpdate(response)
        }
        playUrlViewModel.playUrl.observe(this) { response: DataResource<PlayChannelSuccess, ResourceError> ->
            onPlayLinkResponse(response)
        }
        // Both EPG lookups and play-link results arrive through observers, so their order is set
        // by when the view model responds and not by the call order.
        epgViewModel.epgProgramme.observe(this) { response: DataResource<Pair<EpgDataEntry, Channel>, ResourceError> ->
            onEpgProgrammeResponse(response)
        }

        channelGroupsViewModel.groups.observe(
            this
        ) { response: DataResource<List<ChannelGroup>, ResourceError> ->
            handleChannelGroupsResponse(response)
        }

        // The toggle has to be added as a drawer listener and synced, otherwise the toolbar icon
        // does not show the drawer state.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.altHomeToolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // This listener is replaced by the one set further down on the same button, so a click
        // only runs the handler registered last.
        binding.altHomeFullScreenButton.setOnClickListener {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE or ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            Navigation.navigateToChannelPlayer(this, channel, selectedGroup, programme,timelineHandler.currentProgrammeTime,false)
        }
        // The go-live switch stays hidden; its handler jumps back to the EPG's current programme
        // and asks the timeline to play live from it.
        binding.altHomeGoLiveSwitch.visibility = View.GONE
        binding.altHomeGoLiveSwitch.setOnClickListener {
            programme = epgCacheEntry?.currentProgramme
            updateFragmentPositions()
            timelineHandler.playLive(programme)
        }
        binding.altHomeMuteButton.setOnClickListener {
            // toggleMute saves the flipped state in preferences, and the returned state is then
            // applied to both the player and the icon.
            val newState = prefs.toggleMute().isMuted
            playerController.muteVolume(newState)
            updateMuteButton(newState)
        }
        // Flips between the two list views. In EPG mode the search box is hidden and the switch
        // label shows the TV title, so the label always names the mode a click would switch to;
        // the choice is saved in prefs.isEpgMode.
        binding.altHomeEpgSwitch.setOnClickListener {
            if (!prefs.isEpgMode) {
                binding.altHomeEpgSwitch.text = getString(R.string.tv_title)
                binding.altHomeSearchInputLayout.visibility = View.GONE
                activeFragment = EpgFragment.newInstance(channel)
                showFragment(activeFragment)
                prefs.isEpgMode = true
            } else {
                binding.altHomeEpgSwitch.text = getString(R.string.epg_title)
                binding.altHomeSearchInputLayout.visibility = View.VISIBLE
                activeFragment = ChannelsFragment.newInstance(channel, searchQuery)
                showFragment(activeFragment)
                prefs.isEpgMode = false
            }
        }

        binding.altHomeFavoriteButton.setOnClickListener {
            // The position argument is not used by updateChannel; the result comes back through
            // the channelGroups observer.
            updateChannel(channel, 0)
        }

        binding.altHomeFullScreenButton.setOnClickListener {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE or ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Typing only filters while the channel list is showing, so text typed in EPG mode is
            // not saved as the query.
            override fun afterTextChanged(s: Editable?) {
                if (activeFragment !is ChannelsFragment) return
                searchQuery = s.toString()
                (activeFragment as? ChannelsFragment)?.filterList(s.toString())
            }
        }
        binding.altHomeSearchText.addTextChangedListener(textWatcher)
        binding.altHomeSearchInputLayout.setEndIconOnClickListener {
        }

        // Adjusts drawer entries for this screen; findItem can return null, so each change is
        // skipped if the menu has no such item.
        binding.navView.menu.findItem(R.id.menu_shop)?.setVisible(false)
        binding.navView.menu.findItem(R.id.menu_home)?.setVisible(true)
        binding.navView.menu.findItem(R.id.menu_my_account)?.setVisible(true)

        binding.navView.menu.findItem(R.id.menu_radio)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_tv)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_video_club)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_highlights)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_our_arena)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_avatar)?.isVisible = false
        binding.navView.setNavigationItemSelectedListener(this)


        // Launch extras set group, channel and programme first; a saved state, when present, is
        // read next and overwrites them, so recreation wins over the launching intent.
        intent.extras?.apply {
            // From Android 13 the typed getParcelable overload is used; older releases read an
            // untyped Parcelable and safe-cast it, giving null when the type does not match.
            selectedGroup =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("group", ChannelGroup::class.java)
                else getParcelable<Parcelable>("group") as? ChannelGroup
            channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("channel", Channel::class.java)
            else getParcelable<Parcelable>("channel") as? Channel
            programme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("programme", ChannelEpgProgramme::class.java)
            else getParcelable<Parcelable>("programme") as? ChannelEpgProgramme

            remove("programme")
            remove("requested_time")
        }
        savedInstanceState?.let {
            selectedGroup =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("group", ChannelGroup::class.java)
                else it.getParcelable<Parcelable>("group") as? ChannelGroup
            channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("channel", Channel::class.java)
            else it.getParcelable<Parcelable>("channel") as? Channel
            programme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("programme", ChannelEpgProgramme::class.java)
            else it.getParcelable<Parcelable>("programme") as? ChannelEpgProgramme
            // Lets the timeline handler read back its own saved fields from the same bundle that
            // onSaveInstanceState filled.
            timelineHandler.restoreFrom(it)
            // The saved casting start time is used only when both the programme and requested time
            // keys are present; in every other case the current CET time is used.
            castingStartedTime =
                if (
                    savedInstanceState.containsKey("programme")
                    && savedInstanceState.containsKey("requested_time")
                ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("casting_started_time", DateTime::class.java)
                    else it.getSerializable("casting_started_time") as? DateTime
                } else cetNowTime()
        }
    }

    /**
     * When cast is supported, the media route item gets the shared selector and a custom dialog
     * factory; setupCastButton is called either way and receives null if no route item was made.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_alt_home, menu)
        if (googleServicesManager.isGoogleCastSupported()) {
            mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
                this,
                menu,
                R.id.media_route_item
            )
            val mediaRouteActionProvider =
                MenuItemCompat.getActionProvider(mediaRouteMenuItem!!) as MediaRouteActionProvider
            mediaSelector?.let { mediaRouteActionProvider.setRouteSelector(it) }
            mediaRouteActionProvider.dialogFactory = ChromecastRouteDialogFactory()
        }
        googleServicesManager.setupCastButton(mediaRouteMenuItem)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        activeFragment = null
        mediaRouteMenuItem = null
    }

    /**
     * Stops the progress timer before releasing the player, so no tick runs updateUi against a
     * released player.
     */
    override fun onPause() {
        super.onPause()
        progressTimer?.stopAndClean()
        progressTimer = null
        playerController.releasePlayer()
    }

    /**
     * With a known channel, playback restarts directly; otherwise the groups load and
     * handleChannelGroupsResponse picks the first channel.
     */
    override fun onResume() {
        super.onResume()
        binding.navView.setCheckedItem(R.id.menu_tv)
        if (channel != null) updatePlaybackForChannel(channel)
        else channelGroupsViewModel.getGroupsWithChannels(prefs.adultAllowed)

        // Clears any forced landscape left by the full-screen button, so the sensor can rotate
        // again and onConfigurationChanged can fire.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        updateMuteButton(prefs.isMuted)

        // Fires at once and then every 1000 ms on a background thread; each tick posts updateUi to
        // the UI thread because it touches views.
        progressTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        updateUi()
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * Keys match those read back in onCreate; requested_time stores the timeline's current
     * programme time so playback can resume there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("channel", channel)
        outState.putParcelable("programme", programme)
        outState.putParcelable("group", selectedGroup)
        outState.putSerializable(
            "requested_time",
            timelineHandler.currentProgrammeTime
        )
        outState.putSerializable("casting_started_time", castingStartedTime)
        super.onSaveInstanceState(outState)
    }

    /**
     * Only landscape is handled: turning the device opens the full-screen player with the current
     * channel, group, programme and timeline position.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                Navigation.navigateToChannelPlayer(
                    this,
                    channel,
                    selectedGroup,
                    programme,
                    timelineHandler.currentProgrammeTime,
                    false
                )
            }
        }
    }

    /**
     * Closes an open drawer first, and finishes the activity only when the drawer is already
     * closed.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            finish()
        }
    }

    /**
     * On success the first group and its first channel become the selection, and programme is
     * cleared so the coming EPG response picks the current programme. The fragment follows
     * prefs.isEpgMode, and playback starts at once. An empty list opens the info screen instead of
     * showing an empty list.
     */
    private fun handleChannelGroupsResponse(response: DataResource<List<ChannelGroup>, ResourceError>) {
        when (response) {
            is DataResource.Success -> {
                if (response.body.isEmpty()) Navigation.navigateToInfoActivity(this)
                else {
                    binding.altHomeLoading.visibility = View.GONE
                    // The cache is given the inverted adult preference.
                    cachedData.updateGroups(response.body, !prefs.adultAllowed)

                    val f: ChannelGroup? = response.body.firstOrNull()
                    selectedGroup = f
                    channel = f?.channels?.firstOrNull()
                    programme = null

                    val fragment: BaseFragment = if (prefs.isEpgMode) {
                        binding.altHomeEpgSwitch.text = getString(R.string.tv_title)
                        binding.altHomeSearchInputLayout.visibility = View.GONE
                        EpgFragment.newInstance(channel)
                    } else {
                        binding.altHomeEpgSwitch.text = getString(R.string.epg_title)
                        binding.altHomeSearchInputLayout.visibility = View.VISIBLE
                        ChannelsFragment.newInstance(channel, searchQuery)
                    }
                    activeFragment = fragment
                    showFragment(fragment)

                    binding.altHomeChannelName.text = channel?.name
                    // The fragment is committed through a posted transaction, so this call may
                    // reach a fragment whose view is not ready yet.
                    binding.altHomeFavoriteButton?.updateFavoriteButton(channel)
                    (activeFragment as? ChannelsFragment)?.updateFavorite(
                        selectedGroup?.channels ?: emptyList(), channel
                    )
                    updatePlaybackForChannel(channel)
                }
            }

            is DataResource.Error -> {
                dialog = DialogManager.showError(this, response.body?.message)
            }

            is DataResource.UnknownError -> {
                dialog = DialogManager.showError(this, "")
            }

            is DataResource.Loading -> {
                binding.altHomeLoading.visibility = View.VISIBLE
                binding.altHomeLoading.setLoadingText(R.string.loading_channels_text)
            }
        }
    }


    /**
     * Replaces the cache with the refreshed groups and swaps selectedGroup and channel for the
     * objects with the same ids, so the favourite flag shown comes from fresh data. If the
     * selected group is missing from the refresh, nothing is rebound or redrawn.
     */
    private fun handleChannelUpdate(response: DataResource<List<ChannelGroup>, ResourceError>) {
        when (response) {
            is DataResource.Success -> {
                cachedData.updateGroups(response.body, !prefs.adultAllowed)
                val group = response.body.find { it.id == selectedGroup?.id }
                (group)?.also { group ->
                    selectedGroup = group
                    // If the channel is no longer in the group, the previous channel object is
                    // kept, but the group is still updated.
                    val c: Channel? = group.channels.find { it.id == channel?.id }
                    (c)?.also { c ->
                        channel = c
                    }

                    binding.altHomeFavoriteButton.updateFavoriteButton(channel)

                    updateFragmentPositions()
                }
            }

            is DataResource.Error -> {
                showMessage(response.body?.message)
            }

            is DataResource.UnknownError -> {
                response.error?.printStackTrace()
            }

            is DataResource.Loading -> {
            }
        }
    }

    /**
     * Without internet, or on mobile data with preview set to MODE_ONLY_WIFI_PLAYBACK, nothing
     * happens. MODE_NO_PLAYBACK releases the player, and any other value plays according to the
     * action.
     */
    fun onTimelineAction(action: TimelineAction) {
        // pause preview based on preference
        if (!AppNetworkInfo.isInternetAvailable(this)
            || (AppNetworkInfo.isConnectedAndMobileData(this)
                    && prefs.preview == DataConst.MODE_ONLY_WIFI_PLAYBACK)
        ) return

        if (prefs.preview == DataConst.MODE_NO_PLAYBACK) {
            // Releasing the player here means nothing plays locally, whatever the action asked
            // for.
            playerController.releasePlayer()
        } else
            when (action) {
                is TimelineAction.PlayFrom -> {
                    Timber.e("play on new url")
                    onPlayChannel(action.skipTime)
                }

                is TimelineAction.PlayWith -> {
                    Timber.e("play on stream url")
                    onPlayWithUrl(action.streamUrl)
                    // Only PlayWith refreshes the fragment highlight here; PlayFrom goes through
                    // startStream, and the fragments are updated later when the play-link and EPG
                    // responses arrive.
                    updateFragmentPositions()
                }
            }
    }

    /**
     * Runs each second from the progress timer. Progress is taken from the timeline only while the
     * local or cast player is playing and both a stream start and a programme are known; otherwise
     * it stays 0. The cast check comes second, so it wins when both are playing.
     */
    internal fun updateUi() {
        if (
            isDestroyed && isFinishing && channel == null
        ) return

        // Channels without EPG have no programme to track, so the progress bar is hidden.
        if (channel?.epgProvided == false) {
            programme = null
            updateFragmentPositions()
            binding.altHomeProgressBar.visibility = View.GONE
            updateProgressBar()
        } else {
            if (binding.altHomeProgressBar.visibility != View.VISIBLE)
                binding.altHomeProgressBar.visibility =
                    View.VISIBLE
            var time = 0
            if (playerController.isPlaying() && timelineHandler.streamStartTime != null && programme != null)
                time = timelineHandler.progressInSeconds
            val currentCastPlayer = castPlayer
            if (currentCastPlayer?.isPlaying == true && timelineHandler.streamStartTime != null && programme != null) time =
                timelineHandler.progressInSeconds

            // at the end of the programme move on to the next one
            if (time >= (timelineHandler.programmeDurationInSeconds?.toInt() ?: Int.MAX_VALUE)) {
                programme = epgCacheEntry?.getNextProgramme(programme)
                run {
                    Timber.e(programme.toString())
                    updateFragmentPositions()
                    timelineHandler.setTimesForProgramme(programme)
                    updateProgressBar()
                }
            }
            // Progress is written to the bar even after a programme switch, and the bar's max was
            // reset by updateProgressBar.
            if (time != -1)
                binding.altHomeProgressBar.progress = time

            // Keeps castingStartedTime in line with the stream start, so a saved state carries the
            // latest value.
            castingStartedTime = timelineHandler.streamStartTime
        }
    }

    /**
     * Reads the flag from the given channel, so callers must pass the refreshed object for the
     * icon to match the data.
     */
    private fun AppCompatImageButton.updateFavoriteButton(channelSelected: Channel?) {
        if (channelSelected?.favorite == true) {
            setImageDrawable(getDrawable(R.drawable.ic_favorite_selected))
        } else {
            setImageDrawable(getDrawable(R.drawable.ic_favorite_unselected))
        }
    }

    /**
     * When casting, the programme is sent to the receiver with no start time; otherwise the
     * full-screen player opens with the current timeline time. A null channel does nothing.
     */
    internal fun playChannel(channelToPlay: Channel?, castingAndConnected: Boolean) {
        channelToPlay ?: return
        if (castingAndConnected) {
            castProgramme(channelToPlay, programme, null)
        } else
            Navigation.navigateToChannelPlayer(
                this,
                channelToPlay,
                selectedGroup,
                programme,
                timelineHandler.currentProgrammeTime,
                true
            )
        binding.altHomeChannelName.text = channelToPlay.name
    }

    /**
     * When casting, the receiver's current title is compared with the channel name, and the cast
     * is reloaded only on a mismatch, so resuming onto the same channel does not restart it. The
     * local player is released in both cases.
     */
    private fun updatePlaybackForChannel(channel: Channel?) {
        this.channel = channel
        if (castingAndConnected) {
            val mediaInfo: MediaInfo? =
                castSession?.remoteMediaClient?.mediaInfo
            val metadata = mediaInfo?.metadata
            val castProgramTitle: String? =
                metadata?.getString(MediaMetadata.KEY_TITLE)
            if (this.channel?.name != castProgramTitle)
                castProgramme(channel, programme, timelineHandler.currentProgrammeTime)
            playerController.releasePlayer()
        } else {
            // Falls back to the current CET time when the timeline has no position, which starts
            // the stream live.
            startStream(timelineHandler.currentProgrammeTime ?: cetNowTime())
        }
    }

    /**
     * Local playback has two steps: the player is prepared first, and then a URL is requested; the
     * URL arrives later through the playUrl observer and onPlayLinkResponse.
     */
    private fun startStream(time: DateTime?) {
        if (castingAndConnected) {
            playerController.releasePlayer()
            castProgramme(channel, programme, time)
        } else {
            playerController.initializePlayer(channel, prefs.isMuted)
            playUrlViewModel.getStreamUrl(false, channel?.id, time)
        }
    }


    /**
     * The parameter is the muted state, so a muted player shows the ic_volume_enabled drawable and
     * an unmuted one shows ic_volume_disabled.
     */
    private fun updateMuteButton(newState: Boolean) {
        binding.altHomeMuteButton.setImageDrawable(
            if (newState)
                ContextCompat.getDrawable(this, R.drawable.ic_volume_enabled)!!
            else
                ContextCompat.getDrawable(this, R.drawable.ic_volume_disabled)!!
        )
    }

    private fun updateProgressBar() {
        binding.altHomeProgressBar.visibility =
            if (channel?.epgProvided == false || programme == null)
                View.GONE
            else View.VISIBLE

        binding.altHomeProgressBar.visibility =
            if (channel?.epgProvided == true || programme != null)
                View.VISIBLE
            else View.GONE

        // The bar's range is the programme length in seconds, or 100 when there is no programme.
        binding.altHomeProgressBar.max = programme?.durationInSeconds ?: 100
    }

    /**
     * Does nothing if the activity is no longer alive. The transaction is posted to the container
     * so it runs after the current UI work, and each fragment is tagged with its simple class
     * name.
     */
    private fun showFragment(fragment: BaseFragment?) {
        fragment ?: return
        if (isAlive()) {
            binding.fragmentContainer.post {
                val ft = supportFragmentManager.beginTransaction()
                ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left)
                ft.replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
                ft.commit()
            }
        }
    }

    /**
     * At most one of these calls has an effect, depending on which list is active; with no active
     * fragment, nothing happens.
     */
    private fun updateFragmentPositions() {
        (activeFragment as? EpgFragment)?.updatePosition(channel, programme)
        (activeFragment as? ChannelsFragment)?.updateListFor(channel)
    }

    /**
     * The bottom sheet is shown first, then this activity is attached as its callback, which is
     * how playEpgInDetails and playEpgFromAdjustedTime get called.
     */
    override fun openEpgDetails(channel: Channel, programme: ChannelEpgProgramme, index: Int) {
        val catchupBottomSheetFragment =
            CatchupBottomSheetFragment.newInstance(channel, programme).apply {
                show(supportFragmentManager, "catchupBottomSheetFragment")
                attachCallback(this@AltHomeActivity)
            }
    }


    /**
     * Every result is passed to inAppUpdate before it is checked here, so update flows see their
     * own request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        inAppUpdate.onActivityResult(requestCode, resultCode)
        when (resultCode) {
            RESULT_OK -> when (requestCode) {

                // On return from the full-screen player, channel, programme and requested time are
                // taken from the result. EPG mode is kept only if the returned channel provides
                // EPG; otherwise the channel list is shown and the mode is saved as off.
                Navigation.CHANNEL_PLAYER_RESULT -> {
                    val channelFavorite: Channel? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data?.getParcelableExtra("channel", Channel::class.java)
                        else data?.getParcelableExtra<Parcelable>("channel") as? Channel
                    channel = channelFavorite

                    val channelResult: ChannelEpgProgramme? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            data?.getParcelableExtra("programme", ChannelEpgProgramme::class.java)
                        else data?.getParcelableExtra<Parcelable>("programme") as? ChannelEpgProgramme
                    programme = channelResult

                    val observedRequestedTime: DateTime? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            data?.getSerializableExtra("requested_time", DateTime::class.java)
                        else data?.getSerializableExtra("requested_time") as? DateTime
                    this.requestedTime = observedRequestedTime
                    val alternativeChannel = channelFavorite
                    if (prefs.isEpgMode && alternativeChannel?.epgProvided == true) {
                        binding.altHomeEpgSwitch.text = getString(R.string.tv_title)
                        binding.altHomeSearchInputLayout.visibility = View.GONE
                        activeFragment = EpgFragment.newInstance(channelFavorite)
                        showFragment(activeFragment)
                        prefs.isEpgMode = true
                    } else {
                        binding.altHomeEpgSwitch.text = getString(R.string.epg_title)
                        binding.altHomeSearchInputLayout.visibility = View.VISIBLE
                        activeFragment = ChannelsFragment.newInstance(channelFavorite, searchQuery)
                        showFragment(activeFragment)
                        prefs.isEpgMode = false
                    }

                    // A returned programme sets the timeline to that programme and time, and it
                    // raises pendingProgrammeSync so the next EPG response keeps it. Without one,
                    // the requested time is cleared and the channel restarts as if newly chosen.
                    if (channelResult != null) {
                        timelineHandler.setTimesForProgramme(
                            channelResult,
                            observedRequestedTime
                        )
                        pendingProgrammeSync = true
                    } else {
                        pendingProgrammeSync = false
                        requestedTime = null
                        onChannelChanged(channelFavorite)
                    }
                    binding.altHomeChannelName.text = channelFavorite?.name
                    updateFragmentPositions()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Releases the local player and clears the programme before restarting, so the next EPG
     * response selects the current programme for the new channel.
     */
    override fun onChannelChanged(channel: Channel?) {
        playerController.releasePlayer()
        programme = null
        binding.altHomeChannelName.text = channel?.name
        binding.altHomeFavoriteButton.updateFavoriteButton(channel)
        updatePlaybackForChannel(channel)
    }

    /**
     * Unlike onTimelineAction, this ignores the preview preference. With no internet it shows an
     * error; on mobile data it asks for confirmation before playing; on any other connection it
     * plays at once.
     */
    override fun playChannelFullscreen(channel: Channel?) {
        programme = null
        this.channel = channel
        if (!AppNetworkInfo.isInternetAvailable(this.applicationContext)) {
            dialog = DialogManager.showError(
                this,
                getString(R.string.error_no_internet_connection)
            )
        } else if (
            AppNetworkInfo.isConnectedAndMobileData(this.applicationContext)
        ) {
            dialog = DialogManager.showConnectedToMobileDataDialog(
                this
            ) { playChannel(channel, castingAndConnected) }
        } else playChannel(channel, castingAndConnected)
    }



    override fun onSelectedChannelGroup(channelGroup: ChannelGroup) {
        selectedGroup = channelGroup
    }

    /**
     * Always passes true, and uses the activity's selected group rather than any position from the
     * caller.
     */
    override fun updateChannel(channel: Channel?, position: Int) {
        channelUpdateViewModel.updateFavorite(channel, selectedGroup, true)
    }

    /**
     * Playing a catch-up programme only updates state and tells the timeline; the actual stream
     * start comes through onTimelineAction.
     */
    override fun playEpgInDetails(
        channel: Channel,
        programme: ChannelEpgProgramme,
        index: Int,
    ) {
        this.channel = channel
        this.programme = programme
        timelineHandler.playProgramme(programme)
    }

    /**
     * Opens the full-screen player at the chosen time, leaving out the current-time and flag
     * arguments used elsewhere.
     */
    override fun playEpgFromAdjustedTime(
        channel: Channel?,
        programme: ChannelEpgProgramme?,
        dateTime: DateTime?,
    ) {
        this.channel = channel
        this.programme = programme
        Navigation.navigateToChannelPlayer(
            this,
            channel,
            selectedGroup,
            programme,
            skipTime = dateTime
        )
    }

    /**
     * The TV entry is checked again before navigating, so the drawer still marks this screen when
     * the user comes back; every item counts as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.navView.setCheckedItem(R.id.menu_tv)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.menu_home -> Navigation.navigateToHomeActivity(this)
            R.id.menu_radio -> Navigation.navigateToRadioListActivity(this)
            R.id.menu_info -> Navigation.navigateToInfoActivity(this)
            R.id.menu_settings -> Navigation.navigateToSettingsActivity(this)
            R.id.menu_shop -> StoreInfoDialogFragment.newInstance()
                .show(supportFragmentManager, "storeInfoDialogFragment")

            R.id.menu_logout -> {
                dialog = DialogManager.showInfo(
                    this,
                    getString(R.string.logout_message),
                    true
                ) { callLogout() }
            }

            R.id.menu_video_club -> Navigation.navigateToVodHomeActivity(this)
            R.id.menu_contact -> Navigation.navigateToContactActivity(this)
            R.id.menu_my_account -> openAccountManagementMenu()
            R.id.menu_highlights -> Navigation.navigateToHighlightsActivity(this)
            R.id.menu_our_arena -> Navigation.navigateToOurArenaActivity(this)
            R.id.menu_avatar -> Navigation.navigateToAvatarArenaActivity(this)
        }
        return true
    }


    /**
     * Responses for any channel other than the current one are ignored, which drops stale replies
     * after a quick channel switch. A pending programme from the full-screen player is used once;
     * otherwise the current EPG programme is chosen and the requested time becomes now.
     */
    override fun onEpgProgrammeResponse(resource: DataResource<Pair<EpgDataEntry, Channel>, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                if (channel?.id == resource.body.second.id) {
                    epgCacheEntry = resource.body.first.epgCacheEntry
                    val epgCurrentForSelectedChannel: ChannelEpgProgramme? = if (pendingProgrammeSync) {
                        pendingProgrammeSync = false
                        programme
                    } else {
                        requestedTime = cetNowTime()
                        epgCacheEntry?.currentProgramme
                    }

                    programme = epgCurrentForSelectedChannel
                    // With no programme to show, the EPG view has nothing to highlight, so the
                    // screen switches to the channel list and saves EPG mode as off.
                    if (epgCurrentForSelectedChannel == null && activeFragment is EpgFragment) {
                        binding.altHomeEpgSwitch.text = getString(R.string.epg_title)
                        binding.altHomeSearchInputLayout.visibility = View.VISIBLE
                        activeFragment = ChannelsFragment.newInstance(channel, searchQuery)
                        showFragment(activeFragment)
                        prefs.isEpgMode = false
                    }
                    updateFragmentPositions()
                    updateProgressBar()
                }
            }

            is DataResource.Error -> {
            }

            is DataResource.UnknownError -> {
            }

            is DataResource.Loading -> {
            }
        }
    }


    override fun onPlayChannel(skipTime: DateTime?) {
        startStream(skipTime)
    }

    /**
     * An error inside a successful response, or a failed request, shows an error dialog whose
     * dismissal logs the user out. An empty stream URL shows the subscription-expired dialog. Any
     * other URL triggers an EPG fetch for the channel and hands the result to the timeline handler
     * along with requestedTime.
     */
    override fun onPlayLinkResponse(resource: DataResource<PlayChannelSuccess, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                if (resource.body.error != null) {
                    dialog = DialogManager.showError(
                        this,
                        resource.body.error?.message
                    ) { _, _ -> callLogout() }
                } else {
                    if (resource.body.playUrlResponse.streamUrl == "")
                        dialog = DialogManager.showExpired(
                            this,
                            getString(R.string.subscription_expired)
                        ) { openAccountManagementMenu() }
                    else {
                        epgViewModel.getEpgFor(channel, false)
                        timelineHandler.onPlayDataApiResponse(
                            channel,
                            resource.body,
                            requestedTime
                        )
                    }
                }
            }

            is DataResource.Error -> dialog = DialogManager.showError(
                this,
                resource.body?.message
            ) { _, _ -> callLogout() }

            is DataResource.UnknownError -> {
                Timber.d("NetworkError")
            }

            is DataResource.Loading -> {
            }
        }
    }

    /**
     * When casting, the URL goes to the receiver and the local player is released; otherwise the
     * local player plays it with the saved mute state.
     */
    override fun onPlayWithUrl(streamUrl: String?) {
        if (castingAndConnected) {
            playerController.releasePlayer()
            castProgrammeWithUrl(channel, programme, streamUrl)
            updateFragmentPositions()
        } else
            playerController.playWith(streamUrl, prefs.isMuted)
    }

    override fun onCastPlayPause(playing: Boolean, state: Int) {
    }

    /**
     * Playback moves to the receiver at the timeline's current time, and the local player is
     * released first.
     */
    override fun onCastSessionConnected(session: CastSession) {
        playerController.releasePlayer()
        castProgramme(channel, programme, timelineHandler.currentProgrammeTime)
    }

    /**
     * Local playback resumes at the timeline's current time by preparing the player and requesting
     * a new URL, the same two steps that startStream uses.
     */
    override fun onCastSessionDisconnected(session: CastSession) {
        playerController.initializePlayer(channel, prefs.isMuted)
        playUrlViewModel.getStreamUrl(
            false,
            channel?.id,
            timelineHandler.currentProgrammeTime
        )
        updateFragmentPositions()
    }

    /**
     * Goes through updatePlaybackForChannel, which reloads the cast only if the receiver is
     * showing a different channel.
     */
    override fun onCastSessionResumed(session: CastSession) {
        playerController.releasePlayer()
        updatePlaybackForChannel(channel)
    }
}
