/*
 * Hosts the highlights browser, where the user moves from sports to leagues, then events, then
 * details. Each level is a fragment that is pushed onto fragmentStack and added to the container.
 * Back pops the top fragment, resets the toolbar title to the prompt for the level underneath, and
 * closes the screen when the root sports fragment is popped. The side drawer opens other screens
 * and dialogs. The promo code entered in the drawer's dialog goes to ActivatePromoCodeViewModel,
 * and its observed result is shown in a dialog. setBackButton switches the toolbar between the
 * drawer toggle and an up arrow.
 */
package com.zenvelio.iptv.front.highlights

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.commit
import androidx.media3.common.util.UnstableApi
import com.google.android.material.navigation.NavigationView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.viewmodels.user.ActivatePromoCodeViewModel
import com.zenvelio.iptv.databinding.ActivityHighlightBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.dialogs.StoreInfoDialogFragment
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.highlights.details.HighlightsDetailsFragment
import com.zenvelio.iptv.front.highlights.events.HighlightsEventsFragment
import com.zenvelio.iptv.front.highlights.leagues.HighlightsLeaguesFragment
import com.zenvelio.iptv.front.highlights.sports.HighlightsSportsFragment
import com.zenvelio.iptv.navigation.Navigation
import java.util.Stack
import org.koin.androidx.viewmodel.ext.android.viewModel

@UnstableApi
class HighlightActivity : AppBaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Tracks the fragments added through pushFragment in order; popFragment uses this stack, not
     * the fragment manager, to decide what to remove and which title to show.
     */
    private val fragmentStack = Stack<BaseFragment>()
    lateinit var binding: ActivityHighlightBinding
    /**
     * Keeps the up-arrow click listener from being installed again while the back button stays
     * visible; it is cleared when the drawer toggle returns.
     */
    private var toolbarNavigationListenerSet = false
    private var drawerToggle: ActionBarDrawerToggle? = null
    private val promoCodeViewModel: ActivatePromoCodeViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityHighlightBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.highlightsActivityToolbar)
        supportActionBar?.title = ""
        // Tints the toolbar's navigation icon white so it shows on the toolbar.
        binding.highlightsActivityToolbar.navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.white),
                BlendModeCompat.SRC_ATOP
            )
        val drawer = binding.drawerLayout
        drawerToggle = ActionBarDrawerToggle(
            this, drawer, binding.highlightsActivityToolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(drawerToggle!!)
        drawerToggle!!.syncState()
        // In this screen's drawer, shop and avatar are hidden and the other listed entries are
        // shown.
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
        promoCodeViewModel.data.observe(this) { handlePromoCodeResponse(it) }
        // A recreated screen gets its fragments back from the fragment manager; they are tracked
        // again in the order they were added instead of adding a second sports fragment.
        if (savedInstanceState == null) pushFragment(HighlightsSportsFragment())
        else supportFragmentManager.fragments.filterIsInstance<BaseFragment>().forEach { fragmentStack.push(it) }
    }

    override fun onResume() {
        super.onResume()
        binding.navView.setCheckedItem(R.id.menu_highlights)
    }

    override fun onBackPressed() {
        popFragment()
    }

    fun popFragment() {
        // Once the fragment manager is destroyed, no transaction can be committed, so back does
        // nothing.
        if (supportFragmentManager.isDestroyed) return
        if (fragmentStack.isEmpty()) return
        val fragment = fragmentStack.pop()
        // Popping the root sports fragment closes the screen. It has already been taken off the
        // stack by then.
        if (fragment is HighlightsSportsFragment) {
            finish()
            return
        }
        // The title is set for the level being returned to. For example, with the stack holding
        // sports, leagues and events, back pops events and the title becomes select_league.
        when (fragment) {
            is HighlightsLeaguesFragment -> {
                val title = getString(R.string.select_sport)
                setTitleForFragment(title)
            }
            is HighlightsEventsFragment -> {
                val title = getString(R.string.select_league)
                setTitleForFragment(title)
            }
            is HighlightsDetailsFragment -> {
                val title = getString(R.string.select_event)
                setTitleForFragment(title)
            }
        }
        // The popped fragment is removed in a separate transaction.
        supportFragmentManager
            .beginTransaction()
            .remove(fragment)
            .commit()
    }

    fun pushFragment(fragment: BaseFragment?) {
        // A null fragment, or a false isAlive(), leaves the stack and container untouched.
        if (fragment == null || !isAlive()) return
        fragmentStack.push(fragment)
        // Shows the container again in case onHighlightsUnavailable hid it.
        binding.highlightsContainer.visibility = View.VISIBLE
        // The commit is deferred to the container's next message, but the fragment is already on
        // fragmentStack, so a back press in between still finds it there.
        binding.highlightsContainer.post {
            supportFragmentManager.commit {
                add(binding.highlightsContainer.id, fragment)
                addToBackStack(null)
            }
        }
    }

    private fun handlePromoCodeResponse(resource: DataResource<ErrorResponse, ResourceError>) {
        if (resource is DataResource.Success) {
            // The stored register promo code is dropped once the server has answered, and its
            // answer is shown.
            prefs.remove("promo_code_on_register")
            // Falls back to -1 when the response carries no error or no server error code.
            val serverErrorCode = resource.body.error?.serverErrorCode?.toValue() ?: -1
            dialog = DialogManager.showPromoCodeAcceptedDialog(this, resource.body.error?.message, serverErrorCode) {}
        }
    }

    fun onHighlightsUnavailable() {
        // Replaces the fragment container with the unavailable message.
        binding.highlightsContainer.visibility = View.GONE
        binding.highlightsUnavailable.visibility = View.VISIBLE
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Highlights stays the checked entry, because the other items open other screens or
        // dialogs rather than changing this one.
        binding.navView.setCheckedItem(R.id.menu_highlights)
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        val id = item.itemId
        when {
            id == R.id.menu_home -> {
                Navigation.navigateToHomeActivity(this)
            }
            id == R.id.menu_tv -> {
                Navigation.navigateToMainActivity(this, false)
            }
            id == R.id.menu_radio -> {
                Navigation.navigateToRadioListActivity(this)
            }
            id == R.id.menu_settings -> {
                Navigation.navigateToSettingsActivity(this)
            }
            id == R.id.menu_video_club -> {
                Navigation.navigateToVodHomeActivity(this)
            }
            id == R.id.menu_shop -> {
                StoreInfoDialogFragment.newInstance().show(supportFragmentManager, "storeInfoDialogFragment")
            }
            id == R.id.menu_logout -> {
                // Logout runs only from the confirm action of the info dialog.
                dialog = DialogManager.showInfo(
                    this, getString(R.string.logout_message), true
                ) { callLogout() }
            }
            id == R.id.menu_contact -> {
                Navigation.navigateToContactActivity(this)
            }
            id == R.id.menu_promo_code -> {
                // The entered code goes to the view model, and its answer comes back through the
                // observer set in onCreate to handlePromoCodeResponse.
                dialog = DialogManager.showInputPromoCodeDialog(this) { promoCodeViewModel.activateBy(it) }
            }
            id == R.id.menu_my_account -> {
                openAccountManagementMenu()
            }
            id == R.id.menu_our_arena -> {
                Navigation.navigateToOurArenaActivity(this)
            }
            id == R.id.menu_avatar -> {
                Navigation.navigateToAvatarArenaActivity(this)
            }
        }
        // Every item counts as handled, including ids that match no branch.
        return true
    }

    /**
     * Each open method pushes the next level and passes along the selections made so far: leagues
     * get the sport, and events add the league.
     */
    fun openLeagues(highlightSport: HighlightSport?) {
        pushFragment(HighlightsLeaguesFragment.newInstance(highlightSport))
    }

    fun openEvents(highlightLeague: HighlightLeague?,highlightSport: HighlightSport?) {
        pushFragment(HighlightsEventsFragment.newInstance(highlightLeague,highlightSport))
    }

    fun openDetails(highlightLeague: HighlightLeague?,highlightSport: HighlightSport?,highlightEvent: HighlightEvent?) {
        pushFragment(HighlightsDetailsFragment.newInstance(highlightLeague,highlightSport,highlightEvent))
    }

    fun setBackButton(backVisible: Boolean) {
        // A visible back button locks the drawer closed and swaps the hamburger for an up arrow
        // whose click runs onBackPressed, which pops the top fragment.
        if (backVisible) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerToggle?.isDrawerIndicatorEnabled = false
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            if (!toolbarNavigationListenerSet) {
                drawerToggle?.setToolbarNavigationClickListener { onBackPressed() }
                toolbarNavigationListenerSet = true
            }
        } else {
            // Restores the drawer and the hamburger, and drops the up-arrow handler so it can be
            // installed again next time.
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            drawerToggle?.isDrawerIndicatorEnabled = true
            drawerToggle?.setToolbarNavigationClickListener(null)
            toolbarNavigationListenerSet = false
        }
    }

    fun setTitleForFragment(string: String) {
        binding.toolbarTitle.text = string
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
