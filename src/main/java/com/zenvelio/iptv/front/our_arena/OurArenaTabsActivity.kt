/*
 * Hosts the Our Arena screen: a drawer, a toolbar with search, filter and date actions, a tab per
 * sport, and a bottom bar that switches between an events list and a teams list. Creation asks the
 * sports view model for the sport list, and handleSportsResponse then builds the tabs, restores
 * the stored sport and bottom tab from prefs, and shows the matching fragment. Filter dialog
 * callbacks only store the chosen values in fields; onFilterFinished then asks the current
 * fragment to refresh. Search text is debounced on the main-thread handler and passed to whichever
 * fragment is in currentFragment. The tab listener and the bottom bar listener are attached only
 * after the first successful sports response, so restoring saved state does not trigger them.
 */
package com.zenvelio.iptv.front.our_arena

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.common.util.UnstableApi
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaAgeRangeResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaDivisionResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaLeagueResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaRoundResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaSportResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaSportsViewModel
import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel
import com.zenvelio.iptv.databinding.ActivityOurArenaTabsBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.our_arena.events.OurArenaEventsFragment
import com.zenvelio.iptv.front.our_arena.teams.OurArenaTeamsFragment
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.hideSoftKeyboard
import com.zenvelio.iptv.utils.getSportGroupNameFor
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.ActionRunnable
import unnamed.ArenaMenuClickListener
import unnamed.SearchCloseHandler
import unnamed.TaggedListenerAdapter

@UnstableApi class OurArenaTabsActivity
    : AppBaseActivity(), NavigationView.OnNavigationItemSelectedListener, TabLayout.OnTabSelectedListener,
    OurArenaFilterDialog.OurArenaFilterDialogCallback {

    companion object

    /* ************************************************************************
     * Data
     ************************************************************************ */

    @Suppress("JoinDeclarationAndAssignment")
    private lateinit var binding: ActivityOurArenaTabsBinding

    // Set from the selected tab's tag or from the restored sport in handleSportsResponse; the
    // setter is private, so outside code only reads it.
    var chosenSport: OurArenaSportResponse? = null
        private set
    // This field and the league, division and gender fields below are written by the filter dialog
    // callbacks and cleared together when the filter is reset.
    var chosenAge: OurArenaAgeRangeResponse? = null
        internal set
    var chosenLeague: OurArenaLeagueResponse? = null
        internal set
    var chosenDivision: OurArenaDivisionResponse? = null
        internal set
    var chosenGender: OurArenaGenderItem? = null
        internal set
    // Written only by onRoundSelected. A filter reset does not clear it, unlike the four fields
    // above.
    var chosenRound: OurArenaRoundResponse? = null
        private set

    // Assigned in showFragment before the transaction runs, so searches and refreshes are sent to
    // the new fragment even before it is attached.
    private var currentFragment: BaseFragment? = null
    // Dismissed and set to null in onPause.
    var filterDialog: OurArenaFilterDialog? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var searchView: SearchView? = null
    private var filterMenuItem: MenuItem? = null
    // Made visible only when the events tab is restored, because only the events list uses the
    // date range.
    internal var dateMenuItem: MenuItem? = null

    // Index 0 holds a placeholder for all sports, and each index matches the tab at the same
    // position in the tab layout.
    val sports = ArrayList<OurArenaSportResponse>()
    // Runs on the main looper, so posted search updates touch views and fragments on the UI
    // thread.
    val handler = Handler(Looper.getMainLooper())

    // The last applied query. It is re-applied on a tab change and passed to newly created
    // fragments.
    internal var searchQuery: String? = null

    // The default range runs from three months before to three months after cetNowTime, a
    // six-month window.
    var startDate: DateTime = cetNowTime().minusMonths(3)
    var endDate: DateTime = cetNowTime().plusMonths(3)

    /* ************************************************************************
     * ViewModels
     ************************************************************************ */

    private val sportsViewModel: OurArenaSportsViewModel by viewModel()
    private val promoCodeViewModel: ActivatePromoCodeViewModel by viewModel()

    /* ************************************************************************
     * Logic
     ************************************************************************ */

    @UnstableApi override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityOurArenaTabsBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.ourArenaActivityToolbar)
        supportActionBar?.title = ""

        binding.ourArenaActivityToolbar.navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.white), BlendModeCompat.SRC_ATOP)

        binding.toolbarTitle.text = getString(R.string.nasa_arena)

        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        drawerToggle?.isDrawerIndicatorEnabled = true
        drawerToggle?.setToolbarNavigationClickListener(null)
        drawerToggle = ActionBarDrawerToggle(this, binding.drawerLayout,
            binding.ourArenaActivityToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(drawerToggle!!)
        drawerToggle?.syncState()

        binding.navView.menu.findItem(R.id.menu_shop)?.isVisible = false
        binding.navView.menu.findItem(R.id.menu_home)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_my_account)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_radio)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_tv)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_highlights)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_video_club)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_our_arena)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_avatar)?.isVisible = false

        binding.navView.setNavigationItemSelectedListener(this)

        // The sports result goes to handleSportsResponse, which builds every tab and the first
        // fragment. Nothing is shown in the container until a Success arrives.
        sportsViewModel.data.observe(this) { handleSportsResponse(it) }

        sportsViewModel.getOurArenaSports()
        promoCodeViewModel.data.observe(this) { handlePromoCodeResponse(it) }
    }

    // Only a Success is handled. The code shown to the user falls back to -1 when the body has no
    // error or no server code.
    private fun handlePromoCodeResponse(resource: DataResource<ErrorResponse, ResourceError>) {
        if (resource is DataResource.Success) {
            // The stored register promo code is dropped once the server has answered, and its
            // answer is shown.
            prefs.remove("promo_code_on_register")
            val serverErrorCode = resource.body.error?.serverErrorCode?.toValue() ?: -1
            dialog = DialogManager.showPromoCodeAcceptedDialog(this, resource.body.error?.message, serverErrorCode) {}
        }
    }

    @UnstableApi override fun onResume() {
        super.onResume()
        binding.navView.setCheckedItem(R.id.menu_our_arena)
    }

    @UnstableApi override fun onPause() {
        super.onPause()

        // Dismissing here keeps the dialog from staying open while the activity is paused.
        // Clearing the reference drops the old dialog.
        filterDialog?.dismiss()
        filterDialog = null
    }

    /**
     * Toolbar callbacks
     */

    @UnstableApi override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // This can run before or after the sports response. handleSportsResponse sets dateMenuItem
        // visibility with a null-safe call, so it has no effect if the menu is not built yet.
        menuInflater.inflate(R.menu.our_arena_picker_menu, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager
        val searchMenuItem = menu?.findItem(R.id.our_arena_search)

        searchView = searchMenuItem?.actionView as? SearchView
        searchView?.setSearchableInfo(searchManager?.getSearchableInfo(componentName))
        searchView?.setIconifiedByDefault(true)

        filterMenuItem = menu?.findItem(R.id.our_arena_filter)
        dateMenuItem = menu?.findItem(R.id.our_arena_date)

        dateMenuItem?.setOnMenuItemClickListener(
            ArenaMenuClickListener(this, 0))
        filterMenuItem?.setOnMenuItemClickListener(
            ArenaMenuClickListener(this, 1))

        // If the action view is not a SearchView, the menu is still shown, but the search
        // listeners below are not attached.
        val sv = searchView ?: return true

        searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                sv.clearFocus()
                return true
            }

            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                // Expanding the action item also opens the text field, so the user can type at
                // once without a second tap.
                sv.isIconified = false
                return true
            }
        })

        sv.setOnCloseListener(SearchCloseHandler(sv, searchMenuItem, this))
        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView itself. Filtering happens
            // only through text changes.
            override fun onQueryTextSubmit(query: String): Boolean { return false }
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.e(newText)

                // Debounce typing before filtering the current fragment.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    applySearchQuery(newText)
                }, 500)
                return true
            }
        })

        searchMenuItem?.actionView = sv

        return true
    }

    // A reset clears league, age, division, gender and the stored Our Arena prefs. Sport, round
    // and dates are kept. In both cases the current fragment then reloads with the fields as they
    // now stand.
    @UnstableApi override fun onFilterFinished(reset: Boolean) {
        if (reset) {
            chosenLeague = null
            chosenAge = null
            chosenDivision = null
            chosenGender = null

            prefs.clearOurArenaData()
        }

        Timber.e("update")
        hideSoftKeyboard()

        refreshCurrentFragment()
    }

    @UnstableApi override fun onAgeSelected(age: OurArenaAgeRangeResponse) {
        chosenAge = age
        Timber.e(age.name)
    }

    @UnstableApi override fun onRoundSelected(round: OurArenaRoundResponse) {
        chosenRound = round
        Timber.e(round.name)
    }

    @UnstableApi override fun onLeagueSelected(league: OurArenaLeagueResponse) {
        chosenLeague = league
        Timber.e(league.name)
    }

    @UnstableApi override fun onDivisionSelected(division: OurArenaDivisionResponse?) {
        // A division with id -1 counts as no division, so choosing it clears the filter in the
        // same way as passing null.
        chosenDivision = division?.takeIf { it.id != -1 }

        Timber.e(chosenDivision?.name)
    }

    @UnstableApi override fun onGenderSelected(gender: OurArenaGenderItem) {
        chosenGender = gender
        Timber.e(gender.name)
    }

    /**
     * Tabs callbacks
     */

    @UnstableApi override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tag is the sport set in handleSportsResponse. A null tab gives a null sport, and -1
        // is then stored as the sport id.
        chosenSport = tab?.tag as OurArenaSportResponse?
        prefs.ourArenaSportId = chosenSport?.id ?: -1

        // Redo search.
        applySearchQuery(searchQuery)

        hideSoftKeyboard()

        tab?.parent?.post(ActionRunnable(this, 28))
    }

    @UnstableApi override fun onTabUnselected(tab: TabLayout.Tab?) {}

    @UnstableApi override fun onTabReselected(tab: TabLayout.Tab?) {}

    // The checked item is reset to Our Arena because this screen stays current, and the drawer is
    // closed before any navigation starts. Choosing Our Arena opens this activity again through
    // Navigation.
    @UnstableApi override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.navView.setCheckedItem(R.id.menu_our_arena)
        binding.drawerLayout.closeDrawer(GravityCompat.START)

        when (item.itemId) {
            R.id.menu_home -> Navigation.navigateToHomeActivity(this)
            R.id.menu_tv -> Navigation.navigateToMainActivity(this, false)
            R.id.menu_radio -> Navigation.navigateToRadioListActivity(this)
            R.id.menu_highlights -> Navigation.navigateToHighlightsActivity(this)
            R.id.menu_settings -> Navigation.navigateToSettingsActivity(this)
            R.id.menu_video_club -> Navigation.navigateToVodHomeActivity(this)
            R.id.menu_shop -> {
                StoreInfoDialogFragment.newInstance().show(supportFragmentManager, "storeInfoDialogFragment")
            }
            R.id.menu_logout -> { dialog = DialogManager.showInfo(this, getString(R.string.logout_message), true) { callLogout() } }
            R.id.menu_contact -> Navigation.navigateToContactActivity(this)
            R.id.menu_promo_code -> { dialog = DialogManager.showInputPromoCodeDialog(this) { promoCodeViewModel.activateBy(it) } }
            R.id.menu_my_account -> openAccountManagementMenu()
            R.id.menu_our_arena -> Navigation.navigateToOurArenaActivity(this)
            R.id.menu_avatar -> Navigation.navigateToAvatarArenaActivity(this)
        }

        return true
    }

    // Only Success changes the screen. Loading and both error cases leave the tabs and fragment as
    // they were.
    private fun handleSportsResponse(resource: DataResource<List<OurArenaSportResponse>, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                // The list is rebuilt from scratch each time, so a repeated Success does not
                // duplicate sports or tabs.
                sports.clear()
                // Leading tab that stands for all sports.
                sports.add(OurArenaSportResponse())
                sports.addAll(resource.body)

                binding.ourArenaActivityTabLayout?.let { tabLayout ->
                    var selectedIndex = 0
                    tabLayout.removeAllTabs()

                    // Finds the sport whose id matches the one stored in prefs. If none matches,
                    // selectedIndex stays 0, the all-sports tab. If several match, the last one
                    // wins.
                    sports.forEachIndexed { index, sport ->
                        if (prefs.ourArenaSportId == sport.id) {
                            chosenSport = sport
                            selectedIndex = index
                        }

                        val view = LayoutInflater.from(this).inflate(R.layout.group_tab_layout, null)
                        view.findViewById<TextView>(R.id.tabText)!!.text = getSportGroupNameFor(sport.id)
                        val tab = tabLayout.newTab().setCustomView(view).setTag(sport)
                        tabLayout.addTab(tab)
                    }

                    // Sets chosenSport to either the matched sport or the placeholder at index 0,
                    // so it is never null after a Success.
                    chosenSport = sports[selectedIndex]
                    // The tab is selected before the listener is added below. So onTabSelected
                    // does not run for this restore, and prefs and the search are not rewritten.
                    binding.ourArenaActivityTabLayout.getTabAt(selectedIndex)?.select()
                }

                binding.ourArenaActivityTabLayout.addOnTabSelectedListener(this)

                // Stored value 0 shows events with the date action, and 1 shows teams without it.
                // Any other value shows no fragment.
                when (prefs.selectedOurArenaBottomTab) {
                    0 -> {
                        binding.bottomNavigation.selectedItemId = R.id.menu_events
                        dateMenuItem?.isVisible = true
                        showFragment(OurArenaEventsFragment.newInstance(searchQuery, startDate, endDate))
                    }
                    1 -> {
                        binding.bottomNavigation.selectedItemId = R.id.menu_teams
                        dateMenuItem?.isVisible = false
                        showFragment(OurArenaTeamsFragment.newInstance(searchQuery))
                    }
                }

                // Set after selectedItemId is assigned above, so restoring the stored bottom tab
                // does not invoke TaggedListenerAdapter.
                binding.bottomNavigation.setOnItemSelectedListener(TaggedListenerAdapter(this, 25))
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> {}
            is DataResource.UnknownError -> {}
        }
    }

    /**
     * Passes the current date range to the events fragment, if it is shown.
     */
    fun updateDatesInFragment() {
        // Only an events fragment receives the range. With the teams list shown, startDate and
        // endDate are kept here until events are shown again.
        if (currentFragment is OurArenaEventsFragment) {
            (currentFragment as? OurArenaEventsFragment)?.onDatesChanged(startDate, endDate)
        }
    }

    // The query is stored even when no fragment matches, so fragments created later still receive
    // it through newInstance.
    internal fun applySearchQuery(query: String?) {
        searchQuery = query

        when(val fragment = currentFragment) {
            is OurArenaEventsFragment -> fragment.filter(query)
            is OurArenaTeamsFragment -> fragment.filter(query)
        }
    }

    // A null fragment, or an activity that is no longer alive, is ignored. The replace is posted
    // to the container's queue, so it runs after the current UI work, while currentFragment
    // changes at once.
    internal fun showFragment(fragment: BaseFragment?) {
        if (fragment == null || !isAlive()) return

        currentFragment = fragment

        binding.ourArenaContainer.post {
            supportFragmentManager.beginTransaction()
                .replace(binding.ourArenaContainer.id, fragment).commit()
        }
    }

    // Only the events and teams fragments are refreshed. Any other fragment type is left as is.
    internal fun refreshCurrentFragment() {
        when (val fragment = currentFragment) {
            is OurArenaEventsFragment -> fragment.onRefresh()
            is OurArenaTeamsFragment -> fragment.onRefresh()
        }
    }

    // This getter returns null on every call.
    val chosenTeam: OurArenaTeamResponse?
        get() {
            return null
        }
}
