/*
 * Runs the home screen, which has a navigation drawer and a pull-to-refresh list of advert rows.
 * Each onResume shows the full-screen loading view and asks the adverts view model for data. The
 * observer registered in onCreate sends every result to handleAdvertsResponse, which either builds
 * a new RowAdvertsAdapter or logs out. Row taps and drawer picks both end in Navigation calls or
 * dialogs. The promo-code entry passes dialog input to the promo-code view model, whose result is
 * observed the same way.
 */
package com.zenvelio.iptv.front.home

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.media3.common.util.UnstableApi
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.Advert
import com.zenvelio.iptv.data.remote.responses.AdvertAction
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.MobAdvertsResponse
import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel
import com.zenvelio.iptv.data.viewmodels.user.GetMobAdvertsViewModel
import com.zenvelio.iptv.databinding.ActivityHomeBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.stopAndClean
import org.koin.androidx.viewmodel.ext.android.viewModel

@UnstableApi class HomeActivity : AppBaseActivity(), NavigationView.OnNavigationItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: ActivityHomeBinding

    var advertsAdapter: RowAdvertsAdapter? = null

    private val mobAdvertsViewModel: GetMobAdvertsViewModel by viewModel()
    private val promoCodeViewModel: ActivatePromoCodeViewModel by viewModel()

    /**
     * An open drawer is closed first. Otherwise the task moves to the background so the home
     * screen stays alive, and default back handling runs only if moveTaskToBack throws.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START)
        else try { moveTaskToBack(true) } catch (e: Exception) { super.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so the lateinit binding is already set if anything during
        // the base creation reads it.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.content.refreshHome.setOnRefreshListener(this)

        // When launched from a notification, the stored channel and EPG ids open the full-screen
        // player at once. Both ids are reset to -1 so a later launch cannot replay them.
        if (prefs.startedFromNotification) {

            Navigation.navigateToFullScreenPlayerActivity(prefs.channelId, prefs.epgId, this)

            prefs.channelId = -1
            prefs.epgId = -1
        }
        // Cleared on every create, not only inside the branch, so the notification path runs at
        // most once each time the flag is set.
        prefs.startedFromNotification = false

        setSupportActionBar(binding.content.mainActivityToolbar)
        binding.content.toolbarIcon.visibility=View.VISIBLE
        // A null title keeps the action bar from drawing its default text; the toolbar icon is
        // shown instead.
        title = null
        binding.content.toolbarTitle.visibility=View.GONE
        binding.content.toolbarTitle.visibility=View.GONE

        // The toggle links the toolbar's drawer icon to the drawer. syncState runs after the
        // listener is added so the icon matches the drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.content.mainActivityToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        binding.navView.menu.findItem(R.id.menu_shop)?.isVisible = false            //IS USING SHOP ANYMORE

        binding.navView.menu.findItem(R.id.menu_my_account)?.isVisible = true       //IS USING MY ACCOUNT

        binding.navView.menu.findItem(R.id.menu_radio)?.isVisible = true            //IS USING RADIO
        binding.navView.menu.findItem(R.id.menu_tv)?.isVisible = true               //IS USING TV

        binding.navView.menu.findItem(R.id.menu_video_club)?.isVisible = true       //IS USING VIDEO CLUB

        binding.navView.menu.findItem(R.id.menu_highlights)?.isVisible = true       //IS USING HIGHLIGHTS

        binding.navView.menu.findItem(R.id.menu_our_arena)?.isVisible = true       //IS USING OUR ARENA

        binding.navView.menu.findItem(R.id.menu_avatar)?.isVisible = false          //IS USING AVATAR

        binding.navView.setNavigationItemSelectedListener(this)

        // Both observers are bound to this activity's lifecycle. Requests are started elsewhere:
        // adverts in onResume and onRefresh, promo codes from the drawer dialog.
        mobAdvertsViewModel.data.observe(this) { handleAdvertsResponse(it) }
        promoCodeViewModel.data.observe(this) { handlePromoCodeResponse(it) }
    }

    internal fun handleAdvertsResponse(resource: DataResource<MobAdvertsResponse, ResourceError>) {
        // The pull-to-refresh spinner stops on every state, Loading included. The full-screen
        // loading view is hidden on Success and Error.
        binding.content.refreshHome.isRefreshing = false
        when (resource) {
            is DataResource.Success -> {
                binding.content.mainActivityLoading.visibility = View.GONE
                val body = resource.body
                // No advert rows means the session has nothing to show; log out
                if (body.rows.isEmpty()) {
                    callLogout()
                }
                // The adapter is still built when rows are empty, so the list is replaced even
                // after logout has been requested. Row actions go to handleRowsCallback, and the
                // second callback opens a URL in the browser.
                advertsAdapter = RowAdvertsAdapter(body.rows, { action, advert -> handleRowsCallback(action, advert) }, { url -> Navigation.navigateToBrowser(this, url) })
                binding.content.advertsList.adapter = advertsAdapter
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> {
                binding.content.mainActivityLoading.visibility = View.GONE
                // Among error results only code 401 logs out. Other codes just hide the loading
                // view and leave the current list as it is.
                if (resource.code == 401) {
                    callLogout()
                }
            }
            is DataResource.UnknownError -> { callLogout() }
            else -> {}
        }
    }

    /**
     * Only Success has an effect. The promo code saved at registration is removed, and a dialog
     * shows the body's message and server code, using -1 when there is none. Its callback runs
     * refreshData. Error states are ignored.
     */
    internal fun handlePromoCodeResponse(resource: DataResource<ErrorResponse, ResourceError>) {
        when (resource) {
            is DataResource.Success -> {
                prefs.remove("promo_code_on_register")
                dialog = DialogManager.showPromoCodeAcceptedDialog(
                    this,
                    resource.body.error?.message,
                    resource.body.error?.serverErrorCode?.toValue() ?: -1,
                    { refreshData() })
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> {}
            is DataResource.UnknownError -> {}
            else -> {}
        }
    }

    /**
     * Maps an advert's action to a screen. OPEN_SELF_CARE opens the same account menu as the
     * drawer entry, the browser action uses the advert's own url, and any other action does
     * nothing.
     */
    private fun handleRowsCallback(action: AdvertAction, advert: Advert) {
        when (action) {
            AdvertAction.OPEN_TV -> { Navigation.navigateToMainActivity(this, false) }
            AdvertAction.OPEN_RADIO -> { Navigation.navigateToRadioListActivity(this) }
            AdvertAction.OPEN_VOD -> { Navigation.navigateToVodHomeActivity(this) }
            AdvertAction.OPEN_SELF_CARE -> { openAccountManagementMenu() }
            AdvertAction.OPEN_BALKAN_BET -> { Navigation.navigateToBrowser(this, advert.url) }
            AdvertAction.OPEN_HIGHLIGHTS -> { Navigation.navigateToHighlightsActivity(this) }
            else -> {}
        }
    }

    /**
     * Empties the cached groups and clears the database. It is called only from the promo-code
     * accepted dialog.
     */
    private fun refreshData() {
        cachedData.updateGroups(emptyList(), false)
        cleanupViewModel.clearDb()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // menu_tv is checked whatever item was picked. onResume later switches the check back to
        // menu_home.
        binding.navView.setCheckedItem(R.id.menu_tv)
        binding.drawerLayout.closeDrawer(GravityCompat.START)

        when(item.itemId) {

            R.id.menu_tv -> { Navigation.navigateToMainActivity(this, false) }
            R.id.menu_radio -> { Navigation.navigateToRadioListActivity(this) }
            R.id.menu_info -> { Navigation.navigateToInfoActivity(this) }
            R.id.menu_settings -> { Navigation.navigateToSettingsActivity(this) }
            R.id.menu_shop -> { StoreInfoDialogFragment.newInstance().show(supportFragmentManager, "storeInfoDialogFragment") }
            // Logout needs confirmation; callLogout runs only from the dialog's callback.
            R.id.menu_logout -> { dialog = DialogManager.showInfo(this, getString(R.string.logout_message), true, { callLogout() }) }
            R.id.menu_video_club -> { Navigation.navigateToVodHomeActivity(this) }
            R.id.menu_contact -> { Navigation.navigateToContactActivity(this) }
            // The entered code goes to activateBy, and the result returns through the observer set
            // in onCreate.
            R.id.menu_promo_code -> { dialog = DialogManager.showInputPromoCodeDialog(this, { promoCode -> promoCodeViewModel.activateBy(promoCode) }) }
            R.id.menu_my_account -> { openAccountManagementMenu() }
            R.id.menu_highlights -> { Navigation.navigateToHighlightsActivity(this) }
            R.id.menu_our_arena -> { Navigation.navigateToOurArenaActivity(this) }
            R.id.menu_avatar -> { Navigation.navigateToAvatarArenaActivity(this) }
        }

        // Returns true for every id, including ids with no branch, so each selection is consumed.
        return true
    }

    override fun onPause() {
        super.onPause()
        // Timers held by the current adapter are stopped while the screen is paused. The next
        // onResume loads adverts again and builds a new adapter.
        advertsAdapter?.timers?.forEach { it.stopAndClean() }
    }

    override fun onRefresh() {
        // Set explicitly here; handleAdvertsResponse clears it whatever state arrives.
        binding.content.refreshHome.isRefreshing = true
        mobAdvertsViewModel.getAdverts()
    }

    override fun onResume() {
        super.onResume()
        binding.navView.setCheckedItem(R.id.menu_home)
        // Shown on every resume and hidden again when a Success or Error result arrives.
        binding.content.mainActivityLoading.visibility=View.VISIBLE
        mobAdvertsViewModel.getAdverts()
    }
}
