/*
 * Builds the video-club home screen: a navigation drawer, a horizontal "continue watching" row, a
 * favorites row and up to three category rows (domestic shows, domestic movies, adult movies)
 * filled from one groups response. onCreate wires the views and registers four LiveData observers,
 * then asks for the groups once. onResume refreshes the watched and favorite lists on each resume.
 * Each observer routes a DataResource to a handler that toggles section visibility and feeds
 * adapters. Item taps go through onVodItemSelected to detail screens, and continue-watching taps
 * go through onPlayVodItem, which checks the network before opening a player.
 */
package com.zenvelio.iptv.front.vod

import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.MoviesAndShows
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.models.vod.VodGroupContentType
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel
import com.zenvelio.iptv.data.viewmodels.vod.FavoriteVodItemsViewModel
import com.zenvelio.iptv.data.viewmodels.vod.VodGroupsViewModel
import com.zenvelio.iptv.data.viewmodels.vod.WatchedItemsViewModel
import com.zenvelio.iptv.databinding.ActivityVodHomeBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.vod.adapters.VodCompactListAdapter
import com.zenvelio.iptv.front.vod.adapters.VodContinueWatchingAdapter
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.AppNetworkInfo
import com.zenvelio.iptv.utils.getVodGroupName
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Media3 opt-in marker, needed because this class refers to APIs flagged unstable by that library.
 */
@UnstableApi
class VodHomeActivity: AppBaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in onCreate; every handler reads it, so none may run before setContentView.
     */
    private lateinit var binding: ActivityVodHomeBinding

    /**
     * Koin's viewModel() delegate resolves lazily, so each view model is created on first access,
     * which happens in onCreate or onResume.
     */
    private val groupsViewModel: VodGroupsViewModel by viewModel()
    private val watchedItemsViewModel: WatchedItemsViewModel by viewModel()
    private val favoriteItemsViewModel: FavoriteVodItemsViewModel by viewModel()
    private val promoCodeViewModel: ActivatePromoCodeViewModel by viewModel()

    /**
     * Nullable and created in onCreate; the handlers call it with ?. so an update that arrives
     * without an adapter is ignored rather than thrown.
     */
    private var continueWatchingAdapter: VodContinueWatchingAdapter? = null
    private var favoritesAdapter: VodCompactListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVodHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.contentVideoClub.vodActivityToolbar)
        title = getString(R.string.menu_item_video_club)
        binding.contentVideoClub.toolbarIcon.visibility = View.GONE
        binding.contentVideoClub.toolbarTitle.visibility = View.GONE
        binding.contentVideoClub.toolbarIcon.visibility = View.VISIBLE
        binding.contentVideoClub.toolbarTitle.visibility = View.GONE
        title = null

        // Links the toolbar's hamburger icon to the drawer; syncState makes the icon match whether
        // the drawer is open or closed.
        val actionBarDrawerToggle = ActionBarDrawerToggle(this, binding.drawerLayout,
            binding.contentVideoClub.vodActivityToolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()

        // findItem with ?. tolerates a menu that lacks any of these ids.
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

        // Continue-watching taps go through the network check in onPlayVodItem, not straight to
        // the detail screen.
        continueWatchingAdapter = VodContinueWatchingAdapter { onPlayVodItem(it) }
        binding.contentVideoClub.vodContinueWatchingList.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.contentVideoClub.vodContinueWatchingList.adapter = continueWatchingAdapter

        favoritesAdapter = VodCompactListAdapter { onVodItemSelected(it) }
        binding.contentVideoClub.vodFavoritesList.setRecyclerViewAdapter(favoritesAdapter)
        binding.contentVideoClub.vodFavoritesList.setViewAllButtonOnClickListener {
            Navigation.navigateToVodListActivity(this, VodListActivity.ListType.FAVORITES)
        }

        // Observers are registered after both adapters exist, so the first delivered value already
        // finds them set.
        promoCodeViewModel.data.observe(this) { handlePromoCodeResponse(it) }
        watchedItemsViewModel.groups.observe(this) {
            handleContinueWatchingVodItems(it)
        }
        favoriteItemsViewModel.groups.observe(this) {
            handleFavoriteVodItems(it)
        }
        groupsViewModel.groups.observe(this) {
            handleVodMovieItems(it)
        }
        // Groups are requested only here, once per activity creation; unlike watched items and
        // favorites they are not refreshed on resume.
        groupsViewModel.getVodData(prefs.localeForRequest)
    }

    // Protected groups open only when adult content is allowed
    fun openVodGroupList(vodGroup: VodGroup) {
        if (vodGroup.vodGroupContentType?.isProtected() == true) {
            if (prefs.adultAllowed) {
                Navigation.navigateWithGroupToVodListActivity(this, vodGroup)
            }
        } else {
            Navigation.navigateWithGroupToVodListActivity(this, vodGroup)
        }
    }

    /**
     * Success with items fills the row and shows it, and Success with none clears and hides it.
     * Error and UnknownError only hide the row, leaving the adapter's previous items in place. Any
     * other state, such as Loading, changes nothing.
     */
    private fun handleFavoriteVodItems(resource: DataResource<List<VodItem>, ResourceError>) {
        if (resource is DataResource.Success) {
            if (resource.body.isNotEmpty()) {
                favoritesAdapter?.updateDataWith(resource.body)
                binding.contentVideoClub.vodFavorites.visibility = View.VISIBLE
            } else {
                favoritesAdapter?.updateDataWith(emptyList())
                binding.contentVideoClub.vodFavorites.visibility = View.GONE
            }
        } else if (resource is DataResource.Error) {
            binding.contentVideoClub.vodFavorites.visibility = View.GONE
        } else if (resource is DataResource.UnknownError) {
            binding.contentVideoClub.vodFavorites.visibility = View.GONE
        }
    }

    /**
     * Shows open their details screen and every other content type opens movie details; nothing is
     * played from here.
     */
    private fun onVodItemSelected(vodItem: VodItem) {
        if (vodItem.vodContentType == VodContentType.TV_SHOWS) {
            Navigation.navigateShowDetailsActivity(this, vodItem)
        } else {
            Navigation.navigateToMovieDetailsActivity(this, vodItem)
        }
    }

    /**
     * Runs the play routing without any network check. It is the callback for the mobile-data
     * confirmation in onPlayVodItem, so the user has already accepted that warning.
     */
    private fun playVodItem(vodItem: VodItem) {
        if (vodItem.vodContentType == VodContentType.TV_SHOWS) {
            Navigation.navigateShowDetailsActivity(this, vodItem)
        } else {
            Navigation.navigateToMoviePlayerActivity(this, vodItem)
        }
    }

    /**
     * No internet shows an error and stops. Mobile data asks for confirmation and plays only
     * through the dialog callback. Otherwise shows go to their details screen and movies go
     * straight to the player. The dialog is stored in the inherited dialog field.
     */
    private fun onPlayVodItem(vodItem: VodItem) {
        if (!AppNetworkInfo.isInternetAvailable(this)) {
            dialog = DialogManager.showError(this, getString(R.string.error_no_internet_connection))
        } else if (AppNetworkInfo.isConnectedAndMobileData(this)) {
            dialog = DialogManager.showConnectedToMobileDataDialog(this) { playVodItem(vodItem) }
        } else {
            if (vodItem.vodContentType == VodContentType.TV_SHOWS) {
                Navigation.navigateShowDetailsActivity(this, vodItem)
            } else {
                Navigation.navigateToMoviePlayerActivity(this, vodItem)
            }
        }
    }

    /**
     * Same visibility rules as the favorites handler, applied to the continue-watching row.
     */
    private fun handleContinueWatchingVodItems(resource: DataResource<List<VodItem>, ResourceError>) {
        if (resource is DataResource.Success) {
            if (resource.body.isNotEmpty()) {
                continueWatchingAdapter?.updateDataWith(resource.body)
                binding.contentVideoClub.vodContinueWatching.visibility = View.VISIBLE
            } else {
                continueWatchingAdapter?.updateDataWith(emptyList())
                binding.contentVideoClub.vodContinueWatching.visibility = View.GONE
            }
        } else if (resource is DataResource.Error) {
            binding.contentVideoClub.vodContinueWatching.visibility = View.GONE
        } else if (resource is DataResource.UnknownError) {
            binding.contentVideoClub.vodContinueWatching.visibility = View.GONE
        }
    }

    /**
     * Loading hides the app bar and content and shows the loader. Success reverses that and builds
     * the rows. Error and UnknownError restore the app bar and hide the loader but leave the
     * content's visibility as it was.
     */
    private fun handleVodMovieItems(resource: DataResource<MoviesAndShows, ResourceError>) {
        if (resource is DataResource.Success) {
            binding.contentVideoClub.vodAppBarLayout.visibility = View.VISIBLE
            binding.contentVideoClub.vodActivityContent.visibility = View.VISIBLE
            binding.contentVideoClub.vodListLoading.visibility = View.GONE
            val body = resource.body
            // The billing screen is opened only when there are no movies and no shows (the groups
            // always hold Favorites and Recommended). If either has items, the rows below are built.
            if (body.movies.isEmpty() && body.shows.isEmpty()) {
                // Nothing available for this account, offer the billing packages
                Navigation.navigateToBillingPackageActivity(this, prefs.partnerId, 2)
                return
            }
            // This filter tests the group's content type, while the loop below switches on its
            // category, so a group in the ADULT category without an ADULT content type still
            // reaches the adult branch.
            val vodGroups = if (prefs.adultAllowed) {
                body.groups
            } else {
                body.groups.filter { it.vodGroupContentType != VodGroupContentType.ADULT }
            }
            // Converts 250 dp to pixels using the screen density and truncates. At density 2.625
            // it gives 656.25, stored as 656.
            val listHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f,
                resources.displayMetrics).toInt()
            // All three sections start hidden, so a category that has no group in the response
            // keeps its section hidden. A section becomes visible only when its group appears and
            // has items.
            binding.contentVideoClub.vodDomesticMovies.visibility = View.GONE
            binding.contentVideoClub.vodAdultMovies.visibility = View.GONE
            binding.contentVideoClub.vodDomesticShows.visibility = View.GONE
            for (vodGroup in vodGroups) {
                // A fresh list for each group; continue skips a group with no items before any
                // adapter is built.
                val vodItems = ArrayList<VodItem>()
                when (vodGroup.vodGroupCategory) {
                    // This branch takes every show in the response without filtering by category,
                    // while the movie branches below filter movies by the group's category.
                    VodGroupCategory.DOMESTIC_SHOWS -> {
                        vodItems.addAll(body.shows.map { it.vodItem })
                        if (vodItems.isEmpty()) {
                            binding.contentVideoClub.vodDomesticShows.visibility = View.GONE
                            continue
                        }
                        binding.contentVideoClub.vodDomesticShows.visibility = View.VISIBLE
                        val adapter = VodCompactListAdapter { onVodItemSelected(it) }
                        adapter.updateDataWith(vodItems)
                        // Only this list gets an explicit height, in pixels from listHeight; the
                        // other rows keep their layout sizes.
                        val vodItemsList = binding.contentVideoClub.vodItemsList
                        vodItemsList.layoutParams =
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight)
                        vodItemsList.setTitle(getVodGroupName(vodGroup.vodGroupCategory))
                        // The adapter is attached only when the content type is non-null and not
                        // protected. A null or protected type leaves the list without items but
                        // still wires View all.
                        if (vodGroup.vodGroupContentType?.isProtected() == false) {
                            vodItemsList.setRecyclerViewAdapter(adapter)
                        }
                        // If two groups share a category they write to the same view, and the
                        // later group's title, adapter and click target win.
                        vodItemsList.setViewAllButtonOnClickListener { openVodGroupList(vodGroup) }
                    }
                    VodGroupCategory.DOMESTIC -> {
                        body.movies.filter { it.vodGroupCategory == VodGroupCategory.DOMESTIC }
                            .mapTo(vodItems) { it.vodItem }
                        if (vodItems.isEmpty()) {
                            binding.contentVideoClub.vodDomesticMovies.visibility = View.GONE
                            continue
                        }
                        binding.contentVideoClub.vodDomesticMovies.visibility = View.VISIBLE
                        val adapter = VodCompactListAdapter { onVodItemSelected(it) }
                        adapter.updateDataWith(vodItems)
                        val vodDomesticMovieList = binding.contentVideoClub.vodDomesticMovieList
                        vodDomesticMovieList.setTitle(getVodGroupName(vodGroup.vodGroupCategory))
                        if (vodGroup.vodGroupContentType?.isProtected() == false) {
                            vodDomesticMovieList.setRecyclerViewAdapter(adapter)
                        }
                        vodDomesticMovieList.setViewAllButtonOnClickListener { openVodGroupList(vodGroup) }
                    }
                    VodGroupCategory.ADULT -> {
                        body.movies.filter { it.vodGroupCategory == VodGroupCategory.ADULT }
                            .mapTo(vodItems) { it.vodItem }
                        if (vodItems.isEmpty()) {
                            binding.contentVideoClub.vodAdultMovies.visibility = View.GONE
                            continue
                        }
                        binding.contentVideoClub.vodAdultMovies.visibility = View.VISIBLE
                        // The section becomes visible while its inner list stays hidden until the
                        // adultAllowed check at the end of this branch. With adult content
                        // disallowed, the section shows but its list does not.
                        binding.contentVideoClub.vodAdultMovieList.visibility = View.GONE
                        val adapter = VodCompactListAdapter { onVodItemSelected(it) }
                        adapter.updateDataWith(vodItems)
                        val vodAdultMovieList = binding.contentVideoClub.vodAdultMovieList
                        vodAdultMovieList.setTitle(getVodGroupName(vodGroup.vodGroupCategory))
                        // Unlike the other rows, this branch attaches the adapter without checking
                        // isProtected; visibility is decided only by adultAllowed.
                        vodAdultMovieList.setRecyclerViewAdapter(adapter)
                        vodAdultMovieList.setViewAllButtonOnClickListener { openVodGroupList(vodGroup) }
                        binding.contentVideoClub.vodAdultMovieList.visibility =
                            if (prefs.adultAllowed) View.VISIBLE else View.GONE
                    }
                    else -> {}
                }
            }
        } else if (resource is DataResource.Loading) {
            binding.contentVideoClub.vodAppBarLayout.visibility = View.GONE
            binding.contentVideoClub.vodListLoading.visibility = View.VISIBLE
            binding.contentVideoClub.vodListLoading.setLoadingText(R.string.loading_vod)
            binding.contentVideoClub.vodActivityContent.visibility = View.GONE
        } else if (resource is DataResource.Error) {
            binding.contentVideoClub.vodAppBarLayout.visibility = View.VISIBLE
            binding.contentVideoClub.vodListLoading.visibility = View.GONE
            // Shows the server message from the error body; the ?. passes null when there is no
            // body.
            dialog = DialogManager.showError(this, resource.body?.message)
        } else if (resource is DataResource.UnknownError) {
            binding.contentVideoClub.vodAppBarLayout.visibility = View.VISIBLE
            binding.contentVideoClub.vodListLoading.visibility = View.GONE
            showMessage("Error")
        }
    }

    /**
     * Always re-checks the video-club item and closes the drawer before acting, and always returns
     * true. Ids with no branch, such as video club itself, only close the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.navView.setCheckedItem(R.id.menu_video_club)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.menu_home -> Navigation.navigateToHomeActivity(this)
            R.id.menu_radio -> Navigation.navigateToRadioListActivity(this)
            R.id.menu_info -> Navigation.navigateToInfoActivity(this)
            R.id.menu_settings -> Navigation.navigateToSettingsActivity(this)
            R.id.menu_shop -> StoreInfoDialogFragment.newInstance().show(supportFragmentManager, "storeInfoDialogFragment")
            // Logout runs only from the info dialog's confirm callback.
            R.id.menu_logout -> dialog = DialogManager.showInfo(this, getString(R.string.logout_message), true) { callLogout() }
            R.id.menu_tv -> Navigation.navigateToMainActivity(this, false)
            R.id.menu_contact -> Navigation.navigateToContactActivity(this)
            // Activation is asynchronous; its result arrives through the observer on
            // promoCodeViewModel.data, which calls handlePromoCodeResponse.
            R.id.menu_promo_code -> dialog = DialogManager.showInputPromoCodeDialog(this) { promoCode ->
                promoCodeViewModel.activateBy(promoCode)
            }
            R.id.menu_my_account -> openAccountManagementMenu()
            R.id.menu_highlights -> Navigation.navigateToHighlightsActivity(this)
            R.id.menu_our_arena -> Navigation.navigateToOurArenaActivity(this)
            R.id.menu_avatar -> Navigation.navigateToAvatarArenaActivity(this)
        }
        return true
    }

    /**
     * Reacts only to Success; other states are ignored here. The server code falls back to -1 when
     * the error, its code or its value is missing. Confirming the dialog opens the main screen.
     */
    private fun handlePromoCodeResponse(resource: DataResource<ErrorResponse, ResourceError>) {
        if (resource is DataResource.Success) {
            // Clears the stored key once activation succeeds.
            prefs.remove("promo_code_on_register")
            val message = resource.body.error?.message
            val serverErrorCode = resource.body.error?.serverErrorCode?.toValue() ?: -1
            dialog = DialogManager.showPromoCodeAcceptedDialog(this, message, serverErrorCode) {
                Navigation.navigateToMainActivity(this, false)
            }
        }
    }

    /**
     * A back press first closes an open drawer and leaves the activity only when the drawer is
     * already closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else super.onBackPressed()
    }

    /**
     * Re-fetches watched items and favorites each time the screen returns, so changes made on
     * detail or player screens show up in the rows. The checked drawer item is reset as well.
     */
    override fun onResume() {
        super.onResume()
        binding.navView.setCheckedItem(R.id.menu_video_club)
        watchedItemsViewModel.getWatchedMovies(VodGroupCategory.ADULT)
        favoriteItemsViewModel.getFavorites()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
