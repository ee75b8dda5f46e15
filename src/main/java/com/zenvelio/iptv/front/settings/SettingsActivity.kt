/*
 * Hosts the settings screen: a toolbar with a navigation drawer, and four tabs kept in step with a
 * pager of settings pages. Drawer picks open other screens or dialogs. The promo-code dialog hands
 * the entered code to a view model, and its result returns through the observer set up in
 * onCreate. The binding is assigned in onCreate, so the drawer handler and onResume rely on
 * onCreate having run first.
 */
package com.zenvelio.iptv.front.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.media3.common.util.UnstableApi
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel
import com.zenvelio.iptv.databinding.ActivitySettingsBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.settings.fragments.SettingsPagerAdapter
import com.zenvelio.iptv.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

@UnstableApi
class SettingsActivity : AppBaseActivity(), NavigationView.OnNavigationItemSelectedListener  {
    lateinit var binding: ActivitySettingsBinding
    private val activatePromoCodeViewModel by viewModel<ActivatePromoCodeViewModel>()

    // Clears the stored register promo code and shows the server's answer
    private fun handlePromoCodeResponse(resource: DataResource<ErrorResponse, *>) {
        // Only Success acts; Loading, Error and UnknownError are ignored, so a failed activation
        // shows nothing and leaves the stored key in place. When the body has no error, the
        // message passed is null and the code falls back to -1.
        when (resource) {
            is DataResource.Success -> {
                prefs.remove("promo_code_on_register")
                // The dialog is kept in the inherited dialog field, as with the logout and
                // promo-input dialogs below.
                dialog = DialogManager.showPromoCodeAcceptedDialog(
                    this,
                    resource.body.error?.message,
                    resource.body.error?.serverErrorCode?.toValue() ?: -1,
                    {}
                )
            }
            is DataResource.Loading -> {}
            is DataResource.Error -> {}
            is DataResource.UnknownError -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.mainActivityToolbar)
        binding.toolbarIcon.visibility = View.VISIBLE
        // Clearing the title and hiding toolbarTitle leaves only the toolbar icon showing in the
        // bar.
        title = null
        binding.toolbarTitle.visibility = View.GONE

        // The toggle ties the drawer to the toolbar's drawer button; syncState, called after the
        // listener is added, sets that button to the drawer's current open or closed state.
        val mToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.mainActivityToolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        binding.drawerLayout.addDrawerListener(mToggle)
        mToggle.syncState()

        // findItem uses safe calls, so an id missing from this menu is skipped rather than
        // failing.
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
        binding.toolbarTitle.visibility = View.GONE

        // Adds 10 pixels of left padding to the home view only when such a view exists.
        if (findViewById<View>(android.R.id.home) != null) {
            findViewById<View>(android.R.id.home)?.setPadding(10, 0, 0, 0)
        }

        // Tab order must match the adapter's page order, since a tab's position is used directly
        // as the page index: 0 language, 1 login, 2 password, 3 app settings.
        val tabLayout: TabLayout = binding.mainActivityTabLayout
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_language).setIcon(R.drawable.ic_language))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_login).setIcon(R.drawable.ic_login_options))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_password).setIcon(R.drawable.ic_password))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.settings_app).setIcon(R.drawable.ic_settings))
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        val fragmentManager = supportFragmentManager
        binding.pager.adapter = SettingsPagerAdapter(fragmentManager)
        // Swiping the pager selects the matching tab here, and tapping a tab moves the pager
        // below; for example, tapping the password tab (position 2) sets currentItem to 2.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.mainActivityTabLayout))
        binding.mainActivityTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.currentItem = tab.getPosition()
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Observing with the activity as lifecycle owner delivers results only while it is active.
        activatePromoCodeViewModel.data.observe(this) { handlePromoCodeResponse(it) }

    }
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The settings item is checked whatever was tapped, so the drawer highlight stays on this
        // screen, and the drawer closes before the chosen action runs.
        binding.navView.setCheckedItem(R.id.menu_settings)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when(item.itemId){
            R.id.menu_home -> Navigation.navigateToHomeActivity(this)
            R.id.menu_tv -> Navigation.navigateToMainActivity(this, false)
            R.id.menu_radio -> Navigation.navigateToRadioListActivity(this)
            R.id.menu_info -> Navigation.navigateToInfoActivity(this)
            R.id.menu_video_club -> Navigation.navigateToVodHomeActivity(this)
            R.id.menu_shop -> StoreInfoDialogFragment.newInstance().show(supportFragmentManager, "storeInfoDialogFragment")
            R.id.menu_logout -> dialog = DialogManager.showInfo(this, getString(R.string.logout_message), true, { callLogout() })
            R.id.menu_contact -> Navigation.navigateToContactActivity(this)
            // activateBy starts the request; its outcome arrives through the observer registered
            // in onCreate, not through this callback.
            R.id.menu_promo_code -> dialog = DialogManager.showInputPromoCodeDialog(this, { code -> activatePromoCodeViewModel.activateBy(code) })
            R.id.menu_my_account -> openAccountManagementMenu()
            R.id.menu_highlights -> Navigation.navigateToHighlightsActivity(this)
            R.id.menu_our_arena -> Navigation.navigateToOurArenaActivity(this)
            R.id.menu_avatar -> Navigation.navigateToAvatarArenaActivity(this)
        }
        // Returns true for every item, including ids the when above does not handle, which do
        // nothing.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the settings item on every resume, such as when coming back from another
        // screen.
        binding.navView.setCheckedItem(R.id.menu_settings)
    }
}
