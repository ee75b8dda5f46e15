/*
 * Shows a three-column grid of VOD items whose content depends on the "list_type" intent extra,
 * inside a navigation drawer with a search field that filters the grid. onCreate binds the layout
 * and sets up the toolbar and drawer. It then subscribes the two result handlers to the view
 * models' LiveData, attaches the adapter, and finally reads the list type to set the title and
 * request data. Results come back through handleVodItems or handleFavoriteVodItems, which push
 * non-empty lists into the adapter. Drawer and options-menu selections both go through
 * handleMenuItem, which dispatches to Navigation or shows a dialog.
 */
package com.zenvelio.iptv.front.vod

import android.app.SearchManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.navigation.NavigationView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.viewmodels.vod.FavoriteVodItemsViewModel
import com.zenvelio.iptv.data.viewmodels.vod.VodGroupViewModel
import com.zenvelio.iptv.databinding.ActivityVodListBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.vod.adapters.VodCompactListAdapter
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.Utils
import com.zenvelio.iptv.utils.getVodGroupName
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

@UnstableApi
class VodListActivity : AppBaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read from the "list_type" extra in onCreate; only GROUP and FAVORITES request data there,
     * and RELATED falls into the empty else branch, leaving the grid empty.
     */
    enum class ListType {

        /* Main category */
        GROUP,

        /* Favorite list */
        FAVORITES,

        /* Recently Added list */
        RECENT,

        /* Related items list */
        RELATED,
    }

    /**
     * Both view models come from Koin's viewModel delegate, so they are created lazily on first
     * access and are scoped to this activity.
     */
    val groupViewModel: VodGroupViewModel by viewModel()
    val favoritesViewModel: FavoriteVodItemsViewModel by viewModel()
    /**
     * Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityVodListBinding
    /**
     * Null until onCreate creates it, which is why the result handlers call it with a safe call.
     */
    var vodAdapter: VodCompactListAdapter? = null

    /**
     * The Success body is cast unchecked to List<VodItem>; an empty list is ignored, so the
     * adapter keeps whatever it showed before, and loading or error states change nothing.
     */
    private fun handleFavoriteVodItems(resource: DataResource<*, *>) {
        when (resource) {
            is DataResource.Success -> {
                @Suppress("UNCHECKED_CAST")
                val data = resource.body as List<VodItem>

                if (data.isNotEmpty()) {
                    vodAdapter?.updateDataWith(data)
                }
            }
            is DataResource.Loading -> {}
            is DataResource.Error, is DataResource.UnknownError -> {}
        }
    }

    /**
     * Here the Success body is a Pair whose second element holds the items; the first element is
     * not read.
     */
    private fun handleVodItems(resource: DataResource<*, *>) {
        when (resource) {
            is DataResource.Success -> {

                @Suppress("UNCHECKED_CAST")
                val data = resource.body as Pair<*, List<VodItem>>

                if (data.second.isNotEmpty()) {
                    vodAdapter?.updateDataWith(data.second)
                }
            }
            is DataResource.Loading -> {}
            is DataResource.Error, is DataResource.UnknownError -> {}
        }
    }

    /**
     * Only TV_SHOWS opens the show details screen; every other content type goes to the movie
     * details screen.
     */
    private fun onVodItemSelected(item: VodItem) {
        when (item.vodContentType) {
            VodContentType.TV_SHOWS -> Navigation.navigateShowDetailsActivity(this, item)
            else -> Navigation.navigateToMovieDetailsActivity(this, item)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityVodListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The status bar colour is set only on Lollipop and later; the translucent flag is cleared
        // first so the drawn bar background is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Utils.makeStatusBarColor(
                ContextCompat.getColor(this, R.color.colorPrimaryDark))
        }

        setSupportActionBar(binding.mainActivityToolbar)

        // Links the drawer to the toolbar's hamburger icon; syncState makes the icon match the
        // drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.mainActivityToolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // findItem returns null for IDs absent from the menu, and the safe call then skips that
        // item.
        binding.navView.menu.findItem(R.id.menu_shop)?.isVisible = false
        binding.navView.menu.findItem(R.id.menu_home)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_radio)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_tv)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_video_club)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_my_account)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_highlights)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_our_arena)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_avatar)?.isVisible = false

        binding.navView.setNavigationItemSelectedListener(this)
        binding.navView.setCheckedItem(R.id.menu_video_club)

        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        favoritesViewModel.groups.observe(this, Observer(::handleFavoriteVodItems))
        groupViewModel.groups.observe(this, Observer(::handleVodItems))

        // From Tiramisu on, the typed getSerializable is used; older versions use the untyped call
        // with as?, so a value of another type becomes null.
        val param = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.extras?.getSerializable(
                "list_type",
                ListType::class.java
            )
            else -> intent.extras
                ?.getSerializable("list_type")
                as? ListType
        }

        vodAdapter = VodCompactListAdapter(::onVodItemSelected)

        binding.vodList.layoutManager = GridLayoutManager(this, 3)
        binding.vodList.adapter = vodAdapter

        // With no list type or no extras, nothing is requested, and the grid and title stay at
        // their defaults.
        if (param != null) {
            val extras = intent.extras

            if (extras != null) {
                when (param) {

                    ListType.GROUP -> {
                        val groupArgument = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                                extras.getParcelable("group", VodGroup::class.java)
                            else -> extras.getParcelable<Parcelable>("group") as? VodGroup
                        }
                        // The title comes from the group's category, and the same group is then
                        // handed to the view model for loading.
                        setActivityTitle(getVodGroupName(groupArgument?.vodGroupCategory))
                        groupViewModel.getVodDataFor(groupArgument!!)
                    }

                    ListType.RECENT -> {
                        // Titles are upper-cased with the device's default locale.
                        setActivityTitle(
                            getString(R.string.media_recently_added).uppercase(Locale.getDefault())
                        )
                    }

                    ListType.FAVORITES -> {
                        setActivityTitle(
                            getString(R.string.media_favorite).uppercase(Locale.getDefault())
                        )

                        favoritesViewModel.getFavorites()
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Hides the custom toolbar title view so that the title set on the activity is the one shown.
     */
    fun setActivityTitle(title: String) {
        binding.toolbarTitle.visibility = View.GONE
        setTitle(title)
    }

    /**
     * Back first closes an open drawer; only when the drawer is closed does the default back
     * handling run.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)!!

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Builds the search action from the searchable configuration of this activity's component and
     * wires its expand, close and text listeners.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vod, menu)

        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.menuItemSearch)
        val searchView = searchMenuItem.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setIconifiedByDefault(true)

        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                searchView.clearFocus()
                return true
            }

            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                searchView.isIconified = false
                return true
            }
        })

        // Items are addressed by position, so these indexes follow the item order in menu_vod;
        // reordering that menu changes which items are shown or hidden.
        searchView.setOnSearchClickListener {
            searchMenuItem.collapseActionView()
            menu.getItem(0).isVisible = true
            menu.getItem(1).isVisible = true
            menu.getItem(2).isVisible = false
            menu.getItem(3).isVisible = true
        }

        // Returning false lets SearchView run its own close handling after the query is cleared.
        searchView.setOnCloseListener{
            searchMenuItem.collapseActionView()
            searchView.setQuery("", false)
            menu.getItem(0).isVisible = true
            menu.getItem(1).isVisible = true
            menu.getItem(2).isVisible = false
            menu.getItem(3).isVisible = true
            false
        }

        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            // Returning false leaves submission to SearchView's default handling.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke runs the adapter's Filter on the new text; the cast relies on
                // onCreate having attached a VodCompactListAdapter.
                val adapter = binding.vodList.adapter as VodCompactListAdapter
                adapter.filter.filter(newText)
                return true
            }

        })

        // Reaches the inner EditText through the appcompat id to make its hint white.
        val searchEditText = searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text) as EditText
        searchEditText.setHintTextColor(ContextCompat.getColor(this, android.R.color.white))
        searchMenuItem.actionView = searchView

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The check is reset to the video club entry so the drawer keeps highlighting this section
     * whatever was tapped, and the drawer closes before navigation starts.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.navView.setCheckedItem(R.id.menu_video_club)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        handleMenuItem(item)

        return true
    }

    /**
     * Returns true for every item without calling super, so the base class never handles any
     * options item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleMenuItem(item)
        return true
    }

    /**
     * Shared by the drawer and the options menu; an unmatched ID does nothing.
     */
    fun handleMenuItem(item: MenuItem) {
        when(item.itemId) {
            R.id.menu_home -> Navigation.navigateToHomeActivity(this)
            R.id.menu_radio -> Navigation.navigateToRadioListActivity(this)
            R.id.menu_info -> Navigation.navigateToInfoActivity(this)
            R.id.menu_settings -> Navigation.navigateToSettingsActivity(this)
            R.id.menu_contact -> Navigation.navigateToContactActivity(this)
            R.id.menu_shop -> {
                val fragment = StoreInfoDialogFragment.newInstance()
                fragment.show(supportFragmentManager, "storeInfoDialogFragment")
            }
            R.id.menu_logout -> {
                // Logout shows a confirmation dialog that runs callLogout on confirm; the dialog
                // is kept in the dialog property.
                val onActionAppLogout = ::callLogout
                val dialog = DialogManager.showInfo(
                    this, getString(R.string.logout_message),
                    true, onActionAppLogout)

                this.dialog = dialog
            }
            R.id.menu_tv -> Navigation.navigateToMainActivity(this, false)

            R.id.menu_my_account -> {
                openAccountManagementMenu()
            }

            R.id.menu_highlights -> Navigation.navigateToHighlightsActivity(this)
            R.id.menu_our_arena -> Navigation.navigateToOurArenaActivity(this)
            R.id.menu_avatar -> Navigation.navigateToAvatarArenaActivity(this)
        }
    }

    /**
     * Restores the video club highlight when the user comes back to this screen from another one.
     */
    override fun onResume() {
        super.onResume()
        binding.navView.setCheckedItem(R.id.menu_video_club)
    }
}
