package com.zenvelio.iptv.front.main

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.media3.common.util.UnstableApi
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.viewmodels.channel.ChannelGroupsViewModel
import com.zenvelio.iptv.data.viewmodels.channel.ChannelPlayUrlViewModel
import com.zenvelio.iptv.data.viewmodels.channel.ChannelUpdateViewModel
import com.zenvelio.iptv.data.viewmodels.channel.ChannelsEpgViewModel
import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel
import com.zenvelio.iptv.databinding.ActivityMainBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.main.listings.ChannelListingsAdapter
import com.zenvelio.iptv.front.main.listings.ChannelListingsViewHolder
import com.zenvelio.iptv.front.main.previews.ChannelPreviewViewHolder
import com.zenvelio.iptv.front.main.previews.ChannelPreviewsAdapter
import com.zenvelio.iptv.front.main.sync.ListsScrollSyncHelper
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.AppNetworkInfo
import com.zenvelio.iptv.shared.utils.InAppUpdate
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.hideSoftKeyboard
import com.zenvelio.iptv.utils.getChannelGroupName
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.LinkedHashMap

@UnstableApi
class MainActivity
    : AppBaseActivity()
    , TabLayout.OnTabSelectedListener
    , NavigationView.OnNavigationItemSelectedListener
    , ChannelPreviewsAdapter.Callback {

    // region fields
    internal var selectedGroup: ChannelGroup? = null

    internal var listingsAdapter: ChannelListingsAdapter? = null
    internal var previewsAdapter: ChannelPreviewsAdapter? = null

    internal var scrollSyncHelper: ListsScrollSyncHelper? = null

    internal var selectedChannelPosition: Int = 0
    private var selectedGroupPosition: Int = 0
    private var returnedFromAction: Boolean = false

    private var searchView: SearchView? = null

    private var muteMenuItem: MenuItem? = null
    internal lateinit var binding: ActivityMainBinding
    private lateinit var inAppUpdate: InAppUpdate

    internal val epgViewModel: ChannelsEpgViewModel by viewModel()
    private val groupsViewModel: ChannelGroupsViewModel by viewModel()
    private val playUrlViewModel: ChannelPlayUrlViewModel by viewModel()
    private val channelUpdateViewModel: ChannelUpdateViewModel by viewModel()
    private val promoCodeViewModel: ActivatePromoCodeViewModel by viewModel()

    // Shared by both adapters, which get this same map in onCreate. Entries are keyed by channel
    // and cleared when the selected group's channels are replaced, so EPG from an old list is not
    // shown.
    internal val epgByChannel = LinkedHashMap<Channel, ChannelEpgProgramme?>()
    // endregion

    // region private methods
    private fun addTabs(tabLayout: TabLayout?) {
        tabLayout?.removeAllTabs()
        for (group in cachedData.tvGroups) {
            val contentType = group.typeVodContent
            // protected groups without channels are hidden unless adult content is allowed
            if (contentType != null && contentType.isProtected && !prefs.adultAllowed && group.channels.isEmpty()) {
                continue
            }
            val view = LayoutInflater.from(this).inflate(R.layout.group_tab_layout, null)
            view.findViewById<TextView>(R.id.tabText).text = getChannelGroupName(group.name)
            // Only the first tab actually added becomes the default group, and only when nothing
            // is selected yet. A hidden protected group is never chosen.
            if (selectedGroup == null) {
                selectedGroup = group
            }
            // The tag carries the group so that onTabSelected can read it back with a cast to
            // ChannelGroup.
            tabLayout?.addTab(tabLayout.newTab().setCustomView(view).setTag(group))
        }
    }

    internal fun handlePromoCodeResponse(resource: DataResource<ErrorResponse>) {
        when (resource) {
            is DataResource.Success -> {
                prefs.remove("promo_code_on_register")
                setDialog(
                    DialogManager.showPromoCodeAcceptedDialog(
                        this,
                        resource.body.error?.message,
                        resource.body.error?.serverErrorCode?.toValue() ?: -1
                    ) { refreshData() }
                )
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> {}
            is DataResource.UnknownError -> {}
        }
    }

    private fun onGroupsUpdated(groups: List<ChannelGroup>) {
        cachedData.tvGroups.clear()
        cachedData.tvGroups.addAll(groups)
        // If no group has the selected id, updatedGroup is null.
        val updatedGroup = groups.firstOrNull { group ->
            val current = selectedGroup
            current != null && group.id == current.id
        }
        // If nothing was selected, both sides are null and count as equal, so the listings get
        // null channels and the EPG map is cleared. If a group was selected but is no longer
        // present, nothing is updated.
        if (updatedGroup?.id == selectedGroup?.id) {
            selectedGroup = updatedGroup
            listingsAdapter?.updateChannels(updatedGroup?.channels)
            epgByChannel.clear()
        }
    }

    private fun refreshData() {
        // saveState also stores returnedFromAction as true. When the groups observer rebuilds the
        // tabs and reselects one, onTabSelected then keeps the saved channel position instead of
        // resetting it to 0.
        cachedData.tvGroups.clear()
        saveState()
        groupsViewModel.getGroupsWithChannels(prefs.adultAllowed)
    }

    private fun selectTabAt(position: Int) {
        // getTabAt returns null when the position is out of range, for example -1 when no tab was
        // selected.
        val tab = binding.content.mainActivityTabLayout.getTabAt(position)
        // Posted so that the selection runs after the tabs added by addTabs are in place.
        binding.content.mainActivityTabLayout.post {
            binding.content.mainActivityTabLayout.selectTab(tab)
        }
    }

    private fun setEpgFor(epgForChannel: Pair<ChannelEpgProgramme?, Channel>) {
        if (listingsAdapter != null && previewsAdapter != null) {
            // Stored even when no row for the channel is on screen, so adapters can bind it later
            // from the shared map.
            epgByChannel[epgForChannel.second] = epgForChannel.first
            val listingsHolder = binding.content.channelsList
                .findViewHolderForAdapterPosition(listingsAdapter!!.getPosition(epgForChannel.second)) as? ChannelListingsViewHolder
            val previewHolder = binding.content.channelPreviewList
                .findViewHolderForAdapterPosition(previewsAdapter!!.getPosition(epgForChannel.second)) as? ChannelPreviewViewHolder
            val epg = epgForChannel.first
            listingsHolder?.setEpgForChannel(epg)
            previewHolder?.setEpgForChannel(epg)
        }
    }

    private fun saveState() {
        // Taken from the tab layout, so this overwrites any group position restored from prefs.
        selectedGroupPosition = binding.content.mainActivityTabLayout.selectedTabPosition
        prefs.selectedChannelPosition = selectedChannelPosition
        prefs.selectedGroupPosition = selectedGroupPosition
        // Marks the next tab selection as a return, so onTabSelected keeps selectedChannelPosition
        // once.
        prefs.returnedFromAction = true
    }

    private fun setMenuItemsVisible(menu: Menu, searchItem: MenuItem, visible: Boolean) {
        for (itemPosition in 0 until menu.size()) {
            val item = menu.getItem(itemPosition)
            // The search item stays visible so its expanded view remains usable while the other
            // items are hidden.
            if (item != searchItem) {
                item.isVisible = visible
            }
        }
        if (visible) {
            binding.content.toolbarIcon.visibility = View.VISIBLE
            // Force refresh the toolbar menu
            invalidateOptionsMenu()
        } else {
            binding.content.toolbarIcon.visibility = View.GONE
        }
    }

    val mainHandler: Handler by lazy { Handler(mainLooper) }
    // Deferred filter pass with whatever query is current when it runs. onQueryTextChange reposts
    // it so it fires only 300 ms after the last keystroke.
    val runnable: Runnable = Runnable {
        listingsAdapter?.filter?.filter(searchView?.query.toString())
        previewsAdapter?.filter?.filter(searchView?.query.toString())
    }

    private fun updateMuteIcon(isMuted: Boolean) {
        muteMenuItem?.icon = if (isMuted) ContextCompat.getDrawable(this, R.drawable.ic_volume_enabled)!! else ContextCompat.getDrawable(this, R.drawable.ic_volume_disabled)!!
    }

    // endregion

    // region internal
    internal fun playChannel(channel: Channel, isMini: Boolean) {
        when {
            // Without a connection only an error dialog is shown and nothing is opened.
            !AppNetworkInfo.isInternetAvailable(this.applicationContext) -> {
                setDialog(
                    DialogManager.showError(
                        activity = this@MainActivity,
                        message = this@MainActivity.getString(R.string.error_no_internet_connection)
                    )
                )
            }
            isMini -> {
                when {
                    // On mobile data, playback starts only from the dialog's action, after the
                    // user confirms.
                    AppNetworkInfo.isConnectedAndMobileData(this.applicationContext) -> {
                        setDialog(
                            DialogManager.showConnectedToMobileDataDialog(
                                activity = this
                                , isMini = isMini
                                , action = {
                                    prefs.setEpgMode(false)
                                    Navigation.navigateToChannelPlayer(
                                        screen = this
                                        , selectedChannel = channel
                                        , selectedGroup = selectedGroup
                                        , selectedEpg = null
                                        , selectedTime = cetNowTime()
                                    )
                                }
                            )
                        )
                    }
                    else -> {
                        // The mini path turns EPG mode off before opening the player. The full
                        // path below opens the channel screen instead.
                        prefs.setEpgMode(false)
                        Navigation.navigateToChannelPlayer(
                            screen = this
                            , selectedChannel = channel
                            , selectedGroup = selectedGroup
                            , selectedEpg = null
                            , selectedTime = cetNowTime()
                        )
                    }
                }
            }
            else -> {
                when {
                    AppNetworkInfo.isConnectedAndMobileData(this.applicationContext) -> {
                        setDialog(
                            DialogManager.showConnectedToMobileDataDialog(
                                activity = this
                                , isMini = isMini
                                , action = {
                                    Navigation.navigateToChannelActivity(
                                        navigateFrom = this
                                        , selectedGroup = selectedGroup
                                        , selectedChannel = channel
                                        , selectedEpg = null
                                        , selectedTime = cetNowTime()
                                    )
                                }
                            )
                        )
                    }
                    else -> {
                        Navigation.navigateToChannelActivity(
                            navigateFrom = this
                            , selectedGroup = selectedGroup
                            , selectedChannel = channel
                            , selectedEpg = null
                            , selectedTime = cetNowTime()
                        )
                    }
                }
            }
        }
    }
    // endregion

    // region overrides
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so InAppUpdate can handle the result of the update flow it started.
        inAppUpdate.onActivityResult(requestCode, resultCode)
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START) else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.content.mainActivityToolbar)
        inAppUpdate = InAppUpdate(this) { setDialog(it) }
        lifecycle.addObserver(inAppUpdate)
        binding.content.toolbarIcon.visibility = View.VISIBLE
        title = null
        binding.content.toolbarTitle.visibility = View.GONE
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.content.mainActivityToolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // The helper asks for a play URL through this callback. The answer comes back through the
        // playUrl observer, which calls setPlayUrl.
        scrollSyncHelper = ListsScrollSyncHelper(applicationContext, prefs) { channel ->
            playUrlViewModel.getStreamUrl(false, channel)
        }.also {
            it.setLists(binding.content.channelsList, binding.content.channelPreviewList)
        }
        previewsAdapter = ChannelPreviewsAdapter(epgByChannel, this)
        listingsAdapter = ChannelListingsAdapter(
            epgByChannel,
            { channel -> onPlayPreviewClicked(channel) },
            { scrollSyncHelper?.goAndPlayAtPosition(selectedChannelPosition) },
            { channel -> showDetailsForPreview(channel) })

        binding.content.channelPreviewList.adapter = previewsAdapter
        binding.content.channelsList.adapter = listingsAdapter

        binding.navView.menu.findItem(R.id.menu_shop)?.isVisible = false
        binding.navView.menu.findItem(R.id.menu_home)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_my_account)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_radio)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_tv)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_video_club)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_highlights)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_our_arena)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_avatar)?.isVisible = false

        binding.navView.setNavigationItemSelectedListener(this)
        binding.content.mainActivityTabLayout.addOnTabSelectedListener(this)

        // observe data
        channelUpdateViewModel
            .channelGroups
            .observe(this) { groups -> onGroupsUpdated(groups) }
        playUrlViewModel
            .playUrl
            .observe(this) { url -> scrollSyncHelper?.setPlayUrl(url) }
        epgViewModel
            .data
            .observe(this) { epgForChannel -> setEpgFor(epgForChannel) }
        // Only Success rebuilds the cache and tabs. Loading and error states leave the current
        // tabs as they are.
        groupsViewModel
            .groups
            .observe(this) { resource ->
                if (resource is DataResource.Success) {
                    cachedData.tvGroups.clear()
                    cachedData.tvGroups.addAll(resource.body)
                    addTabs(binding.content.mainActivityTabLayout)
                    // Reselects the tab saved in selectedGroupPosition. The selection is posted,
                    // so it runs after the new tabs exist.
                    selectTabAt(selectedGroupPosition)
                }
            }
        promoCodeViewModel
            .data
            .observe(this) { resource -> handlePromoCodeResponse(resource) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager

        val item = menu.findItem(R.id.menuItemSearch)
        muteMenuItem = menu.findItem(R.id.menuItemMute)
        // Fails with a NullPointerException if menu_main has no media_route_item.
        menu.findItem(R.id.media_route_item).isVisible = false

        muteMenuItem?.setOnMenuItemClickListener {
            // The flag is toggled in prefs first, so the icon always reflects the stored value.
            prefs.isMuted = !prefs.isMuted
            updateMuteIcon(prefs.isMuted)
            true
        }
        updateMuteIcon(prefs.isMuted)

        val searchView = item.actionView as? SearchView
        this.searchView = searchView
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager?.getSearchableInfo(componentName))
            searchView.isIconifiedByDefault = true

            item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                    searchView.isIconified = false
                    return true
                }

                override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                    searchView.clearFocus()
                    return true
                }
            })

            // This listener call when click on search icon
            searchView.setOnSearchClickListener {
                setMenuItemsVisible(menu, item, false)
            }
            // This listener call when press on close icon
            searchView.setOnCloseListener {
                searchView.clearFocus()
                setMenuItemsVisible(menu, item, true)
                false
            }

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean = false

                override fun onQueryTextChange(newText: String): Boolean {
                    Timber.e(newText)
                    mainHandler.removeCallbacks(runnable)
                    // Filters right away for instant feedback. The delayed runnable filters again
                    // with the final query.
                    listingsAdapter!!.filter.filter(newText)
                    previewsAdapter!!.filter.filter(newText)
                    mainHandler.postDelayed(runnable, 300L)
                    return true
                }
            })

            item.actionView = searchView
        }

        return true
    }

    // Adapters are cleared and released before super.onDestroy, together with the scroll helper's
    // resources.
    override fun onDestroy() {
        listingsAdapter?.clear()
        listingsAdapter = null
        previewsAdapter?.clear()
        previewsAdapter = null
        prefs.remove(RETURNED_FROM_ACTION)
        binding.content.mainActivityTabLayout.removeOnTabSelectedListener(this)
        scrollSyncHelper?.cleanup()
        super.onDestroy()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // This screen is TV, so the TV entry stays checked whatever item was tapped.
        binding.navView.setCheckedItem(R.id.menu_tv)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.menu_home -> Navigation.navigateToHomeActivity(this)
            R.id.menu_radio -> Navigation.navigateToRadioListActivity(this)
            R.id.menu_info -> Navigation.navigateToInfoActivity(this)
            R.id.menu_settings -> Navigation.navigateToSettingsActivity(this)
            R.id.menu_shop -> StoreInfoDialogFragment.newInstance().show(supportFragmentManager, "storeInfoDialogFragment")
            R.id.menu_logout -> setDialog(
                DialogManager.showInfo(
                    activity = this@MainActivity,
                    message = this@MainActivity.getString(R.string.logout_message),
                    isCancelable = true,
                    action = {
                        Navigation.navigateToSignUpActivity(this)
                    }
                )
            )
            R.id.menu_video_club -> Navigation.navigateToVodHomeActivity(this)
            R.id.menu_contact -> Navigation.navigateToContactActivity(this)
            R.id.menu_my_account -> openAccountManagementMenu()
            R.id.menu_promo_code -> setDialog(
                DialogManager.showInputPromoCodeDialog(
                    activity = this@MainActivity
                    , action = { code -> promoCodeViewModel.activateBy(code) }
                )
            )
            R.id.menu_highlights -> Navigation.navigateToHighlightsActivity(this@MainActivity)
            R.id.menu_our_arena -> Navigation.navigateToOurArenaActivity(this@MainActivity)
            R.id.menu_avatar -> Navigation.navigateToAvatarArenaActivity(this@MainActivity)
        }

        // Returning true marks the item as handled for every id, including ids not listed above.
        return true
    }

    override fun onPause() {
        super.onPause()
        // The preview player is released on pause. onResume only marks the helper visible again.
        scrollSyncHelper?.visibleStatus(visible = false)
        scrollSyncHelper?.releasePlayer()
        // Cancels a pending filter pass so it doesn't run while the screen is paused.
        mainHandler.removeCallbacks(runnable)
        saveState()
    }

    override fun onPlayPreviewClicked(channel: Channel) {
        playChannel(channel, isMini = true)
        // Falls back to 0 when the previews adapter is gone.
        selectedChannelPosition = previewsAdapter?.getPosition(channel) ?: 0
    }

    override fun onResume() {
        super.onResume()
        scrollSyncHelper?.visibleStatus(visible = true)
        binding.navView.setCheckedItem(R.id.menu_tv)
        selectedChannelPosition = prefs.selectedChannelPosition
        selectedGroupPosition = prefs.selectedGroupPosition
        // Read before saveState below writes true again, so this holds the value left by the
        // previous pause or refresh.
        returnedFromAction = prefs.returnedFromAction
        binding.content.mainActivityLoading.visibility = View.GONE
        cachedData.tvGroups.clear()
        saveState()
        // Groups are reloaded on every resume. The observer rebuilds the tabs and reselects the
        // saved group.
        groupsViewModel.getGroupsWithChannels(prefs.adultAllowed)
        updateMuteIcon(prefs.isMuted)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The return flag is used up by one selection. Any later tab change starts at channel 0.
        if (returnedFromAction) {
            returnedFromAction = false
        } else {
            selectedChannelPosition = 0
        }

        val group = tab?.tag as ChannelGroup?

        // this method help to hide soft keyboard when user select different tab before close the Search views
        hideSoftKeyboard()

        // An open search is closed and its query cleared, so the new group's list is not shown
        // filtered.
        if (searchView?.isIconified == false) {
            searchView?.setQuery(Text.EMPTY, false)
            searchView?.isIconified = true
        }

        // The adapter swap is posted, so it runs after this callback returns and after
        // goAndPlayAtPosition below has been called.
        tab?.parent?.post {
            selectedGroup = group
            listingsAdapter?.updateChannels(group?.channels)
            previewsAdapter?.updateChannels(group?.channels)
        }

        scrollSyncHelper?.goAndPlayAtPosition(selectedChannelPosition)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun showDetailsForPreview(channel: Channel) {
        // Channels without EPG do nothing here. Only those with EPG open the full channel screen.
        if (channel.epgProvided) {
            playChannel(channel, isMini = false)
            selectedChannelPosition = previewsAdapter?.getPosition(channel) ?: 0
        }
    }
    // endregion

    companion object {
        const val RETURNED_FROM_ACTION = "returned_from_action"
    }
}
