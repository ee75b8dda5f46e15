/*
 * Runs the portrait channel screen: a player at the top, a container below it that swaps between
 * the channel list, the EPG and the chat fragments, a navigation drawer, and an action bar with
 * favourite, list/EPG switch and cast buttons. Channel groups load through channelGroupsViewModel
 * and pick a group and channel; switchChannel then either sends the channel to the cast session or
 * starts the local player and requests a stream URL. The URL response triggers an EPG request and
 * hands the play data to timelineHandler, whose actions come back through onTimelineAction to
 * start playback. The fields channel, programme and selectedGroup hold the shared state that every
 * callback reads and rewrites, and onCreate must build the fragment provider, timeline handler and
 * player controller before any of these paths run.
 */
package com.zenvelio.iptv.front.channels

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import androidx.mediarouter.app.MediaRouteActionProvider
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.google.android.material.navigation.NavigationView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.DataConst
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.databinding.ActivityChannelBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.exo.cast.ChromecastRouteDialogFactory
import com.zenvelio.iptv.front.base.ChannelCastAwareActivity
import com.zenvelio.iptv.front.channels.catchup.CatchupBottomSheetFragment
import com.zenvelio.iptv.front.channels.portrait.ChannelsFragment
import com.zenvelio.iptv.front.channels.portrait.EpgFragment
import com.zenvelio.iptv.front.channels.portrait.chat.ChatCallback
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.AppNetworkInfo
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.isValidContext
import org.joda.time.DateTime
import timber.log.Timber

@SuppressLint("SourceLockedOrientationActivity")
@UnstableApi
class ChannelDetailsActivity : ChannelCastAwareActivity(), EpgFragment.Callback,
        ChannelsFragment.Callback, CatchupBottomSheetFragment.Callback,
        NavigationView.OnNavigationItemSelectedListener, ChatCallback {
    override fun onCastPlayPause(playing: Boolean, state: Int) {
    }

    /**
     * Drives binding.appPlayerView through exoHelper and reports back through onPlayerAction;
     * built in onCreate and released on pause, on channel change and whenever the cast session
     * takes over playback.
     */
    private lateinit var playerController: ChannelPlayerController
    /**
     * Supplies every fragment shown in the container and is told of channel, programme and
     * favourite changes through updateLists and updateFavorite; it observes the activity
     * lifecycle.
     */
    private lateinit var fragmentProvider: DetailsFragmentProvider
    /**
     * Starts at cetNowTime(), is written to the saved state, and on restore is read back only when
     * both the programme and requested_time keys are present, otherwise reset to cetNowTime().
     */
    private var castingStartedTime: DateTime? = cetNowTime()
    /**
     * Time handed with a programme to timelineHandler.setTimesForProgramme: taken from the
     * player's result, set to cetNowTime() when an EPG response supplies the live programme, and
     * cleared when the result carries no programme.
     */
    private var requestedTime: DateTime? = null
    private lateinit var binding: ActivityChannelBinding
    /**
     * Group whose channels are listed; saved and restored with the instance state and matched by
     * id when a favourite update returns fresh groups.
     */
    private var selectedGroup: ChannelGroup? = null
    /**
     * Null until onCreateOptionsMenu runs, which is why every update goes through a null check.
     */
    private var favoriteMenuItem: MenuItem? = null

    /**
     * If set to true the next EPG response keeps the current programme instead of taking the live one
     */
    private var keepProgramme = false
    /**
     * Set only when Google Cast is supported; cleared in onDestroy.
     */
    private var castMenuItem: MenuItem? = null

    /**
     * Returns to local playback: the player is rebuilt and a stream URL is requested for the
     * current channel at the timeline's current programme time; the answer arrives in
     * onPlayLinkResponse.
     */
    override fun onCastSessionDisconnected(session: CastSession) {
        playerController.initializePlayer(channel, prefs.isMuted)
        playUrlViewModel.getStreamUrl(false, channel?.id, timelineHandler.currentProgrammeTime)
        fragmentProvider.updateLists(channel, programme)
    }

    /**
     * The local player is released before the current programme is sent to the receiver, so the
     * stream does not keep playing on the device as well.
     */
    override fun onCastSessionConnected(session: CastSession) {
        // release exo player
        playerController.releasePlayer()
        castProgramme(channel, programme, timelineHandler.currentProgrammeTime)
    }

    /**
     * Goes through switchChannel, which only recasts when the receiver's title differs from the
     * channel name, so a resumed session already playing this channel is left running.
     */
    override fun onCastSessionResumed(session: CastSession) {
        // release exo player
        playerController.releasePlayer()
        switchChannel(channel)
    }

    /**
     * These keys must match the ones read in onCreate; "requested_time" stores the timeline's
     * current programme time, not the requestedTime field.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("channel", channel)
        outState.putParcelable("programme", programme)
        outState.putParcelable("group", selectedGroup)
        outState.putSerializable("requested_time", timelineHandler.currentProgrammeTime)
        outState.putSerializable("casting_started_time", castingStartedTime)
        super.onSaveInstanceState(outState)
    }

    /**
     * The programme is cleared so the previous channel's programme is not carried onto the new
     * channel before switchChannel starts it at the timeline time.
     */
    override fun onChannelChanged(channel: Channel?) {
        playerController.releasePlayer()
        programme = null
        title = channel?.name
        favoriteMenuItem?.let { updateFavoriteMenuItem(it, channel) }
        switchChannel(channel)
    }

    /**
     * An empty group list leads to the info screen. Otherwise the groups are cached and the first
     * group and its first channel are chosen, so groups [A(x, y), B] select group A and channel x,
     * which then starts playing.
     */
    private fun handleChannelGroupsResponse(resource: DataResource<List<ChannelGroup>, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                if (resource.body.isEmpty()) {
                    Navigation.navigateToInfoActivity(this)
                } else {
                    // The second argument is true when adult content is not allowed.
                    cachedData.updateGroups(resource.body, !prefs.adultAllowed)
                    selectedGroup = resource.body.firstOrNull()
                    channel = selectedGroup?.channels?.firstOrNull()
                    programme = null
                    showFragment(fragmentProvider.getFragment(prefs, channel))
                    title = channel?.name
                    val selectedChannel = channel
                    favoriteMenuItem?.let { updateFavoriteMenuItem(it, selectedChannel) }
                    fragmentProvider.updateFavorite(selectedGroup, selectedChannel)
                    switchChannel(channel)
                }
            }
            is DataResource.Error -> dialog = DialogManager.showError(this, resource.body?.message)
            is DataResource.UnknownError -> dialog = DialogManager.showError(this, "")
            is DataResource.Loading -> Unit
        }
    }

    /**
     * Handles the groups returned after a favourite update. The selected group is replaced by the
     * returned group with the same id, and the channel only when that group still holds one with
     * the same id. Example: selected group 5 and channel 12, response holds group 5 with channel
     * 12 marked favourite, so the star fills. When group 5 is missing, only the cache changes.
     */
    private fun handleChannelUpdate(resource: DataResource<List<ChannelGroup>, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                val groups = resource.body
                cachedData.updateGroups(groups, !prefs.adultAllowed)
                val updatedGroup = groups.firstOrNull { it.id == selectedGroup?.id }
                if (updatedGroup != null) {
                    selectedGroup = updatedGroup
                    val updatedChannel = updatedGroup.channels.firstOrNull { it.id == channel?.id }
                    if (updatedChannel != null) {
                        channel = updatedChannel
                    }
                    favoriteMenuItem?.let { updateFavoriteMenuItem(it, channel) }
                    fragmentProvider.updateFavorite(selectedGroup, channel)
                    fragmentProvider.updateLists(channel, programme)
                }
            }
            is DataResource.Error -> showMessage(resource.body?.message)
            is DataResource.UnknownError -> resource.error?.printStackTrace()
            is DataResource.Loading -> Unit
        }
    }

    /**
     * Only RestartStream acts: the player is rebuilt and a fresh stream URL is requested at the
     * timeline's current time.
     */
    private fun onPlayerAction(action: ChannelPlayerAction) {
        when (action) {
            is ChannelPlayerAction.ShowPlayButton -> Unit
            is ChannelPlayerAction.ToggleControls -> Unit
            is ChannelPlayerAction.RestartStream -> {
                playerController.initializePlayer(channel, prefs.isMuted)
                playUrlViewModel.getStreamUrl(false, channel?.id, timelineHandler.currentProgrammeTime)
            }
        }
    }

    /**
     * PlayFrom requests a new URL starting at skipTime, while PlayWith plays the URL it carries.
     * Example: on mobile data with preview set to MODE_ONLY_WIFI_PLAYBACK nothing plays, on Wi-Fi
     * with the same setting it plays. Actions that fail the check are dropped without a message.
     */
    private fun onTimelineAction(action: TimelineAction) {
        // only play when online and the preview setting allows it on the current connection
        if (AppNetworkInfo.isInternetAvailable(this)
                && (!AppNetworkInfo.isConnectedAndMobileData(this) || prefs.preview != DataConst.MODE_ONLY_WIFI_PLAYBACK)
                && prefs.preview != DataConst.MODE_NO_PLAYBACK) {
            if (action is TimelineAction.PlayFrom) {
                Timber.e("play on new url")
                onPlayChannel(action.skipTime)
            } else if (action is TimelineAction.PlayWith) {
                Timber.e("play on stream url")
                onPlayWithUrl(action.streamUrl)
                fragmentProvider.updateLists(channel, programme)
            }
        }
    }

    /**
     * While casting, the local player is released whether or not a recast happens; otherwise local
     * playback starts at the timeline's current programme time.
     */
    private fun switchChannel(ch: Channel?) {
        channel = ch
        if (castingAndConnected) {
            // Channels are matched by name against the KEY_TITLE metadata of the media currently
            // on the receiver.
            if (channel?.name != castSession?.remoteMediaClient?.mediaInfo?.metadata?.getString(MediaMetadata.KEY_TITLE))
            // we are not yet on the CC live stream of the here requested channel
                castProgramme(ch, programme, timelineHandler.currentProgrammeTime)
            playerController.releasePlayer()
        } else {
            startStreamAt(timelineHandler.currentProgrammeTime)
        }
    }

    /**
     * Opens the channel full screen after the network checks: with no connection an error is
     * shown, on mobile data the user confirms first, and on any other connection it plays at once.
     */
    override fun playChannelFullscreen(channel: Channel?) {
        programme = null
        this.channel = channel
        if (!AppNetworkInfo.isInternetAvailable(applicationContext)) {
            dialog = DialogManager.showError(
                    this,
                    getString(R.string.error_no_internet_connection)
            )
        } else {
            if (AppNetworkInfo.isConnectedAndMobileData(applicationContext)) {
                // castingAndConnected is read when the dialog is confirmed, not when it is shown.
                dialog = DialogManager.showConnectedToMobileDataDialog(this) {
                    playChannel(channel, castingAndConnected)
                }
            } else {
                playChannel(channel, castingAndConnected)
            }
        }
    }

    /**
     * A null channel does nothing. When casting, the programme is sent with no start time;
     * otherwise the full-screen player opens with the field this.channel, which every shown caller
     * has already set to the parameter.
     */
    internal fun playChannel(channel: Channel?, isCasting: Boolean) {
        if (channel == null) {
            return
        }
        if (isCasting) {
            castProgramme(channel, programme, null)
        } else {
            Navigation.navigateToChannelPlayer(this,
                    this.channel, selectedGroup,
                    programme,
                    timelineHandler.currentProgrammeTime,
                    true)
        }
        // Set the ActionBar title
        title = channel.name
    }

    /**
     * Turning to landscape opens the player with the current channel, group, programme and
     * timeline time; a change back to portrait does nothing here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // On rotation to landscape open the player
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Navigation.navigateToChannelPlayer(this, channel,
                selectedGroup,
                programme,
                timelineHandler.currentProgrammeTime,
                false)
        }
    }

    /**
     * The callback is attached after show, so the sheet's choices reach this activity; index is
     * not used.
     */
    override fun openEpgDetails(channel: Channel, programme: ChannelEpgProgramme, index: Int) {
        val sheetFragment = CatchupBottomSheetFragment.newInstance(channel, programme)
        sheetFragment.show(supportFragmentManager, "catchupBottomSheetFragment")
        sheetFragment.attachCallback(this)
    }

    /**
     * Stores the choice and leaves playback to timelineHandler, whose actions arrive through
     * onTimelineAction.
     */
    override fun playEpgInDetails(channel: Channel, programme: ChannelEpgProgramme, index: Int) {
        this.channel = channel
        this.programme = programme
        timelineHandler.playProgramme(programme)
    }

    /**
     * Opens the player at the chosen dateTime, using the form of navigateToChannelPlayer without
     * the final flag.
     */
    override fun playEpgFromAdjustedTime(channel: Channel?, programme: ChannelEpgProgramme?,
                                         dateTime: DateTime?) {
        this.channel = channel
        this.programme = programme
        Navigation.navigateToChannelPlayer(this, channel,
            selectedGroup,
            programme,
            dateTime)
    }

    /**
     * position is ignored; the request's result arrives through channelGroups in
     * handleChannelUpdate.
     */
    override fun updateChannel(channel: Channel?, position: Int) {
        channelUpdateViewModel.updateFavorite(channel, selectedGroup, true)
    }

    /**
     * Only records the group; playback and lists are not changed here.
     */
    override fun onSelectedChannelGroup(channelGroup: ChannelGroup) {
        // set user selected group
        selectedGroup = channelGroup
    }

    /**
     * While casting, the URL goes to the receiver and the local player is released; otherwise it
     * plays locally with the saved mute setting.
     */
    override fun onPlayWithUrl(streamUrl: String?) {
        if (castingAndConnected) {
            playerController.releasePlayer()
            castProgrammeWithUrl(channel, programme, streamUrl)
            // highlight the channel in the lists
            fragmentProvider.updateLists(channel, programme)
        } else {
            playerController.playWith(streamUrl, prefs.isMuted)
        }
    }

    override fun onPlayChannel(skipTime: DateTime?) {
        startStreamAt(skipTime)
    }

    /**
     * Shared start point for a stream at skipTime; a null skipTime is passed on unchanged to the
     * cast call or the URL request.
     */
    private fun startStreamAt(skipTime: DateTime?) {
        if (castingAndConnected) {
            playerController.releasePlayer()
            castProgramme(channel, programme, skipTime)
        } else {
            playerController.initializePlayer(channel, prefs.isMuted)
            playUrlViewModel.getStreamUrl(false, channel?.id, skipTime)
        }
    }

    private fun updateMuteIcon(muted: Boolean) {
        val drawable = if (muted)
            ContextCompat.getDrawable(this, R.drawable.ic_volume_enabled)!!
        else
            ContextCompat.getDrawable(this, R.drawable.ic_volume_disabled)!!
        binding.channelActivityMuteButton.setImageDrawable(drawable)
    }

    /**
     * Does nothing for a null fragment or when the activity is no longer alive. The swap is posted
     * to the container's message queue; each swap replaces the container content, tags the
     * fragment with its class's simple name and adds a back stack entry under the same name.
     */
    fun showFragment(fragment: Fragment?) {
        if (fragment != null && isAlive()) {
            binding.fragmentContainer.post {
                binding.fragmentContainer.removeAllViews()
                binding.fragmentContainer.visibility = View.VISIBLE
                supportFragmentManager.beginTransaction()
                        .addToBackStack(fragment::class.java.simpleName)
                        .replace(binding.fragmentContainer.id, fragment, fragment::class.java.simpleName)
                        .commit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code CHANNEL_PLAYER_RESULT is taken over. Any other
        // result goes straight to super unchanged.
        if (resultCode == RESULT_OK && requestCode == Navigation.CHANNEL_PLAYER_RESULT) {
            // From Android 13 the typed getters are used; older versions cast with as?, so a value
            // of the wrong type becomes null.
            channel =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data?.getParcelableExtra("channel", Channel::class.java)
                    else
                        data?.getParcelableExtra<Parcelable>("channel") as? Channel
            programme =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data?.getParcelableExtra("programme", ChannelEpgProgramme::class.java)
                    else
                        data?.getParcelableExtra<Parcelable>("programme") as? ChannelEpgProgramme
            requestedTime =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data?.getSerializableExtra("requested_time", DateTime::class.java)
                    else
                        data?.getSerializableExtra("requested_time") as? DateTime

            // The EPG view is kept only if the preference asks for it and the returned channel
            // provides EPG; otherwise the channel list is shown and the preference is reset to
            // false.
            if (prefs.isEpgMode && channel?.epgProvided == true) {
                showFragment(fragmentProvider.getEpgFragment(channel))
                prefs.isEpgMode = true
            } else {
                showFragment(fragmentProvider.getChannelsFragment(channel))
                prefs.isEpgMode = false
            }
            // With no programme the result is handled like a channel change. With a programme the
            // timeline is set to it, and keepProgramme makes the next EPG response keep it instead
            // of the live one.
            if (programme == null) {
                keepProgramme = false
                requestedTime = null
                onChannelChanged(channel)
            } else {
                // set the timeline to the returned programme
                timelineHandler.setTimesForProgramme(programme, requestedTime)
                keepProgramme = true
            }
            title = channel?.name
            fragmentProvider.updateLists(channel, programme)
        }
        // super runs for every result, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open drawer first; otherwise the activity finishes without popping the
        // fragment back stack.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            finish()
        }
    }

    /**
     * The favourite flag flips locally for an immediate icon change, but only when the menu item
     * exists; the update request goes out either way and the server's answer is applied in
     * handleChannelUpdate. The switch item swaps between EPG and list and shows the icon of the
     * other mode. Example: a channel without EPG in list mode gets a message and stays in the
     * list.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!isValidContext()) {
            return false
        }

        if (item.itemId == R.id.action_favorite) {
            val menuItem = favoriteMenuItem
            if (menuItem != null) {
                channel?.let { it.favorite = !it.favorite }
                updateFavoriteMenuItem(menuItem, channel)
            }
            channelUpdateViewModel.updateFavorite(channel, selectedGroup, true)
        } else if (item.itemId == R.id.action_switch) {
            if (fragmentProvider.isEpgActive()) {
                item.setIcon(R.drawable.ic_epg_icon)
                showFragment(fragmentProvider.getChannelsFragment(channel))
                prefs.isEpgMode = false
            } else if (fragmentProvider.isChannelsActive()) {
                // the channel might not provide EPG
                if (channel?.epgProvided == true) {
                    item.setIcon(R.drawable.ic_tv_icon)
                    showFragment(fragmentProvider.getEpgFragment(channel))
                    prefs.isEpgMode = true
                } else {
                    showMessage(getString(R.string.epg_not_available_text))
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * With a known channel playback restarts through switchChannel, since onPause released the
     * player; with none the groups are loaded and the first channel is chosen in
     * handleChannelGroupsResponse.
     */
    override fun onResume() {
        super.onResume()
        title = channel?.name
        binding.navView.setCheckedItem(R.id.menu_tv)
        if (channel != null) {
            switchChannel(channel)
        } else {
            channelGroupsViewModel.getGroupsWithChannels(prefs.adultAllowed)
        }
        // show the current mute status
        updateMuteIcon(prefs.isMuted)
        // Lets the system choose the orientation again, so turning the device can reach
        // onConfigurationChanged.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onPause() {
        super.onPause()
        playerController.releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        castMenuItem = null
    }

    /**
     * Sets up the view, helpers, observers, drawer and buttons, then reads state from the intent
     * and the saved bundle before showing the first fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.channelActivityToolbar)

        fragmentProvider = DetailsFragmentProvider()
        lifecycle.addObserver(fragmentProvider)

        // Its actions reach onTimelineAction; it is registered as a lifecycle observer, like the
        // provider and the player controller.
        timelineHandler = TimelineHandler { onTimelineAction(it) }
        lifecycle.addObserver(timelineHandler)

        playerController = ChannelPlayerController(
                binding.appPlayerView,
                exoHelper) { onPlayerAction(it) }
        lifecycle.addObserver(playerController)
        
        // Wires each ViewModel stream to its handler: favourite updates, play URLs, EPG programmes
        // and the initial group load.
        channelUpdateViewModel.channelGroups.observe(this) { handleChannelUpdate(it) }
        
        playUrlViewModel.playUrl.observe(this) { onPlayLinkResponse(it) }
        
        epgViewModel.epgProgramme.observe(this) { onEpgProgrammeResponse(it) }
        
        channelGroupsViewModel.groups.observe(this) { handleChannelGroupsResponse(it) }

        val actionBarToggle = ActionBarDrawerToggle(this,
                binding.drawerLayout,
                binding.channelActivityToolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(actionBarToggle)
        actionBarToggle.syncState()

        title = channel?.name ?: ""
        binding.toolbarTitle.visibility = View.GONE
        // The chat button starts hidden, but its click listener is still set so showing it later
        // is enough.
        binding.channelActivityChatButton.visibility = View.GONE
        binding.channelActivityChatButton.setOnClickListener {
            showFragment(fragmentProvider.getChatMainFragment(channel))
        }
        binding.channelActivityFullScreenButton.setOnClickListener { playChannel(channel, castingAndConnected) }
        // The preference is flipped first, so the icon and the player volume both follow the newly
        // saved value.
        binding.channelActivityMuteButton.setOnClickListener {
            prefs.isMuted = !prefs.isMuted
            updateMuteIcon(prefs.isMuted)
            // The player volume follows the saved mute preference.
            playerController.muteVolume(prefs.isMuted)
        }

        // The shop and avatar items are hidden and the others are shown.
        binding.navView.menu.findItem(R.id.menu_shop)?.isVisible= false
        
        binding.navView.menu.findItem(R.id.menu_home)?.isVisible= true
        binding.navView.menu.findItem(R.id.menu_my_account)?.isVisible= true
        binding.navView.menu.findItem(R.id.menu_radio)?.isVisible= true
        binding.navView.menu.findItem(R.id.menu_tv)?.isVisible= true        
        binding.navView.menu.findItem(R.id.menu_video_club)?.isVisible= true
        binding.navView.menu.findItem(R.id.menu_highlights)?.isVisible= true
        binding.navView.menu.findItem(R.id.menu_our_arena)?.isVisible= true
        binding.navView.menu.findItem(R.id.menu_avatar)?.isVisible= false
        binding.navView.setNavigationItemSelectedListener(this)

        // Intent extras are read first, so saved instance state read below replaces them after a
        // recreation.
        val extras = intent.extras
        if (extras != null) {
            selectedGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                extras.getParcelable("group", ChannelGroup::class.java)
            else
                extras.getParcelable<Parcelable>("group") as? ChannelGroup
            channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                extras.getParcelable("channel", Channel::class.java)
            else
                extras.getParcelable<Parcelable>("channel") as? Channel
            programme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                extras.getParcelable("programme", ChannelEpgProgramme::class.java)
            else
                extras.getParcelable<Parcelable>("programme") as? ChannelEpgProgramme
            
            // after reading the data from the extras we remove them, storing old data should not happen
            intent.removeExtra("programme")
            // channel and group stay in the intent, so later recreations still read them from the
            // extras.
            intent.removeExtra("requested_time")
        }

        // restore saved instance state.
        if (savedInstanceState != null) {
            // Values saved in onSaveInstanceState replace those taken from the extras.
            selectedGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable("group", ChannelGroup::class.java)
            else
                savedInstanceState.getParcelable<Parcelable>("group") as? ChannelGroup
            channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable("channel", Channel::class.java)
            else
                savedInstanceState.getParcelable<Parcelable>("channel") as? Channel
            programme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable("programme", ChannelEpgProgramme::class.java)
            else
                savedInstanceState.getParcelable<Parcelable>("programme") as? ChannelEpgProgramme
            // timelineHandler reads its own state back from the same bundle.
            timelineHandler.restoreFrom(savedInstanceState)
            // The saved time is used only when both keys exist; otherwise the start time is reset
            // to cetNowTime().
            castingStartedTime = if (savedInstanceState.containsKey("programme") && savedInstanceState.containsKey("requested_time")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    savedInstanceState.getSerializable("casting_started_time", DateTime::class.java)
                else
                    savedInstanceState.getSerializable("casting_started_time") as? DateTime
            } else {
                cetNowTime()
            }
        }
        
        // With no channel yet, the choice of fragment is left to fragmentProvider.getFragment with
        // the preferences.
        showFragment(fragmentProvider.getFragment(prefs, channel))
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu items for use in the action bar
        menuInflater.inflate(R.menu.menu_channel, menu)
        
        // The first inflated item is always shown in the action bar.
        menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        
        // Store the favorite i-cons for later use -like refresh on change
        favoriteMenuItem = menu.findItem(R.id.action_favorite)
        if (favoriteMenuItem != null) {
            updateFavoriteMenuItem(favoriteMenuItem!!, channel)
        }
        
        // Store the epgModeItem i-con for use -show Epg/Channels
        val epgModeItem = menu.findItem(R.id.action_switch)
        // The icon follows the same rule as the fragment choice: the TV icon only in EPG mode on a
        // channel that provides EPG.
        if (prefs.isEpgMode && channel?.epgProvided == true) {
            epgModeItem.setIcon(R.drawable.ic_tv_icon)
        } else {
            epgModeItem.setIcon(R.drawable.ic_epg_icon)
        }
        
        // The cast button and its route selector are set up only when Google Cast is supported;
        // setupCastButton then gets null otherwise.
        if (googleServicesManager.isGoogleCastSupported()) {
            // Add cast menu item to the action bar
            castMenuItem = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_item)
            val mediaRouteActionProvider = MenuItemCompat.getActionProvider(castMenuItem!!) as MediaRouteActionProvider
            val selector = mediaSelector
            if (selector != null) {
                mediaRouteActionProvider.setRouteSelector(selector)
            }
            // Route choices open the app's own Chromecast dialog.
            mediaRouteActionProvider.dialogFactory = ChromecastRouteDialogFactory()
        }
        googleServicesManager.setupCastButton(castMenuItem)
        return true
    }
    
    /**
     * Handles the selections of the navigation drawer
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // keep the TV item checked
        binding.navView.setCheckedItem(R.id.menu_tv)
        // Close the navigation drawer before continuing
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        // Unknown ids do nothing, and the handler returns true for every item.
        when (item.itemId) {
            R.id.menu_home -> Navigation.navigateToHomeActivity(this)
            R.id.menu_info -> Navigation.navigateToInfoActivity(this)
            R.id.menu_radio -> Navigation.navigateToRadioListActivity(this)
            R.id.menu_settings -> Navigation.navigateToSettingsActivity(this)
            R.id.menu_shop -> StoreInfoDialogFragment.newInstance().show(supportFragmentManager, "storeInfoDialogFragment")
            // Logging out happens only after the info dialog is confirmed.
            R.id.menu_logout -> dialog = DialogManager.showInfo(this, getString(R.string.logout_message), true) { callLogout() }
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
     * Handles an EPG response for the current channel and takes over its current programme
     * unless the programme is to be kept
     */
    override fun onEpgProgrammeResponse(resource: DataResource<Pair<EpgDataEntry, Channel>, ResourceError>) {
        // Loading, Error and UnknownError are ignored; only a Success for the current channel
        // changes state.
        when (resource) {
            is DataResource.Loading -> {
            }
            is DataResource.Success -> {
                // If the response is for another channel then we are in a channel switching process and we want to ignore it
                if (channel?.id != resource.body.second.id) {
                    // A response for another channel belongs to an earlier request, made before
                    // the last channel switch.
                    return
                }
                // keepProgramme holds for one response only. Example: the player returns programme
                // P, so keepProgramme is true; the next response keeps P and clears the flag, and
                // the one after takes the live programme with requestedTime set to now.
                programme = if (keepProgramme) {
                    keepProgramme = false
                    programme
                } else {
                    requestedTime = cetNowTime()
                    resource.body.first.epgCacheEntry.currentProgramme
                }
                if (programme != null) {
                    // if we have a programme we calculate the time windows
                    timelineHandler.setTimesForProgramme(programme, requestedTime)
                } else {
                    // if there's no programme and Epg is the active fragment, switch to channel list
                    if (fragmentProvider.isEpgActive()) {
                        // The EPG view needs a programme, so the channel list is shown and the
                        // preference is reset.
                        showFragment(fragmentProvider.getChannelsFragment(channel))
                        prefs.isEpgMode = false
                    }
                }
                // either way update the lists to show the proper programme highlighted
                fragmentProvider.updateLists(channel, programme)
            }
            is DataResource.Error -> {
            }
            is DataResource.UnknownError -> {
            }
        }
    }
    
    
    /**
     * Handles the play url response: shows an error, the expired dialog or starts the playback
     * @param resource -Contains the url and the Programme times, used to play the content
     */
    override fun onPlayLinkResponse(resource: DataResource<PlayChannelSuccess, ResourceError>) {
        // Loading is ignored, an error shows a dialog that logs out, and a success either starts
        // the EPG and timeline or reports an expired subscription.
        when (resource) {
            is DataResource.Loading -> Unit // ignore any progress updates
            is DataResource.Success -> {
                val resultBody = resource.body
                // A response-level error logs out once the dialog is dismissed, like a transport
                // error.
                if (resultBody.error != null) {
                    dialog = DialogManager.showError(
                            this,
                            resource.body.error?.message
                    ) { _, _ -> callLogout() }
                } else {
                    // An empty stream URL counts as an expired subscription; the dialog is skipped
                    // when the activity is finishing.
                    if (resultBody.playUrlResponse.streamUrl == "") {
                        if (!isFinishing) {
                            dialog = DialogManager.showExpired(
                                    this,
                                    getString(R.string.subscription_expired)
                            ) { openAccountManagementMenu() }
                        }
                    } else {
                        // The EPG answer comes back in onEpgProgrammeResponse, and timelineHandler
                        // gets the play data, from which playback follows through
                        // onTimelineAction.
                        epgViewModel.getEpgFor(channel, false)
                        timelineHandler.onPlayDataApiResponse(channel, resultBody)
                    }
                }
            }
            is DataResource.Error -> dialog = DialogManager.showError(
                    this,
                    resource.body?.message) { _, _ -> callLogout() }
            is DataResource.UnknownError -> Timber.d("NetworkError")
        }
    }
    
    /**
     * Each chat callback shows the matching chat fragment for the channel through showFragment.
     */
    override fun openChatMain(channel: Channel?) {
        showFragment(fragmentProvider.getChatMainFragment(channel))
    }
    
    override fun openChatJoin(channel: Channel?) {
        showFragment(fragmentProvider.getChatJoinFragment(channel))
    }
    
    override fun openChatCreate(channel: Channel?) {
        showFragment(fragmentProvider.getChatCreateFragment(channel))
    }
    
    override fun openChatList(channel: Channel?) {
        showFragment(fragmentProvider.getChatListFragment(channel))
    }
    
    companion object {
        /**
         * A null channel is treated as not a favourite, so the item shows the unselected icon and
         * the add title.
         */
        private fun updateFavoriteMenuItem(menuItem: MenuItem, channel: Channel?) {
            if (channel?.favorite == true) {
                menuItem.setIcon(R.drawable.ic_favorite_selected)
                menuItem.setTitle(R.string.remove_text)
            } else {
                menuItem.setIcon(R.drawable.ic_favorite_unselected)
                menuItem.setTitle(R.string.add_text)
            }
        }
        
        // Indexes
        const val INITIAL_INDEX = 0
    }
}
