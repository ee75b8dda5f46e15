/*
 * Sets up an info screen with a navigation drawer, a two-tab pager and observers for account and
 * promo code results. onCreate builds the toolbar and drawer toggle, sets which drawer items show,
 * links the tabs and the pager in both directions, and subscribes to two view models. onResume
 * then requests account info, and the result reaches the observer registered in onCreate. A promo
 * code typed from the drawer goes to activatePromoCodeViewModel, and its result returns through
 * handlePromoCodeResponse.
 */
package com.zenvelio.iptv.front.info

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.media3.common.util.UnstableApi
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.viewmodels.user.AccountInfoViewModel
import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel
import com.zenvelio.iptv.databinding.ActivityInfoBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.info.fragments.InfoPagerAdapter
import com.zenvelio.iptv.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AccountInfoObserver

/**
 * Registers itself as the drawer's item listener in onCreate, so every drawer tap arrives at
 * onNavigationItemSelected.
 */
@UnstableApi
class InfoActivity : AppBaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    private lateinit var binding: ActivityInfoBinding

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var pagerAdapter: InfoPagerAdapter

    /**
     * Resolved lazily by Koin on first access, which happens when onCreate subscribes to its data.
     */
    private val accountInfoViewModel: AccountInfoViewModel by viewModel()

    private val activatePromoCodeViewModel: ActivatePromoCodeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.mainActivityToolbar)
        binding.toolbarIcon.visibility = View.VISIBLE
        // The toolbar shows the icon instead of any title text.
        title = null
        binding.toolbarTitle.visibility = View.GONE
        // Ties the drawer to the toolbar's navigation button; syncState is called after the
        // listener is added so the indicator matches the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.mainActivityToolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Drawer menu items shown on this screen
        binding.navView.menu.findItem(R.id.menu_shop)?.isVisible = false
        // The ?. operator skips any id absent from this menu instead of throwing.
        binding.navView.menu.findItem(R.id.menu_home)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_my_account)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_radio)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_tv)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_video_club)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_highlights)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_our_arena)?.isVisible = true
        binding.navView.menu.findItem(R.id.menu_avatar)?.isVisible = false

        binding.navView.setNavigationItemSelectedListener(this)


        // Tabs
        val tabLayout = findViewById<TabLayout>(R.id.main_activity_tab_layout)!!.apply {
            // Tab positions 0 and 1 come from this adding order, and onTabSelected uses them
            // directly as pager page indexes, so the adapter's page order must match.
            addTab(newTab().setText(R.string.label_account_info).setIcon(R.drawable.ic_account_circle_white))
            addTab(newTab().setText(R.string.label_packages_info).setIcon(R.drawable.ic_packages))

            tabGravity = TabLayout.GRAVITY_FILL
        }
        // The !! throws NullPointerException if the layout has no view with this id.
        val viewPager = findViewById<ViewPager>(R.id.pager)!!
        pagerAdapter = InfoPagerAdapter(supportFragmentManager)
        viewPager.adapter = pagerAdapter
        // Moves the tab indicator when the pager is swiped; the listener below does the reverse,
        // and both are needed to keep tabs and pages in step.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Each response is kept as the cached account info, and the pages are rebuilt from it.
        accountInfoViewModel.data.observe(this, AccountInfoObserver(this)::invoke)

        activatePromoCodeViewModel.data.observe(this) { response ->
            handlePromoCodeResponse(response)
        }
    }

    /**
     * Only Success acts; Loading, Error and UnknownError are ignored with no feedback. The success
     * body is an ErrorResponse, and its error message and code go to the dialog, with -1 when the
     * code is absent.
     */
    internal fun handlePromoCodeResponse(resource: DataResource<ErrorResponse, *>) {
        when (resource) {
            is DataResource.Success -> {
                // Clears the stored register-time promo code once a code is accepted.
                prefs.remove("promo_code_on_register")
                // Kept in the base class's dialog field; the trailing lambda does nothing.
                dialog = DialogManager.showPromoCodeAcceptedDialog(
                    this,
                    resource.body.error?.message,
                    resource.body.error?.serverErrorCode?.toValue() ?: -1
                ) {}
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> {}
            is DataResource.UnknownError -> {}
        }
    }

    /**
     * Marks the info item as checked and closes the drawer before dispatching, whatever item was
     * tapped; ids without a branch do nothing but still return true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.navView.setCheckedItem(R.id.menu_info)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.menu_home -> Navigation.navigateToHomeActivity(this)

            R.id.menu_tv -> Navigation.navigateToMainActivity(this, false)

            R.id.menu_radio -> Navigation.navigateToRadioListActivity(this)

            R.id.menu_settings -> Navigation.navigateToSettingsActivity(this)

            R.id.menu_video_club -> Navigation.navigateToVodHomeActivity(this)

            R.id.menu_shop -> {
                StoreInfoDialogFragment.newInstance()
                    .show(supportFragmentManager, "storeInfoDialogFragment")
            }
            R.id.menu_logout -> {
                // Logout runs only from the confirmation dialog's callback.
                dialog = DialogManager.showInfo(
                    this,
                    getString(R.string.logout_message),
                    true,
                    { callLogout() }
                )
            }
            R.id.menu_contact -> Navigation.navigateToContactActivity(this)

            // The entered code goes to the view model, and its result arrives through the observer
            // that calls handlePromoCodeResponse.
            R.id.menu_promo_code -> dialog = DialogManager.showInputPromoCodeDialog(this) { code -> activatePromoCodeViewModel.activateBy(code) }

            R.id.menu_my_account ->
                openAccountManagementMenu()

            R.id.menu_highlights -> Navigation.navigateToHighlightsActivity(this)
            R.id.menu_our_arena -> Navigation.navigateToOurArenaActivity(this)
            R.id.menu_avatar -> Navigation.navigateToAvatarArenaActivity(this)
        }

        return true
    }

    /**
     * On every resume, including the first, this marks the info item as checked again and requests
     * fresh account info for the current flavor.
     */
    override fun onResume() {
        super.onResume()
        binding.navView.setCheckedItem(R.id.menu_info)
        accountInfoViewModel.getAccountInfoFor(appFlavor = appFlavor())
    }
}
