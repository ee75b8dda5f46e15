/*
 * Shows the contact-support screen: it fills the header texts, sets up the navigation drawer, then
 * asks AccountInfoViewModel for the account info of the current app flavor. The observer
 * registered in onCreate receives the result, and only a DataResource.Success reaches onSuccess.
 * onSuccess writes the support e-mail, stores the response and username, and hands the country
 * list to ContactSupportAdapter. Other resource states are ignored, so the list stays empty until
 * a success arrives. The drawer's item listener sends menu picks to other screens or dialogs and
 * keeps the contact entry checked.
 */
package com.zenvelio.iptv.front.contact

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.media3.common.util.UnstableApi
import com.google.android.material.navigation.NavigationView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.databinding.ActivityContactBinding
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.AccountInfoResponse
import com.zenvelio.iptv.data.viewmodels.user.AccountInfoViewModel
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.addDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@UnstableApi
class ContactSupportActivity : AppBaseActivity(), NavigationView.OnNavigationItemSelectedListener {

  private lateinit var binding: ActivityContactBinding

  private val viewModel: AccountInfoViewModel by viewModel()

  private var adapter: ContactSupportAdapter? = null

  /**
   * Back first closes an open drawer; only a press with the drawer already closed finishes the
   * activity.
   */
  override fun onBackPressed() {
    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
      binding.drawerLayout.closeDrawer(GravityCompat.START)
    } else {
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityContactBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setSupportActionBar(binding.supportToolbar)

    setTitle(R.string.activity_info_text)
    // The second setTitle replaces the first, so the contact menu string is the title that stays.
    setTitle(getString(R.string.menu_contact))

    binding.supportToolbarTitle.isVisible = false

    // The support string is a format pattern whose placeholder is filled with the app name.
    binding.countrySupportText.text = String.format(getString(R.string.call_our_support), getString(R.string.app_name))

    // observe data
    viewModel.data.observe(this) { resource ->
      if (resource is DataResource.Success) {
        onSuccess(resource)
      }
    }

    // The toggle links the toolbar's drawer icon to the drawer layout; syncState matches the icon
    // to the drawer's current open or closed state.
    val toggle = ActionBarDrawerToggle(
      this,
      binding.drawerLayout,
      binding.supportToolbar,
      R.string.navigation_drawer_open,
      R.string.navigation_drawer_close
    )
    binding.drawerLayout.addDrawerListener(toggle)
    toggle.syncState()

    // Fixes which drawer entries are shown on this screen; the safe call skips any id that
    // findItem does not find in the menu.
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

    // The request is sent last, after the observer is registered, and the flavor decides which
    // account info is fetched.
    val flavor = appFlavor()
    Timber.e(flavor.value)
    viewModel.getAccountInfoFor(flavor)
  }

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // Contact is checked again before navigating, so the drawer highlight stays on this screen
    // whatever item was tapped.
    binding.navView.setCheckedItem(R.id.menu_contact)
    binding.drawerLayout.closeDrawer(GravityCompat.START)

    when (item.itemId) {
      R.id.menu_home -> Navigation.navigateToHomeActivity(this)
      R.id.menu_info -> Navigation.navigateToInfoActivity(this)
      R.id.menu_radio -> Navigation.navigateToRadioListActivity(this)
      R.id.menu_tv -> Navigation.navigateToMainActivity(this, false)
      R.id.menu_contact -> Navigation.navigateToContactActivity(this)
      // Logout opens a confirmation dialog, and callLogout is passed as its callback rather than
      // called here.
      R.id.menu_logout -> dialog = DialogManager.showInfo(
        this,
        getString(R.string.logout_message),
        true,
        { callLogout() }
      )
      R.id.menu_settings -> Navigation.navigateToSettingsActivity(this)
      R.id.menu_my_account -> openAccountManagementMenu()
      R.id.menu_highlights -> Navigation.navigateToHighlightsActivity(this)
      R.id.menu_shop -> StoreInfoDialogFragment.newInstance().show(supportFragmentManager,
        "storeInfoDialogFragment")
      R.id.menu_our_arena -> Navigation.navigateToOurArenaActivity(this)
      R.id.menu_video_club -> Navigation.navigateToVodHomeActivity(this)
      R.id.menu_avatar -> Navigation.navigateToAvatarArenaActivity(this)
    }

    // True is returned for every item, including ids the when does not match, so each selection
    // counts as handled.
    return true
  }

  override fun onResume() {
    super.onResume()
    // Checking contact again on resume restores the highlight after returning from another screen.
    binding.navView.setCheckedItem(R.id.menu_contact)
  }

  // Shows the support e-mail, caches the account info and lists the country contacts
  private fun onSuccess(success: DataResource.Success<AccountInfoResponse>) {
    binding.countrySupportEmail.text = String.format(getString(R.string.email_our_support), success.body.email)
    cachedData.info = success.body
    // A null login is stored as an empty username.
    prefs.username = success.body.login ?: ""
    // Each success creates a new adapter that replaces the one the list already has.
    adapter = ContactSupportAdapter()
    binding.countrySupportList.adapter = adapter
    binding.countrySupportList.addDecoration()
    // If countries is null, update returns early and the new adapter stays empty.
    adapter?.update(success.body.countries)
  }
}
