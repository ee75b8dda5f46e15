/*
 * Shows radio stations in tabs by group, plays the tapped station's stream and lets the user mark
 * stations as favourites. Three view models feed LiveData observers registered in onCreate: one
 * loads the groups, one saves favourite changes, one activates promo codes. The activity keeps the
 * current groups, the selected group and the playing item, and passes radio lists and play state
 * to RadioListAdapter. A single ExoPlayer is created on play and released on stop, on pause and on
 * refresh, and the activity listens to it for stream metadata and errors.
 */
package com.zenvelio.iptv.front.radio

import android.app.SearchManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.radio.RadioGroup
import com.zenvelio.iptv.data.models.radio.RadioListItem
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.viewmodels.radio.RadioGroupsViewModel
import com.zenvelio.iptv.data.viewmodels.radio.RadioUpdateViewModel
import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel
import com.zenvelio.iptv.databinding.ActivityRadioListBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.AppNetworkInfo
import com.zenvelio.iptv.shared.utils.addDecoration
import com.zenvelio.iptv.utils.getRadioGroupName
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The whole class is marked with Media3's UnstableApi because it calls player APIs under that
 * annotation.
 */
@UnstableApi
class RadioListActivity : AppBaseActivity(), SwitchRadioGroupFragment.OnGroupChangedListener,
    NavigationView.OnNavigationItemSelectedListener, Player.Listener {
    private lateinit var binding: ActivityRadioListBinding
    private val radioGroupsViewModel: RadioGroupsViewModel by viewModel()
    private val radioUpdateViewModel: RadioUpdateViewModel by viewModel()
    private val activatePromoCodeViewModel: ActivatePromoCodeViewModel by viewModel()

    /**
     * Created in onCreate with a callback that passes each play or favourite tap to
     * onPlayButtonClicked.
     */
    private var adapter: RadioListAdapter? = null

    /**
     * The station now playing, or null when nothing plays; a tap on a station is compared to it by
     * name.
     */
    private var playingItem: RadioListItem? = null

    /**
     * The item whose favourite flag was flipped and is waiting on the save result, so
     * handleRadioUpdate can flip it back if the save fails.
     */
    private var favouriteItem: RadioListItem? = null

    /**
     * Null whenever no stream plays; initPlayer creates it and releasePlayer releases it and nulls
     * it again.
     */
    private var player: ExoPlayer? = null

    /**
     * Media item index saved by releasePlayer and used by initPlayer as the start position of the
     * next player.
     */
    private var lastPosition: Int = NO_POSITION
    /**
     * Matched by id, not by identity, when lists are reloaded, so it stays valid after groups is
     * replaced.
     */
    private var selectedGroup: RadioGroup? = null
    private var selectedTab: Int = 0

    /**
     * Holds the latest groups from either view model; populateTabs replaces it with the
     * locale-sorted list when tabs are first built.
     */
    var groups: MutableList<RadioGroup> = mutableListOf()

    companion object {
        const val NO_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRadioListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same callback serves both play taps and favourite taps, told apart by the update
        // flag.
        adapter = RadioListAdapter { item, position, update ->
            onPlayButtonClicked(item, position, update)
        }
        setSupportActionBar(binding.contentRadio.radioActivityToolbar)
        binding.contentRadio.toolbarIcon.visibility = View.VISIBLE
        // Clears the action bar title; the custom toolbar icon is shown instead and the title view
        // is hidden.
        title = null
        binding.contentRadio.toolbarTitle.visibility = View.GONE
        // Links the drawer to the toolbar so the toolbar's navigation button opens and closes it.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.contentRadio.radioActivityToolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // Shop and avatar entries are hidden in this screen's drawer and the other sections are
        // shown.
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
        binding.contentRadio.radioList.layoutManager = LinearLayoutManager(this)
        binding.contentRadio.radioList.adapter = adapter
        binding.contentRadio.radioList.addDecoration()
        // All three observers are bound to this activity's lifecycle, so results are only handled
        // while it is started.
        radioUpdateViewModel.radio.observe(this) { handleRadioUpdate(it) }
        radioGroupsViewModel.groups.observe(this) { handleRadioGroupsUpdate(it) }
        activatePromoCodeViewModel.data.observe(this) { handlePromoCodeResponse(it) }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Radio stays the checked entry whichever item was tapped, since this screen is the radio
        // section.
        binding.navView.setCheckedItem(R.id.menu_radio)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.menu_home -> {
                Navigation.navigateToHomeActivity(this)
            }

            R.id.menu_tv -> {
                Navigation.navigateToMainActivity(
                    this@RadioListActivity,
                    false
                )
            }

            R.id.menu_info -> {
                Navigation.navigateToInfoActivity(this)
            }

            R.id.menu_settings -> {
                Navigation.navigateToSettingsActivity(this)
            }

            R.id.menu_video_club -> {
                Navigation.navigateToVodHomeActivity(this)
            }

            R.id.menu_shop -> {
                StoreInfoDialogFragment.newInstance()
                    .show(supportFragmentManager, "storeInfoDialogFragment")
            }

            R.id.menu_logout -> {
                dialog = DialogManager.showInfo(
                    this,
                    getString(R.string.logout_message),
                    true
                ) { callLogout() }

            }

            R.id.menu_contact -> {
                Navigation.navigateToContactActivity(this)
            }

            R.id.menu_promo_code -> {
                dialog =
                    DialogManager.showInputPromoCodeDialog(this) { code ->
                        activatePromoCodeViewModel.activateBy(code)
                    }
            }
            R.id.menu_my_account -> {
                openAccountManagementMenu()
            }
            R.id.menu_highlights -> {
                Navigation.navigateToHighlightsActivity(this)
            }
            R.id.menu_our_arena -> {
                Navigation.navigateToOurArenaActivity(this)
            }
            R.id.menu_avatar -> {
                Navigation.navigateToAvatarArenaActivity(this)
            }
        }
        // Returns true for every item, including ones with no branch, so the tap always counts as
        // handled.
        return true
    }

    /**
     * Only a success is acted on; loading and failure results leave the screen unchanged.
     */
    private fun handlePromoCodeResponse(resource: DataResource<ErrorResponse, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                // Drops the promo code saved at registration once a code has been accepted.
                prefs.remove("promo_code_on_register")
                // The dialog gets the message and server code carried in the response's error
                // field, or -1 when there is no code, and its action reloads all data.
                dialog = DialogManager.showPromoCodeAcceptedDialog(
                    this,
                    resource.body.error?.message,
                    resource.body.error?.serverErrorCode?.toValue() ?: -1
                ) { refreshData() }
            }

            is DataResource.Loading -> {
            }

            is DataResource.Error -> {
            }

            is DataResource.UnknownError -> {
            }
        }
    }

    /**
     * Switches between the loading view and the list view, and hands successful results to
     * populateTabs.
     */
    private fun handleRadioGroupsUpdate(resource: DataResource<List<RadioGroup>, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                binding.contentRadio.radioActivityAppBarLayout.visibility = View.VISIBLE
                binding.contentRadio.radioActivityLoading.visibility = View.GONE
                binding.contentRadio.radioActivityTabLayout.visibility = View.VISIBLE
                binding.contentRadio.radioList.visibility = View.VISIBLE
                populateTabs(resource.body)
            }

            is DataResource.Loading -> {
                binding.contentRadio.radioActivityAppBarLayout.visibility = View.GONE
                binding.contentRadio.radioActivityTabLayout.visibility = View.GONE
                binding.contentRadio.radioList.visibility = View.GONE
                binding.contentRadio.radioActivityLoading.visibility = View.VISIBLE
                // While loading, the app bar, tabs and list are hidden and only the loading view
                // with its text is shown.
                binding.contentRadio.radioActivityLoading.setLoadingText(R.string.loading_ratios_text)
            }

            is DataResource.Error -> {
                binding.contentRadio.radioActivityAppBarLayout.visibility = View.VISIBLE
                if (resource.body?.message != null) {
                    val message = resource.body?.message
                    binding.contentRadio.radioActivityLoading.visibility = View.GONE
                    dialog = DialogManager.showError(this, message)
                } else {
                    showErrorDialog(resource.body?.message)
                }
            }

            is DataResource.UnknownError -> {
                showErrorDialog(resource.error?.message)
            }
        }
    }

    /**
     * Handles the result of saving a favourite, which comes back as the full group list.
     */
    private fun handleRadioUpdate(resource: DataResource<List<RadioGroup>, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                groups.clear()
                groups.addAll(resource.body)
                // The selected group is found again by id in the new list so the adapter shows its
                // current radios; if it is gone the adapter keeps its old list.
                groups.firstOrNull { it.id == selectedGroup?.id }?.let {
                    selectedGroup = it
                    adapter?.updateRadios(it.radios)
                }
            }

            is DataResource.Loading -> {
            }

            is DataResource.Error -> {
            }

            is DataResource.UnknownError -> {
                // On an unknown error the favourite flip done in onPlayButtonClicked is undone, so
                // the list shows the stored value again.
                favouriteItem?.radio?.apply { favorite = !favorite }
                favouriteItem = null
                // The whole list is redrawn because the changed item's position is not kept here.
                adapter?.notifyDataSetChanged()
                showErrorDialog(resource.error?.message)
            }
        }
    }

    private fun onPlayButtonClicked(item: RadioListItem, position: Int, update: Boolean) {
        // A position of -1 means the tapped row no longer has an adapter position, so the tap is
        // ignored.
        if (position == -1) return
        // An update click flips the station's favourite and asks the view model to store it; the
        // result arrives in handleRadioUpdate and nothing is played.
        if (update) {
            favouriteItem = item
            radioUpdateViewModel.update(item.radio.apply { favorite = !favorite }, position)
            return
        }
        // The media source is built before the branch, though only the start branch uses it.
        val source = exoHelper.progressiveMediaSource(Uri.parse(item.radio.radioUrl))
        if (playingItem != null && playingItem?.radio?.name == item.radio.name) {
            // The playing station was tapped again: stop it
            releasePlayer()
            playingItem = null
            adapter?.setPlaying(item.radio.name!!, position)
            binding.contentRadio.radioList.keepScreenOn = false
        } else {
            // Any other playing stream is released first, so at most one player exists.
            if (playingItem != null) {
                releasePlayer()
            }
            playingItem = item
            // initPlayer sets playWhenReady, so playback starts as soon as prepare has buffered
            // the stream.
            initPlayer()
            player?.setMediaSource(source)
            player?.prepare()
            adapter?.setPlaying(item.radio.name!!, position)
            // The screen stays on while a stream plays and is allowed to sleep again when it
            // stops.
            binding.contentRadio.radioList.keepScreenOn = true
        }
    }

    /**
     * Clears the cached groups and the database, stops playback, then loads the groups again; the
     * result comes back through handleRadioGroupsUpdate.
     */
    private fun refreshData() {
        cachedData.updateGroups(emptyList(), false)
        cleanupViewModel.clearDb()
        adapter?.resetPlaying()
        releasePlayer()
        radioGroupsViewModel.getRadioGroups()
    }

    private fun populateTabs(radio: List<RadioGroup>) {
        // With fewer than two groups the user is sent to the billing package screen with the
        // partner id and the value 2, and no tabs are built.
        if(radio.size <2){
            Navigation.navigateToBillingPackageActivity(
                this,
                prefs.partnerId,
                2
            )
        }else{
            groups.clear()
            groups.addAll(radio)
            if (groups.isEmpty()) {
                if (!AppNetworkInfo.isInternetAvailable(applicationContext)) {

                    dialog = DialogManager.showOfflineDialog(this) { refreshData() }
                } else {
                    radioGroupsViewModel.getRadioGroups()
                }
            } else {
                // Tabs are built only once; later loads, such as the one in every onResume, keep
                // the existing tabs and only refresh groups and the adapter.
                if (binding.contentRadio.radioActivityTabLayout.tabCount == 0) {
                    val sortedGroups = mutableListOf<RadioGroup>()
                    // The group of the user's own country comes first
                    val selectedLocale: String = when (prefs.locale) {
                        "bs_BA" -> "Bosna i Hercegovina"
                        "hr_HR" -> "Hrvatska"
                        "mk_MK" -> "Makedonija"
                        "sr_RS" -> "Srbija"
                        else -> "Ostalo"
                    }
                    // Example: with locale hr_HR the group named Hrvatska goes first, then all
                    // other groups in their received order; with an unlisted locale the group
                    // named Ostalo goes first.
                    groups.firstOrNull {
                        it.name == selectedLocale
                    }?.let {
                        sortedGroups.add(it)
                    }
                    groups.filter { it.name != selectedLocale }.forEach {
                        sortedGroups.add(it)
                    }

                    for (p in sortedGroups) {
                        val view = LayoutInflater.from(this)
                            .inflate(R.layout.group_tab_layout, null)
                        // Each tab uses a custom view whose text comes from getRadioGroupName, and
                        // the group itself is stored as the tab's tag so a selection can find its
                        // radios.
                        view.findViewById<TextView>(R.id.tabText)!!.text =
                            getRadioGroupName(p.name)
                        // The first sorted group becomes the default selection only when nothing
                        // was selected before.
                        if (selectedGroup == null) {
                            selectedGroup = p
                        }
                        val tab =
                            binding.contentRadio.radioActivityTabLayout.newTab()
                                .setCustomView(view)
                                .setTag(p)
                        binding.contentRadio.radioActivityTabLayout.addTab(tab)
                    }

                    // groups is replaced with the sorted list, so groups and the tabs are in the
                    // same order.
                    groups = sortedGroups
                }
                // Records the current tab before the listener is added and again on each
                // selection.
                selectedTab = binding.contentRadio.radioActivityTabLayout.selectedTabPosition
                binding.contentRadio.radioActivityTabLayout.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        selectedTab = binding.contentRadio.radioActivityTabLayout.selectedTabPosition
                        // The tag set when the tab was built gives back the group, which
                        // onGroupChanged resolves by id.
                        onGroupChanged(tab.tag as RadioGroup?)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }

                })
                // Fills the list for the selected group, whether tabs were just built or already
                // existed.
                onGroupChanged(selectedGroup)
            }
        }

    }

    /**
     * Also called by SwitchRadioGroupFragment through OnGroupChangedListener.
     */
    override fun onGroupChanged(group: RadioGroup?) {
        selectedGroup = group
        // The radios come from the entry in groups with the same id, not from the passed object,
        // so the adapter gets the latest list; a null or unknown group only updates selectedGroup.
        groups.firstOrNull { it.id == group?.id }?.let {
            adapter?.setRadios(it.radios)
        }
    }

    /**
     * Stream metadata may have several entries; each IcyInfo entry is passed to the adapter on the
     * main thread, as the adapter updates views.
     */
    override fun onMetadata(metadata: Metadata) {
        for (i in 0 until metadata.length()) {
            val entry = metadata.get(i)
            if (entry is IcyInfo) {
                runOnUiThread {
                    adapter?.updateCurrentlyPlaying(entry)
                }
            }
        }
        super.onMetadata(metadata)
    }

    override fun onResume() {
        super.onResume()
        binding.navView.setCheckedItem(R.id.menu_radio)
        // Groups are reloaded on every resume; populateTabs keeps the tabs built on the first
        // load.
        radioGroupsViewModel.getRadioGroups()
    }

    /**
     * Does nothing if a player exists; otherwise gets one from exoHelper and registers this
     * activity for its metadata and errors.
     */
    private fun initPlayer() {
        if (player == null) {
            val p = exoHelper.getVideoPlayerInstance()
            p.addListener(this)
            try {
                // Starts at the media item index saved by the last releasePlayer; if that index is
                // not valid for the new player, the default position of the default item is used.
                p.seekToDefaultPosition(lastPosition)
            } catch (e: IllegalSeekPositionException) {
                p.seekToDefaultPosition()
            }
            p.playWhenReady = true
            player = p
        }
    }


    private fun showErrorDialog(message: String?) {
        binding.contentRadio.radioActivityLoading.visibility = View.GONE
        dialog = DialogManager.showError(this, message)
    }

    /**
     * Saves the current media item index before release, since the player can't be used after
     * release; e.g. a player with one source saves 0.
     */
    private fun releasePlayer() {
        player?.let {
            lastPosition = it.currentMediaItemIndex
            it.release()
        }
        player = null
    }

    /**
     * Playback stops whenever the screen is not in front, and the adapter's play state is reset to
     * match.
     */
    override fun onPause() {
        super.onPause()
        adapter?.resetPlaying()
        releasePlayer()
        playingItem = null
        binding.contentRadio.radioList.keepScreenOn = false
    }

    /**
     * Builds the search box in the toolbar; each typed change filters the station list through the
     * adapter's filter.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_radio_list, menu)
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchViewMenuItem = menu.findItem(R.id.menuItemSearch)
        // The menu resource has to give this item a SearchView action view, or the cast throws.
        val searchView = searchViewMenuItem.actionView as SearchView
        val componentName = componentName
        val searchableInfo = searchManager.getSearchableInfo(componentName)
        searchView.setSearchableInfo(searchableInfo)
        searchView.setIconifiedByDefault(true)
        searchViewMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                // Expanding the item opens the search field at once instead of only showing its
                // icon.
                searchView.setIconified(false)
                return true
            }

            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                searchView.clearFocus()
                return true
            }
        })
        // Opening search hides the other toolbar items and the toolbar icon so the field has room.
        searchView.setOnSearchClickListener {
            setMenuItemsVisible(menu, searchViewMenuItem, false)
        }
        searchView.setOnCloseListener {
            searchView.clearFocus()
            searchViewMenuItem.collapseActionView()
            setMenuItemsVisible(menu, searchViewMenuItem, true)
            // Returning false lets the SearchView run its own close handling after the menu is
            // restored.
            false
        }
        searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves a submitted query to the SearchView's default handling;
                // filtering already happens on each change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return true
            }
        })
        searchViewMenuItem.actionView = searchView
        return true
    }

    /**
     * Shows or hides every menu item except the given one; restoring also calls
     * invalidateOptionsMenu, so the menu is rebuilt through onCreateOptionsMenu.
     */
    fun setMenuItemsVisible(menu: Menu, currentItem: MenuItem, visible: Boolean) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item !== currentItem) {
                item.isVisible = visible
            }
        }
        if (visible) {
            invalidateOptionsMenu()
            binding.contentRadio.toolbarIcon.visibility = View.VISIBLE
        } else {
            binding.contentRadio.toolbarIcon.visibility = View.GONE
        }
    }

    /**
     * Items with no branch go to the base class; all handled items return true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.menu_tv -> {
                Navigation.navigateToMainActivity(this@RadioListActivity, false)
            }

            R.id.menu_info -> {
                Navigation.navigateToInfoActivity(
                    this
                )
            }

            R.id.menu_settings -> {
                Navigation.navigateToSettingsActivity(
                    this
                )
            }

            R.id.menu_shop -> {
                StoreInfoDialogFragment.newInstance()
                    .show(supportFragmentManager, "storeInfoDialogFragment")
            }

            R.id.menu_logout -> {
                dialog = DialogManager.showInfo(
                    this,
                    getString(R.string.logout_message),
                    true
                ) { callLogout() }
            }
            R.id.menu_highlights -> {
                Navigation.navigateToHighlightsActivity(this)
            }
            R.id.menu_our_arena -> {
                Navigation.navigateToOurArenaActivity(this)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * A back press first closes an open drawer; only with the drawer closed does it leave the
     * screen.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Playback errors show their message as a long toast, and nothing is shown when the error has
     * no message; the player is not released here.
     */
    override fun onPlayerError(error: PlaybackException) {

        if(error.message!=null) {
            val text = error.message
            val duration = Toast.LENGTH_LONG
            val toast = Toast.makeText(this, text, duration)
            toast.show()
        }
    }
}
